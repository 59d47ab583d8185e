/*
 * Network check result with a flag string and the popup title and message shown to the user.
 */
package com.sf.api.bean.sendOrder;

public class SKSSNetworkCheckBean {
    /**
     * 检查结果标志
     */
    public String checkResultFlag;

    /**
     * 弹窗提示用户文案
     */
    public String msgContent;

    /**
     * 弹窗标题用户文案
     */
    public String msgTitle;
}
