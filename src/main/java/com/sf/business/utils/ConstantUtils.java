/*
 * Groups payment-status integer codes under the nested PayStatus class.
 */
package com.sf.business.utils;

public class ConstantUtils {


    public static class PayStatus {

        /**
         * 未付款
         */
        public static final int UNPAID = 0;

        /**
         * 支付成功
         */
        public static final int PAY_SUCCESSFUL = 1;

        /**
         * Shares the value 1 with PAY_SUCCESSFUL, so a status of 1 matches both.
         */
        public static final int NEED_PAY = 1;
    }
}
