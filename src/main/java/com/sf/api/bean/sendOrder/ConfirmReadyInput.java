/*
 * Request to confirm ready-input orders. It holds the order ids, a type code and one PicBean per
 * photo, each linking an order id to its picture URL.
 */
package com.sf.api.bean.sendOrder;

import java.util.List;

public class ConfirmReadyInput {

    public String[] orderIds;
    public int type;
    public List<PicBean> picBeans;

    public static class PicBean {
        private String orderId;
        private String picUrl;

        /**
         * Both fields are set only here or through the plain setters.
         */
        public PicBean(String orderId, String picUrl) {
            this.orderId = orderId;
            this.picUrl = picUrl;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

    }
}
