/*
 * Holds the dispatcher, network and package code array for one batch request, exposed through
 * plain getters and setters, and prints all of its contents in toString.
 */
package com.sf.api.bean.warehouse;

import java.util.Arrays;

/**
 *  批量生成打包交接单
 */
public class OutStockOrdersBean {

    /**
     * 部门ID
     */
    private String dispatcherId;
    /**
     * 部门名
     */
    private String dispatcherName;
    /**
     * 网点ID
     */
    private String networkId;
    /**
     * 网点编号
     */
    private String networkJobNo;
    /**
     * 多个运单号数组
     */
    private String[] packageCodes;

    public String getDispatcherId() {
        return dispatcherId;
    }

    public String getDispatcherName() {
        return dispatcherName;
    }

    public String getNetworkId() {
        return networkId;
    }

    public String getNetworkJobNo() {
        return networkJobNo;
    }

    /**
     * Returns the stored array itself, so changes made through the returned reference show up in
     * this bean.
     */
    public String[] getPackageCodes() {
        return packageCodes;
    }

    public void setDispatcherId(String dispatcherId) {
        this.dispatcherId = dispatcherId;
    }

    public void setDispatcherName(String dispatcherName) {
        this.dispatcherName = dispatcherName;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public void setNetworkJobNo(String networkJobNo) {
        this.networkJobNo = networkJobNo;
    }

    /**
     * Stores the caller's array reference without copying; a null array is accepted.
     */
    public void setPackageCodes(String[] packageCodes) {
        this.packageCodes = packageCodes;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the element values, for example [A1, A2], and prints null when no
        // array was set.
        return "OutStockOrdersBean{" +
                "dispatcherId='" + dispatcherId + '\'' +
                ", dispatcherName='" + dispatcherName + '\'' +
                ", networkId='" + networkId + '\'' +
                ", networkJobNo='" + networkJobNo + '\'' +
                ", packageCodes=" + Arrays.toString(packageCodes) +
                '}';
    }
}
