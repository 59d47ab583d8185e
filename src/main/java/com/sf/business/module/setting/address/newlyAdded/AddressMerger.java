/*
 * Serves as an RxJava map step that copies a region lookup result into a contact record: province,
 * city and county names and codes are overwritten, and the street address is rebuilt from town and
 * detail.
 */
package com.sf.business.module.setting.address.newlyAdded;

import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.api.bean.userSystem.QueryAddressBean;

import io.reactivex.functions.Function;

public final class AddressMerger implements Function<QueryAddressBean, ContactsInfo> {
    /**
     * Target record; it is changed in place and returned, so the caller's own object carries the
     * merged values.
     */
    private final ContactsInfo contactsInfo;

    public AddressMerger(ContactsInfo contactsInfo) {
        this.contactsInfo = contactsInfo;
    }

    @Override
    public ContactsInfo apply(QueryAddressBean address) throws Exception {
        contactsInfo.provinceName = address.province;
        contactsInfo.provinceId = address.province_code;
        contactsInfo.cityName = address.city;
        contactsInfo.cityId = address.city_code;
        contactsInfo.countyName = address.county;
        contactsInfo.countyId = address.county_code;
        // Town and detail are joined with no separator, so "A" + "B" gives "AB". A null
        // part is treated as empty.
        contactsInfo.address = (address.town == null ? "" : address.town) + (address.detail == null ? "" : address.detail);
        return contactsInfo;
    }
}
