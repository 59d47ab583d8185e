/*
 * Data holder for one saved contact row. The all-field constructor takes the columns in table
 * order and is what readEntity calls, while the empty constructor gives an instance to fill with
 * setters. The accessors read and write fields directly, with no checks.
 */
package com.sf.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**<br/>
 * 本地联系人（电话、姓名、地址、备注、网点、使用次数）<br/>
 * Written by hand in the form greenDAO's generator gives; ContactsBaseInfoEntityDao maps it.
 */
@Entity
public class ContactsBaseInfoEntity {
    /**
     * Null until the row is inserted. The DAO leaves a null id unbound so SQLite assigns one, then
     * writes the row id back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String tel;
    private String contact;
    private String address;
    private String remark;
    private String networkId;
    /**
     * A primitive, so a new entity starts at 0 and its NOT NULL column always gets a value.
     */
    private int usageCount;
    private String updateTime;
    private String updateBy;
    private String telLeftStr;
    private String telRightStr;

    /**
     * Parameter order must match the order in which readEntity passes the cursor columns.
     */
    public ContactsBaseInfoEntity(Long id, String tel, String contact, String address, String remark,
                                  String networkId, int usageCount, String updateTime, String updateBy,
                                  String telLeftStr, String telRightStr) {
        this.id = id;
        this.tel = tel;
        this.contact = contact;
        this.address = address;
        this.remark = remark;
        this.networkId = networkId;
        this.usageCount = usageCount;
        this.updateTime = updateTime;
        this.updateBy = updateBy;
        this.telLeftStr = telLeftStr;
        this.telRightStr = telRightStr;
    }

    /**
     * All fields start null except usageCount, which starts at 0.
     */
    public ContactsBaseInfoEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNetworkId() {
        return networkId;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public int getUsageCount() {
        return usageCount;
    }

    public void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getTelLeftStr() {
        return telLeftStr;
    }

    public void setTelLeftStr(String telLeftStr) {
        this.telLeftStr = telLeftStr;
    }

    public String getTelRightStr() {
        return telRightStr;
    }

    public void setTelRightStr(String telRightStr) {
        this.telRightStr = telRightStr;
    }
}
