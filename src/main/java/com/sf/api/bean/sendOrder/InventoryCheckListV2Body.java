/*
 * Body of primitive long shelfIds, a type and paging values, all set by the constructor.
 */
package com.sf.api.bean.sendOrder;

public class InventoryCheckListV2Body {
    public long[] shelfIds;
    public String type;
    public int pageNum;
    public int pageSize;

    /**
     * The shelfIds array is stored by reference, so later changes the caller makes to it show
     * here.
     */
    public InventoryCheckListV2Body(long[] shelfIds, String type, int pageNum, int pageSize) {
        this.shelfIds = shelfIds;
        this.type = type;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }
}
