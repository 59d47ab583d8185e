/*
 * Declares the operations the address form screen calls: load, save and delete a contact,
 * recognise typed address text, open the contact picker, and record the address type and default
 * flag.
 */
package com.sf.business.module.setting.address.newlyAdded;

import android.content.Intent;

import com.sf.frame.base.BasePresenter;

public abstract class AddressPresenter extends BasePresenter<AddressView, AddressModel> {
    // 保存联系人信息
    abstract void saveAddress();

    // 删除联系人信息
    abstract void deleteAddress();

    // 加载联系人信息
    abstract void loadFromIntent(Intent intent);

    abstract void onRegionPicked(int viewId);

    abstract void openContactPicker();

    // 对地址进行识别
    abstract void recognizeAddress(String address);

    abstract void setAddressType(int v);

    abstract void setDefaultAddress(boolean acquiescenceStatus);
}
