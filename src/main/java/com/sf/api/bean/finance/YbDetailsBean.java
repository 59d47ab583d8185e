/*
 * Holds one transaction row with its amount as a double, and a nested Body used for queries.
 */
package com.sf.api.bean.finance;

public class YbDetailsBean {
    public String tranTime;
    public String tranTypeExplain;
    public String associatedOrder;
    public double tranTotalAmount;

    /**
     * accountType is a boxed Long and may stay null, while pageNum and pageSize default to zero.
     */
    public static class Body {
        public String beginDate;
        public String endDate;
        public Long accountType;
        public String[] recordType;
        public int pageNum;
        public int pageSize;
    }
}
