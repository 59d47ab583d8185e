/*
 * Inventory check query by network id and waybill number. Result holds counted and uncounted
 * pickup totals.
 */
package com.sf.api.bean.sendOrder;

public class InventoryCheckBean {

    public String networkId;
    public String mailno;


    public class Result {

        /**
         * 已盘点揽件数
         */
        public int counted;
        /**
         * 应有未盘点揽件数
         */
        public int noCounted;
    }
}
