/*
 * Status option for selection lists that pairs a display name with an id. getText and toString
 * both turn a null name into an empty string, isSatisfyFilter does a prefix match, and the
 * selected flag is kept only on this instance.
 */
package com.sf.api.bean;

import android.text.TextUtils;

import com.sf.business.module.data.BaseSelectItemEntity;

public class AllStatus implements BaseSelectItemEntity {
    public String statusName;
    public Integer statusId;

    private boolean isSelected;


    @Override
    public String getText() {
        return statusName == null ? "" : statusName;
    }

    @Override
    public boolean isSatisfyFilter(String queryKey) {
        // Case-sensitive prefix test. A null or empty name never matches, and a null queryKey
        // throws from startsWith.
        return !TextUtils.isEmpty(statusName) && statusName.startsWith(queryKey);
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
        return statusName == null ? "" : statusName;
    }

    public AllStatus() {
    }

    public AllStatus(String statusName, Integer statusId) {
        this.statusName = statusName;
        this.statusId = statusId;
    }
}
