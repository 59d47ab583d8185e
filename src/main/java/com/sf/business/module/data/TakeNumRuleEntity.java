/*
 * A selectable entry whose describe text is shown and filtered. Its three constructors fill
 * describe alone, type and describe, or all of id, type and describe, and leave the rest null.
 */
package com.sf.business.module.data;

import java.io.Serializable;

/**
 * A take-code rule or a shelf name: type is the rule code, describe its text.
 */
public class TakeNumRuleEntity implements BaseSelectItemEntity, Serializable {
    public String id;
    public String type;
    public String describe;
    /**
     * The flag is not transient, so it is serialized together with the rule.
     */
    private boolean isSelected;

    public TakeNumRuleEntity(String describe) {
        this.describe = describe;
    }

    public TakeNumRuleEntity(String type, String describe) {
        this.type = type;
        this.describe = describe;
    }

    /**
     * TakeNumSetting.convertShelfData uses this form, passing pickUpCode as type and shelfName as
     * describe.
     */
    public TakeNumRuleEntity(String id, String type, String describe) {
        this.id = id;
        this.type = type;
        this.describe = describe;
    }

    @Override
    public String getText() {
        // A null describe shows as empty text instead of failing.
        return describe == null ? "" : describe;
    }

    @Override
    public boolean isSatisfyFilter(String filter) {
        // The match is a case-sensitive substring test, and a null describe or a null filter never
        // matches.
        return describe != null && filter != null && describe.contains(filter);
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
