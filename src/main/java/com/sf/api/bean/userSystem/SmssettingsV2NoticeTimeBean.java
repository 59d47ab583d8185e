/*
 * Read-only pair of flag strings, sendFlag and timeOutFlag; SaveNoticeTimeBody carries only the
 * first.
 */
package com.sf.api.bean.userSystem;

public class SmssettingsV2NoticeTimeBean {
    private String sendFlag;
    private String timeOutFlag;

    public String getSendFlag() {
        return sendFlag;
    }

    public String getTimeOutFlag() {
        return timeOutFlag;
    }
}
