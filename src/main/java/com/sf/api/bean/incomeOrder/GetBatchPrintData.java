/*
 * Only the nested Request carries state: an array of orderIds and one printerModel.
 */
package com.sf.api.bean.incomeOrder;

public class GetBatchPrintData {
    public static class Request {
        public String[] orderIds;
        public String printerModel;
    }
}
