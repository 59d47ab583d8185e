/*
 * Holds answer fields for one destination address; the nested Request names a network, a company,
 * a product and many address ids.
 */
package com.sf.api.bean.incomeOrder;

import java.util.List;

public class CheckAddedValue {
    public String destAddressId;
    /**
     * forcePacking is a primitive boolean, so it reads false when never set.
     */
    public boolean forcePacking;
    public String packingFeeLimit;
    public String supportFresh;

    public static class Request {
        public String networkId;
        public String logisticsCompanyId;
        public String productId;
        public String[] destAddressIds;
    }
}
