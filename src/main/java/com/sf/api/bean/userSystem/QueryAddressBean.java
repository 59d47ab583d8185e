package com.sf.api.bean.userSystem;

public class QueryAddressBean {
    public long log_id;
    // 省
    public String province;
    public String province_code; // 省
    public String city; // 市
    public String city_code; // 市
    public String county; // 区/县
    public String county_code; // 区/县
    public String town; // 镇
    public String town_code; // 镇
    public String detail; // 详细地址

    /**
     * Request body with the raw recipient address; the outer class holds the province-to-detail
     * parts with their codes.
     */
    public static class Request{

        /** 收件人地址 */
        public String address;
    }
}
