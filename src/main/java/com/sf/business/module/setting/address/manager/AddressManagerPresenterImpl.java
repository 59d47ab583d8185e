/*
 * Drives the address screen in a mode picked by handleIntent from the "intoType" extra. Value 4 is
 * multi-select and returns the checked contacts. Value 0 is manage mode. Any other value shows a
 * single type. On each start it reloads the contacts and shows the list for contactType. Item
 * codes lead to picking, deleting, editing or certifying a contact. Results go back through
 * setResultIntent and closeActivity with "intoType" and "intoData" extras. The loads read fields
 * that handleIntent sets, so handleIntent must run first.
 */
package com.sf.business.module.setting.address.manager;

import android.content.Intent;

import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.business.module.setting.address.newlyAdded.NewlyAddedAddressActivity;
import com.sf.business.module.setting.certification.RealNameCertificationActivity;

import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

import java.io.Serializable;
import java.util.List;

public class AddressManagerPresenterImpl extends AddressManagerPresenter {

    /**
     * Chooses which model list is shown. It is 1 in select mode and equals intoType otherwise, so
     * manage mode (0) shows the list of non-type-2 contacts.
     */
    private int contactType;
    private boolean selectMode;
    /**
     * True only when intoType is 0. It stops taps from picking a contact and makes the type tabs
     * visible.
     */
    private boolean manageMode;

    private void deleteContact(ContactsInfo contact) {
        getView().showLoadingDialog("加载中...");
        getModel().deleteContact(contact, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean value) throws Exception {
                getView().dismissLoadingDialog();
                // The model has already removed the contact from this same list, so re-reading it
                // gives the post-delete contents and tells whether the list is now empty.
                List<ContactsInfo> contacts = getModel().getContactsByType(contactType);
                getView().refreshList(contacts.isEmpty());
            }
        });
    }

    private void loadContacts() {
        getView().showLoadingDialog("加载中...");
        getModel().loadContacts(new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean value) throws Exception {
                getView().dismissLoadingDialog();
                List<ContactsInfo> source = getModel().getContactsByType(contactType);
                // When select mode has a preselection, every contact's check flag is reset to
                // whether the preselection contains it, so checks made before a reload are
                // replaced. For example, preselection [A] and list [A, B] leave A checked and B
                // unchecked.
                if (selectMode && !CollectionUtils.isEmpty(getModel().getSelectedContacts())) {
                    for (ContactsInfo contact : source) {
                        contact.isChecked = getModel().getSelectedContacts().contains(contact);
                    }
                }
                getView().showContacts(source, selectMode, source.isEmpty());
            }
        });
    }

    @Override
    protected AddressManagerModel createModel() {
        return new AddressManagerModel();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Reloading on every start means changes made in the add, edit or certification screens
        // show up on return.
        loadContacts();
    }

    @Override
    void onItemClick(int index, ContactsInfo bean) {
        // Code 0 picks a contact, 2 deletes, 3 edits and 5 opens certification. Other codes are
        // ignored.
        switch (index) {
            case 0:
                // Outside manage mode, a tap returns the single contact with the current
                // contactType. In select mode that type is 1.
                if (!manageMode) {
                    bean.isChecked = true;
                    Intent intent = new Intent();
                    intent.putExtra("intoType", contactType);
                    intent.putExtra("intoData", bean);
                    getView().setResultIntent(intent);
                    getView().closeActivity();
                }
                break;
            case 2:
                deleteContact(bean);
                break;
            case 3:
                Intent intent = new Intent(getView().getContext(), NewlyAddedAddressActivity.class);
                intent.putExtra("intoData", bean);
                // Edit and certification both use request code 101, while a new address uses 100.
                getView().startActivityForResult2(101, intent);
                break;
            case 5:
                // The certification screen opens only for a contact that is not yet certified.
                if (!bean.isCertification()) {
                    Intent intent2 = new Intent(getView().getContext(), RealNameCertificationActivity.class);
                    intent2.putExtra("intoType", 1);
                    intent2.putExtra("intoData", bean);
                    getView().startActivityForResult2(101, intent2);
                }
                break;
        }
    }

    @Override
    void onButtonClick(String action) {
        if ("新增地址".equals(action)) {
            Intent intent = new Intent(getView().getContext(), NewlyAddedAddressActivity.class);
            getView().startActivityForResult2(100, intent);
        } else if ("确定".equals(action)) {
            // "确定" is a label only in select mode. A null or empty result shows a prompt instead
            // of closing.
            List<ContactsInfo> contacts = getModel().getCheckedContacts(contactType);
            if (!CollectionUtils.isEmpty(contacts)) {
                Intent intent2 = new Intent();
                intent2.putExtra("intoType", 4);
                // A non-empty result here is the ArrayList built by the model, so the Serializable
                // cast holds.
                intent2.putExtra("intoData", (Serializable) contacts);
                getView().setResultIntent(intent2);
                getView().closeActivity();
            } else {
                getView().showMessage("请先选择地址");
            }
        }
    }

    @Override
    void handleIntent(Intent intent) {
        // A missing extra defaults to 0, which means manage mode.
        int intoType = intent.getIntExtra("intoType", 0);
        if (intoType == 4) {
            if (intent.hasExtra("intoData")) {
                // The cast assumes the extra is a List of ContactsInfo.
                getModel().setSelectedContacts((List<ContactsInfo>) intent.getSerializableExtra("intoData"));
            }
            contactType = 1;
            selectMode = true;
            getView().setButtons("新增地址", "确定");
        } else {
            // For example, intoType 2 gives contactType 2 with manage mode off. The type-2 list is
            // shown without tabs, and a tap returns the contact.
            manageMode = (intoType == 0);
            contactType = intoType;
            getView().setButtons(null, "新增地址");
        }
        // In manage mode contactType is 0, so the tabs appear with neither one selected.
        getView().updateTabSelection(manageMode, contactType);
    }
}
