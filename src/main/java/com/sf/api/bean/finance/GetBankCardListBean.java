/*
 * Serializable, read-only holder of four strings, from id to imgUrl. With no setters or
 * constructor, only reflection can give the fields values.
 */
package com.sf.api.bean.finance;

import java.io.Serializable;

public class GetBankCardListBean implements Serializable {
    private String id;
    private String bankName;
    private String bankNo;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
