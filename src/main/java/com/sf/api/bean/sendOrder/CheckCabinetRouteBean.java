/*
 * Result of checking whether a user can use cabinet scanning, with a message.
 */
package com.sf.api.bean.sendOrder;

public class CheckCabinetRouteBean {

    /**
     * 检查结果
     */
    public int checkResult;
    /**
     * 用户无法使用扫柜提示内容
     */
    public String checkMsg;
}
