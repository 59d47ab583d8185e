package com.sf.api.bean.finance;

/**
 * Read-only pair of int codes, signingStatus and signType, both zero unless filled in.
 */
public class UsersYijiayiStatusBean {
    private int signingStatus;
    private int signType;

    public int getSigningStatus() {
        return signingStatus;
    }

    public int getSignType() {
        return signType;
    }
}
