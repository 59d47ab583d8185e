/*
 * Read-only answer with an existFlag string and two int counts, counted and noCounted, which are
 * zero by default.
 */
package com.sf.api.bean.sendOrder;

public class SelectInventoryInfoByShelfIdsV2Bean {
    private String existFlag;
    private int counted;
    private int noCounted;

    public String getExistFlag() {
        return existFlag;
    }

    public int getCounted() {
        return counted;
    }

    public int getNoCounted() {
        return noCounted;
    }
}
