/*
 * The outer fields match GetLabelPrint's three strings. The nested Request holds seven strings,
 * including the type and source codes, and none of them is numeric.
 */
package com.sf.api.bean.sendOrder;

public class TransferBean {
    public String model;
    public String modelId;
    public String programData;

    public static class Request {
        public String mailno;
        public String shelfId;
        public String shelfName;
        public String takeCode;
        public String takeCodeType;
        public String printType;
        public String sendOrderSource;
    }
}
