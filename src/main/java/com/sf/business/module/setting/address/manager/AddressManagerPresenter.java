/*
 * Abstract presenter for the address manager. It receives list item actions, bottom-button actions
 * keyed by label, and its setup from the launching intent.
 */
package com.sf.business.module.setting.address.manager;

import android.content.Intent;

import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.frame.base.BasePresenter;

public abstract class AddressManagerPresenter extends BasePresenter<AddressManagerView, AddressManagerModel> {
    abstract void onItemClick(int index, ContactsInfo bean);

    abstract void onButtonClick(String action);

    abstract void handleIntent(Intent intent);

}
