/*
 * One send order for ready input. Request sends a list of them with sendOrderSource defaulting to
 * 3, and Result returns an order id with its check message.
 */
package com.sf.api.bean.sendOrder;

import java.util.List;

public class SendOrderReadyInput {

    public String orderId;
    public String expressName;
    public int expressId;
    public String mailno;
    public String phone;
    public String concat;
    public String shelfName;

    public static class Request {
        public List<SendOrderReadyInput> data;
        public int sendOrderSource = 3;
    }

    public static class Result {
        public String orderId;
        public String checkMsg;
    }
}
