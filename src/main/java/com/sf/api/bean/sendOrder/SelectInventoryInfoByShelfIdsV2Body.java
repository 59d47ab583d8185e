/*
 * Body of boxed shelfIds with an optional networkId and mailno. No constructor sets mailno, so it
 * stays null unless assigned directly.
 */
package com.sf.api.bean.sendOrder;

public class SelectInventoryInfoByShelfIdsV2Body {
    public Long[] shelfIds;
    public String networkId;
    public String mailno;

    /**
     * This one-argument form leaves networkId null.
     */
    public SelectInventoryInfoByShelfIdsV2Body(Long[] shelfIds) {
        this.shelfIds = shelfIds;
    }

    public SelectInventoryInfoByShelfIdsV2Body(Long[] shelfIds, String networkId) {
        this.shelfIds = shelfIds;
        this.networkId = networkId;
    }
}
