/*
 * Fills the contact form from the phone and name passed in the Intent, and saves edited contacts
 * through ContactsRepository. Loading prefers a stored contact with the same phone, whose name is
 * always replaced with the one from the Intent. Saving rejects masked numbers, then stores the
 * contact, returns it as JSON in the result Intent and closes the screen.
 */
package com.sf.business.module.enterWarehouse.edit;

import android.content.Intent;
import android.text.TextUtils;

import com.sf.greendao.dao.ContactsBaseInfoEntityDao;
import com.sf.greendao.entity.ContactsBaseInfoEntity;

import app.contacts.repo.ContactsRepository;
import app.common.GsonUtils;
import app.common.ValidationUtils;
import app.common2.CollectionUtils;
import app.common2.LogUtils;

import java.util.List;

public class ContractEditPresenterImpl extends ContractEditPresenter {

    @Override
    void loadContactFromIntent(Intent intent) {
        String phone = intent.getStringExtra("intoData");
        String contractName  = intent.getStringExtra("intoData2");
        //如果联系人是新老客户则为空
        if ("新客户".equals(contractName) || "老客户".equals(contractName)){
            contractName = "";
        }
        //如果从Intent中拿到手机号，则赋值到特定位置
        if (!TextUtils.isEmpty(phone)){
            // Only the first stored contact with this phone is used, and its name is replaced by
            // the Intent's name, which may be an empty string.
            List<ContactsBaseInfoEntity> contactsList = ContactsRepository.getInstance().getContactsDao().query(ContactsBaseInfoEntityDao.Properties.Tel.eq(phone));
            if (!CollectionUtils.isEmpty(contactsList) && contactsList.size() > 0){
                ContactsBaseInfoEntity contact = contactsList.get(0);
                contact.setContact(contractName);
                getView().showContactDetails(contact);
            }else{
                ContactsBaseInfoEntity contact = new ContactsBaseInfoEntity();
                contact.setTel(phone);
                contact.setContact(contractName);
                getView().showContactDetails(contact);
            }
        }else{
            getView().showContactInfo(phone, contractName);
        }
    }

    @Override
    void saveContact(String mobile, String name, String address, String remark) {
        // A masked phone number stops here with a message, and the screen stays open.
        if (ValidationUtils.isMaskedPhone(mobile)){
            getView().showMessage("隐私手机号码不能保存");
        }else{
            if (TextUtils.isEmpty(name)){
                name = "老客户";
            }
            ContactsBaseInfoEntity contactsBaseInfoEntity = new ContactsBaseInfoEntity();
            contactsBaseInfoEntity.setAddress(address);
            contactsBaseInfoEntity.setTel(mobile);
            contactsBaseInfoEntity.setRemark(remark);
            contactsBaseInfoEntity.setContact(name);

            ContactsRepository.getInstance().saveContact(contactsBaseInfoEntity);
            // This query and the logging below only report what is now stored under the phone. The
            // result Intent carries the entity built here.
            List<ContactsBaseInfoEntity> contactsList = ContactsRepository.getInstance().getContactsDao().query(ContactsBaseInfoEntityDao.Properties.Tel.eq(mobile));
            LogUtils.error("查询到的数据条数：" + contactsList.size());
            if (contactsList.size() > 0){
                ContactsBaseInfoEntity contact = contactsList.get(0);
                LogUtils.error("tel: " + contact.getTel() + " contact: " + contact.getContact() + " address: " + contact.getAddress() + " remark: " + contact.getRemark() +" network:" + contact.getNetworkId());
            }
            getView().showMessage("修改成功");
            Intent intent = new Intent();
            // The caller receives the saved entity as JSON under the same "intoData" key the phone
            // arrived under.
            intent.putExtra("intoData", GsonUtils.toJson(contactsBaseInfoEntity));
            getView().setResultIntent(intent);
            getView().closeActivity();
        }
    }

    @Override
    protected ContractEditModel createModel() {
        return new ContractEditModel();
    }
}
