/*
 * Screen operations the address manager presenter calls: show or refresh the contact list and its
 * empty state, set the bottom-button labels, and toggle the type tabs.
 */
package com.sf.business.module.setting.address.manager;

import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface AddressManagerView extends BaseView {

    void showContacts(List<ContactsInfo> source, boolean selected, boolean enableDelete);

    void setButtons(String cancel, String newAddress);

    void refreshList(boolean empty);

    void updateTabSelection(boolean onlyType, int contactType);
}
