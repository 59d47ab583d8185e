/*
 * Represents one clerk as an entry of the app's selection lists. Its text and filter both use
 * memberName, and its selection flag lives only in this object.
 */
package com.sf.api.bean;

import com.sf.business.module.data.BaseSelectItemEntity;

public class ClerkBean implements BaseSelectItemEntity {
    public String memberId;
    public String memberName;
    private boolean isSelected;

    @Override
    public String getText() {
        return memberName == null ? "" : memberName;
    }

    /**
     * The row text of ListSelectAdapter, as NetworkInfoBean's.
     */
    @Override
    public String toString() {
        return getText();
    }

    @Override
    public boolean isSatisfyFilter(String filter) {
        // The match is a case-sensitive substring test, and a null name or a null filter never
        // matches.
        return memberName != null && filter != null && memberName.contains(filter);
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
