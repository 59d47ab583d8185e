package com.sf.api.bean.finance;

import com.google.gson.annotations.SerializedName;

/**
 * Read-only holder of seven strings, each with only a getter and no setter or constructor to fill
 * it.
 */
public class SavePayOderBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * Gson maps the JSON key package, a Java keyword, onto packageX. Renaming the field keeps this
     * mapping, but removing the annotation makes Gson look for packageX and leave the field null.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
