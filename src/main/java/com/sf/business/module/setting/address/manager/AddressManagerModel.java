/*
 * Keeps the contacts fetched from the income-order API, split into type 2 and all other types.
 * getContactsByType returns those live list instances, so views and callers share them. Loading
 * and deleting run through execute, and any response code other than 200 is turned into an
 * ExecuteException inside the stream. A caller-supplied selection is also stored so that matching
 * contacts can be pre-checked.
 */
package com.sf.business.module.setting.address.manager;

import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;
import app.net.api.ApiManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class AddressManagerModel extends BaseTaskExecutor {

    //寄件地址
    private List<ContactsInfo> typeTwoContacts = new Vector<>();
    //收件地址
    private List<ContactsInfo> otherContacts = new Vector<>();
    /**
     * Null until set from the launching intent in select mode.
     */
    private List<ContactsInfo> selectedContacts;

    void deleteContact(ContactsInfo data, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getIncomeOrderApi().deleteContact(data.id).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            // The contact is removed from its type's list only after the server accepts the
            // delete. The result is remove's boolean, which is false if no equal element is found.
            return getContactsByType(data.type).remove(data);
        }), observer);
    }

    List<ContactsInfo> getCheckedContacts(int curType) {
        List<ContactsInfo> source = getContactsByType(curType);
        // Returns null when the type's list is empty. If the list has items but none is checked,
        // it returns an empty list instead, so callers must treat both cases as nothing selected.
        if (source.isEmpty()) {
            return null;
        }
        List<ContactsInfo> result = new ArrayList<>();
        for (ContactsInfo contact : source) {
            if (contact.isChecked) {
                result.add(contact);
            }
        }
        return result;
    }

    List<ContactsInfo> getContactsByType(int curType) {
        // Every type other than 2, including 0 and 1, maps to the second list. For example, type 1
        // gives otherContacts.
        if (curType == 2) {
            return typeTwoContacts;
        }
        return otherContacts;
    }

    public List<ContactsInfo> getSelectedContacts() {
        return selectedContacts;
    }

    void loadContacts(ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getIncomeOrderApi().getContactsList().map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            // Each load (one per onStart2) replaces what the lists held.
            typeTwoContacts.clear();
            otherContacts.clear();
            // Returns TRUE only when the response carried contacts. Null or empty data leaves both
            // lists empty and returns FALSE.
            if (!CollectionUtils.isEmpty(result.data)) {
                for (ContactsInfo contact : result.data) {
                    if (contact.type == 2) {
                        typeTwoContacts.add(contact);
                    } else {
                        otherContacts.add(contact);
                    }
                }
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }), observer);
    }

    public void setSelectedContacts(List<ContactsInfo> selectedContacts) {
        this.selectedContacts = selectedContacts;
    }
}
