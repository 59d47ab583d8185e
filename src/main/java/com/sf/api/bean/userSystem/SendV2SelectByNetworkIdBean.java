/*
 * Read-only id and sendTime, both strings, so no time parsing happens here.
 */
package com.sf.api.bean.userSystem;

public class SendV2SelectByNetworkIdBean {
    private String id;
    private String sendTime;

    public String getId() {
        return id;
    }

    public String getSendTime() {
        return sendTime;
    }
}
