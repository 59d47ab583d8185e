/*
 * Body with one public sendFlag string, set by its constructor.
 */
package com.sf.api.bean.userSystem;

public class SaveNoticeTimeBody {
    public String sendFlag;

    public SaveNoticeTimeBody(String sendFlag) {
        this.sendFlag = sendFlag;
    }
}
