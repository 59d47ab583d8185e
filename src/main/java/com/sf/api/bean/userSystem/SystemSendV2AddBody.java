/*
 * Body with a single public sendTime string, set by its constructor.
 */
package com.sf.api.bean.userSystem;

public class SystemSendV2AddBody {
    public String sendTime;

    public SystemSendV2AddBody(String sendTime) {
        this.sendTime = sendTime;
    }
}
