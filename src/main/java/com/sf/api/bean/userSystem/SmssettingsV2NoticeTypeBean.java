/*
 * Maps a JSON object whose keys are the notice type codes 10, 30, 40 and 50 to string fields,
 * since a Java field name cannot start with a digit; Gson uses the SerializedName keys, and the
 * getters and setters just read and write those fields.
 */
package com.sf.api.bean.userSystem;

import com.google.gson.annotations.SerializedName;

public class SmssettingsV2NoticeTypeBean {

    /**
     * 10 : 人工接单
     * 30 : 签收通知
     * 40 : 到单通知
     * 50 : 配送员通知
     */

    @SerializedName("10")
    private String _$10;
    @SerializedName("30")
    private String _$30;
    @SerializedName("40")
    private String _$40;
    @SerializedName("50")
    private String _$50;

    public String get_$10() {
        return _$10;
    }

    public void set_$10(String _$10) {
        this._$10 = _$10;
    }

    public String get_$30() {
        return _$30;
    }

    public void set_$30(String _$30) {
        this._$30 = _$30;
    }

    public String get_$40() {
        return _$40;
    }

    public void set_$40(String _$40) {
        this._$40 = _$40;
    }

    public String get_$50() {
        return _$50;
    }

    public void set_$50(String _$50) {
        this._$50 = _$50;
    }
}
