/*
 * Body of two ints, smsCount and type, both set by its only constructor.
 */
package com.sf.api.bean.userSystem;

public class SaveSmsSettingBean {
    public int smsCount;
    public int type;

    public SaveSmsSettingBean(int smsCount, int type) {
        this.smsCount = smsCount;
        this.type = type;
    }
}
