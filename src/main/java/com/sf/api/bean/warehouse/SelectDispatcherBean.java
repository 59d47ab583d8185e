/*
 * Represents one dispatcher in a selection list: the constructor fills all five descriptive
 * fields, getText shows name and phone together, isSatisfyFilter matches either by prefix, and
 * setSelected toggles a selection flag. The class is Serializable, so instances, including the
 * selection flag, can be passed as serialized objects.
 */
package com.sf.api.bean.warehouse;

import android.text.TextUtils;

import com.sf.business.module.data.BaseSelectItemEntity;

/**
 * <p>
 *     选择派件员信息
 * </p>
 *
 */
public class SelectDispatcherBean implements BaseSelectItemEntity, java.io.Serializable {
    /**
     * 派件员id
     */
    private String dispatcherId;
    /**
     * 派件员姓名
     */
    private String dispatcherName;
    /**
     * 部门id
     */
    private String networkId;
    /**
     * 部门编号
     */
    private String networkJobNo;
    /**
     * 派件员手机号
     */
    private String dispatcherTel;

    /**
     * Not set by the constructor, so it starts false.
     */
    private boolean isSelected;

    /**
     * Arguments come in the order id, name, phone, networkId, networkJobNo, which differs from the
     * field order; swapping the phone and network arguments still compiles but stores the wrong
     * data.
     */
    public SelectDispatcherBean(String dispatcherId, String dispatcherName, String dispatcherTel, String networkId, String networkJobNo) {
        this.dispatcherId = dispatcherId;
        this.dispatcherName = dispatcherName;
        this.dispatcherTel = dispatcherTel;
        this.networkId = networkId;
        this.networkJobNo = networkJobNo;
    }

    public String getDispatcherId() {
        return dispatcherId;
    }

    public String getDispatcherName() {
        return dispatcherName;
    }

    public String getDispatcherTel() {
        return dispatcherTel;
    }

    public String getNetworkId() {
        return networkId;
    }

    public String getNetworkJobNo() {
        return networkJobNo;
    }

    public void setDispatcherId(String dispatcherId) {
        this.dispatcherId = dispatcherId;
    }

    public void setDispatcherName(String dispatcherName) {
        this.dispatcherName = dispatcherName;
    }

    public void setDispatcherTel(String dispatcherTel) {
        this.dispatcherTel = dispatcherTel;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public void setNetworkJobNo(String networkJobNo) {
        this.networkJobNo = networkJobNo;
    }


    @Override
    public String getText() {
        // Null parts are printed as null, so a dispatcher with name A and no phone shows A/null.
        return dispatcherName + "/" + dispatcherTel;
    }

    @Override
    public boolean isSatisfyFilter(String filter) {
        // The name is tried first, then the phone; empty or null fields are skipped, and false
        // results only when neither starts with the filter, so filter 138 matches phone 1380000
        // even if the name does not.
        if (!TextUtils.isEmpty(dispatcherName)) {
            if (dispatcherName.startsWith(filter)) return true;
        }
        if (!TextUtils.isEmpty(dispatcherTel)) {
            if (dispatcherTel.startsWith(filter)) return true;
        }
        return false;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        return "SelectDispatcherBean{" +
                "dispatcherId='" + dispatcherId + '\'' +
                ", dispatcherName='" + dispatcherName + '\'' +
                ", dispatcherTel='" + dispatcherTel + '\'' +
                ", networkId='" + networkId + '\'' +
                ", networkJobNo='" + networkJobNo + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
