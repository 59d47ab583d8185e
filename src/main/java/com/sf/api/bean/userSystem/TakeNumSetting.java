/*
 * Holds a take-number setting that can be turned into a selectable rule.
 */
package com.sf.api.bean.userSystem;

import com.sf.business.module.data.TakeNumRuleEntity;

public class TakeNumSetting {
    public String id;
    public String pickUpCode;
    public String shelfName;

    /**
     * Maps pickUpCode to type and shelfName to describe, so lists show the shelf name.
     */
    public TakeNumRuleEntity convertShelfData() {
        return new TakeNumRuleEntity(id, pickUpCode, shelfName);
    }
}
