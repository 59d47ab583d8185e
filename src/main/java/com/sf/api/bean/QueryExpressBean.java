/*
 * Lookup by mail number with an entry flag. Result returns contact details, store state and the
 * courier's id, name, code and icon.
 */
package com.sf.api.bean;

public class QueryExpressBean {
    public String mailNo;
    //是否已录入
    public String isReadyInput;

    public static class Result {
        public String tel;
        public String address;
        public int alreadyStore;
        public int expressId;
        public String expressName;
        public String expressCode;
        public String expressIcon;
    }

}
