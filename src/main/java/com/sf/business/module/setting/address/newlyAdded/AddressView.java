/*
 * Lets the presenter read the name, phone and address fields and drive the screen: contact
 * display, add or edit layout, address type, default flag and an action sheet.
 */
package com.sf.business.module.setting.address.newlyAdded;

import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.frame.base.BaseView;

import app.dialog.SelectOption;

import java.util.List;

public interface AddressView extends BaseView {

    void showContactInfo(ContactsInfo contactsInfo);

    String getName();

    String getPhone();

    void setEditMode(boolean editMode);

    String getAddress();

    void showAddressType(int type);

    void setDefaultChecked(boolean checked);

    @Override
    void showActionSheet(List<SelectOption> contactPickerOptions);
}
