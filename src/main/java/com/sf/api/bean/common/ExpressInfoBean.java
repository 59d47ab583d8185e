/*
 * Courier company option for icon selection lists. JSON may use either the express or the
 * logistics-company field names. Selection is tracked twice: isChecked serves the list contract,
 * and the Integer isSelected is kept in step by setSelected.
 */
package com.sf.api.bean.common;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sf.business.module.data.BaseSelectIconItemEntity;
import com.sf.mylibrary.R;

import app.common.CourierIcons;

public class ExpressInfoBean implements BaseSelectIconItemEntity {

    /**
     * Read from "expressId" or "id" but always written as "expressId". Name and icon follow the
     * same pattern with their own alternates.
     */
    @SerializedName(value = "expressId" , alternate = "id")
    public String id;

    @SerializedName(value = "expressName", alternate = "logisticsCompanyName")
    public String name;

    /**
     * Null until setSelected runs or JSON supplies it. The four-argument constructor sets only
     * isChecked.
     */
    public Integer isSelected;
    @SerializedName(value = "expressIcon", alternate = "logisticsCompanyImg")
    public String icon;

    @Expose(serialize = false, deserialize = false)
    public int defaultRawId;

    private boolean isChecked;

    public ExpressInfoBean(String id, String name, String icon, boolean isChecked) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.isChecked = isChecked;
    }

    public ExpressInfoBean() {
    }

    /**
     * Copies isSelected but not isChecked, so the clone's isSelected() returns false until
     * setSelected is called on it.
     */
    public ExpressInfoBean cloneData() {
        ExpressInfoBean bean = new ExpressInfoBean();
        bean.name = this.name;
        bean.id = this.id;
        bean.icon = this.icon;
        bean.isSelected = this.isSelected;
        bean.defaultRawId = this.defaultRawId;
        return bean;
    }

    @Override
    public int getDefaultRawId() {
        // Zero means no drawable was chosen, so the library's express company drawable is used
        // instead.
        return defaultRawId == 0 ? R.drawable.ic_express_company : defaultRawId;
    }

    @Override
    public String getText() {
        return name == null ? "" : name;
    }

    @Override
    public boolean isSatisfyFilter(String queryKey) {
        return name != null && name.startsWith(queryKey);
    }

    @Override
    public boolean isSelected() {
        return isChecked;
    }

    @Override
    public void setSelected(boolean selected) {
        isChecked = selected;
        // 1 选中, 2 未选中
        isSelected = selected ? 1 : 2;
    }

    @Override
    public String getIconUrl() {
        // Returns null for a null or empty icon; any other value goes through
        // CourierIcons.resolveImagePath.
        return TextUtils.isEmpty(icon) ? null : CourierIcons.resolveImagePath(icon);
    }
}
