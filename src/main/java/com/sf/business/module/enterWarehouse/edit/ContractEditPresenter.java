/*
 * Declares the two actions the contact editor screen calls: filling the form from its Intent and
 * saving the entered contact.
 */
package com.sf.business.module.enterWarehouse.edit;

import android.content.Intent;

import com.sf.frame.base.BasePresenter;

public abstract class ContractEditPresenter extends BasePresenter<ContractEditView, ContractEditModel> {

    abstract void saveContact(String mobile, String name, String address, String remark);

    abstract void loadContactFromIntent(Intent intent);
}
