/*
 * Lets the contact presenter fill the form with either a full entity or just a phone and a name.
 */
package com.sf.business.module.enterWarehouse.edit;

import com.sf.frame.base.BaseView;
import com.sf.greendao.entity.ContactsBaseInfoEntity;

public interface ContractEditView extends BaseView {

    void showContactDetails(ContactsBaseInfoEntity contact);

    void showContactInfo(String tel, String contact);

}
