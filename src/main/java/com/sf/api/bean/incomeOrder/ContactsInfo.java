/*
 * Address-book contact with name, phone, province/city/county ids and names, and a detail address.
 * Helpers turn the flag fields into booleans and join the region names into display strings.
 * Equality and hash code depend only on id, so entries with the same id match in sets and maps
 * even when their other fields differ, and entries whose ids are both null also count as equal.
 */
package com.sf.api.bean.incomeOrder;

import android.text.TextUtils;

import com.sf.frame.base.BaseResult;

import app.common.StringUtils;

import java.io.Serializable;
import java.util.Objects;

public class ContactsInfo implements Serializable {

    /**
     * 地址簿类型
     */
    public int type;
    /**
     * 住址id
     */
    public String id;
    /**
     * 寄收联系人
     */
    public String name;
    /**
     * 手机号
     */
    public String phone;
    /**
     * 省份id
     */
    public String provinceId;
    /**
     * 省份名称
     */
    public String provinceName;
    /**
     * 城市id
     */
    public String cityId;
    /**
     * 城市名
     */
    public String cityName;
    /**
     * 区、县id
     */
    public String countyId;
    /**
     * 区、县
     */
    public String countyName;
    /**
     * 详细住址
     */
    public String address;
    /**
     * 默认地址状态 1：默认
     */
    public int acquiescenceStatus;
    /**
     * 是否身份认证 1：已认证
     */
    public String certification;
    /**
     * recyclerView选中标志（选中->true）
     */
    public boolean isChecked;

    public boolean isCertification() {
        // certification is a string flag, and only exactly "1" counts as certified, so null, "" or
        // "01" give false.
        return "1".equals(certification);
    }

    public boolean isAcquiescence() {
        return acquiescenceStatus == 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ContactsInfo.class != o.getClass()) {
            return false;
        }
        ContactsInfo that = (ContactsInfo) o;
        // Only id is compared, so a copy with an edited address still equals the original.
        return Objects.equals(id, that.id);
    }

    /**
     * 带有省市区和详细地址的完整地址
     */
    public String getCompleteAddress() {
        // Each non-empty region name is followed by a space and the detail address ends the
        // string, e.g. P, C, D and addr give "P C D addr". If address is empty the result ends
        // with a space, and if all parts are empty it is "".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(provinceName)) {
            builder.append(provinceName).append(" ");
        }
        if (!TextUtils.isEmpty(cityName)) {
            builder.append(cityName).append(" ");
        }
        if (!TextUtils.isEmpty(countyName)) {
            builder.append(countyName).append(" ");
        }
        if (!TextUtils.isEmpty(address)) {
            builder.append(address);
        }
        return builder.toString();
    }

    /**
     * 带有省市区的地址
     */
    public String getCountyAddress() {
        // Region names are joined with "/", e.g. P, C, D give "P/C/D". If countyName is empty the
        // result ends with "/", e.g. "P/C/".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(provinceName)) {
            builder.append(provinceName).append("/");
        }
        if (!TextUtils.isEmpty(cityName)) {
            builder.append(cityName).append("/");
        }
        if (!TextUtils.isEmpty(countyName)) {
            builder.append(countyName);
        }
        return builder.toString();
    }

    public String getNameAndPhone() {
        // Name and phone are each passed through nullToEmpty and then joined by one space.
        return StringUtils.nullToEmpty(name) + " " + StringUtils.nullToEmpty(phone);
    }

    /**
     * This is a non-static inner class, so an instance needs an enclosing ContactsInfo. jAddress
     * holds the contact carried by the result.
     */
    public class Result extends BaseResult<Object> {

        public ContactsInfo jAddress;
    }

    @Override
    public int hashCode() {
        // Hashes only id, which keeps it consistent with equals.
        return Objects.hash(id);
    }
}
