/*
 * Holds the filter of a batch send: three Integer codes that may be null, two time bounds, several
 * ids, a data array and a flag.
 */
package com.sf.api.bean.sendOrder;

public class BatchSendSms {
    public Integer type;
    public Integer queryType;
    public Integer orderType;
    public String inputStoreStartTime;
    public String inputStoreEndTime;
    public String smsNoticeStatus;
    public String networkId;
    public String dispatcherId;
    public String expressId;
    public String[] data;
    public boolean flag;
}
