/*
 * Courier entry for an icon selection list. It shows name and phone, resolves the company icon
 * path through CourierIcons, falls back to a default drawable, and keeps its own selected flag.
 */
package com.sf.api.bean.sendOrder;

import com.sf.business.module.data.BaseSelectIconItemEntity;
import com.sf.mylibrary.R;

import app.common.CourierIcons;

public class ExpressManInfo implements BaseSelectIconItemEntity {

    public String name;
    public String phone;
    public String expressIcon;
    public String expressId;
    public String expressName;
    public String expressManId;
    private boolean isSelected;

    @Override
    public String getText() {
        // String.format prints a null name or phone as "null", e.g. a null phone gives "Li null".
        return String.format("%s %s", name, phone);
    }

    @Override
    public boolean isSatisfyFilter(String filterKey) {
        // Returns false for every key, including an empty one.
        return false;
    }

    @Override
    public String getIconUrl() {
        return CourierIcons.resolveImagePath(expressIcon);
    }

    @Override
    public int getDefaultRawId() {
        return R.drawable.svg_express_company_orange;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
