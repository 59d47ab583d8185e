/*
 * Network option for selection lists, holding an id and a name. Text and toString fall back to an
 * empty string when the name is null.
 */
package com.sf.api.bean;

import android.text.TextUtils;

import com.sf.business.module.data.BaseSelectItemEntity;

public class NetworkInfoBean implements BaseSelectItemEntity {
	public String networkId;
	public String networkName;
	private boolean isSelected;

	/**
	 * Copies only the id and the name, so the clone starts unselected.
	 */
	public NetworkInfoBean cloneData(){
		NetworkInfoBean bean = new NetworkInfoBean();
		bean.networkName = this.networkName;
		bean.networkId = this.networkId;
		return bean;
	}

	@Override
	public String getText() {
		return networkName == null ? "" : networkName;
	}

	@Override
	public boolean isSatisfyFilter(String queryKey) {
		// Substring match rather than prefix match. A null or empty name never matches.
		return !TextUtils.isEmpty(networkName) && networkName.contains(queryKey);
	}

	@Override
	public boolean isSelected() {
		return isSelected;
	}

	@Override
	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	@Override
	public String toString() {
		return networkName == null ? "" : networkName;
	}
}
