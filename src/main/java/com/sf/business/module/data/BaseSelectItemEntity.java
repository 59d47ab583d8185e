package com.sf.business.module.data;

/**
 * An item of the app's selection lists: its text, whether it is selected, and whether it matches
 * a typed filter.
 */
public interface BaseSelectItemEntity {
    String getText();

    boolean isSelected();

    void setSelected(boolean selected);

    boolean isSatisfyFilter(String filterKey);
}
