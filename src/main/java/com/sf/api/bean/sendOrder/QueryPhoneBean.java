/*
 * Phone lookup result with the number, a virtual-number flag and a failed flag.
 */
package com.sf.api.bean.sendOrder;

public class QueryPhoneBean {

    public String tel;
    /**
     * 是否虚拟号
     */
    public boolean invented;

    // 查件失败
    public boolean fail;
}
