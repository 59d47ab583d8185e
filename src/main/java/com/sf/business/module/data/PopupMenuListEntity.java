/*
 * A popup menu option holding display text, an optional type tag and a selection flag for the
 * select-item contract; its text also serves as its string form.
 */
package com.sf.business.module.data;

public class PopupMenuListEntity implements BaseSelectItemEntity {
    private boolean isSelected;
    public String content;
    public String type;

    /**
     * type stays null with this constructor.
     */
    public PopupMenuListEntity(boolean isSelected, String content) {
        this.isSelected = isSelected;
        this.content = content;
    }

    public PopupMenuListEntity(boolean isSelected, String type, String content) {
        this.isSelected = isSelected;
        this.content = content;
        this.type = type;
    }

    @Override
    public String getText() {
        return content;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean isSatisfyFilter(String filterKey) {
        return false;
    }

    @Override
    public String toString() {
        return content;
    }
}
