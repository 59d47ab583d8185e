package com.sf.api.bean.sendOrder;

public class SelectInventoryInfoByShelfIdsV2Bean {
    private String existFlag;

    public String getExistFlag() {
        return existFlag;
    }
}
