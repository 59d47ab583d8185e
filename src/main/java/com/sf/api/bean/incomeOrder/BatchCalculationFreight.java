/*
 * Batch freight calculation data. Request lists one Body per destination, each with weight,
 * declared value, packing and fresh flag. The outer fields hold a total amount, a freight amount
 * and a destination address id.
 */
package com.sf.api.bean.incomeOrder;

import java.util.List;

public class BatchCalculationFreight {
    public double totalAmount;
    public double freightAmount;
    public String destAddressId;

    public static class Request {

        public List<Body> freightProductDTOList;
        public String logisticsCompanyCode;
        public int logisticsCompanyId;
        public String networkId;
        public String customerCode;
        public String srcAddressId;
        public String productId;
    }

    public static class Body {
        public Double valuationDeclareFee;
        public Double packing;
        public boolean fresh;
        public String destAddressId;
        public double weight;
    }
}
