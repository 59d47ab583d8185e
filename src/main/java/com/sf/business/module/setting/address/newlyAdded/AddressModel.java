/*
 * Wraps the contact and address endpoints as tasks run by the base executor and reported to the
 * given observer. Save and delete turn any reply code other than 200 into an ExecuteException
 * carrying the server message, while address queries feed the reply through AddressMerger into a
 * contact the caller supplies.
 */
package com.sf.business.module.setting.address.newlyAdded;

import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;

public class AddressModel extends BaseTaskExecutor {

    void saveContact(boolean newContact, ContactsInfo contactsInfo, ExecuteObserver<ContactsInfo> observer) {
        // newContact chooses the create endpoint; otherwise the same record goes to the update
        // endpoint.
        execute(
                (newContact
                        ? ApiManager.getInstance().getIncomeOrderApi().saveContact(contactsInfo)
                        : ApiManager.getInstance().getIncomeOrderApi().updateContact(contactsInfo))
                        .map(contactsInfoBaseResult -> {
                            if (contactsInfoBaseResult.code != 200) {
                                throw new ExecuteException(contactsInfoBaseResult.code, contactsInfoBaseResult.msg);
                            }
                            // The observer receives the reply's data cast to a contact, not the
                            // object that was passed in.
                            return (ContactsInfo) contactsInfoBaseResult.data;
                        }), observer);

    }

    void deleteContact(ContactsInfo contactInfo, ExecuteObserver<Boolean> observer) {
        execute(
                ApiManager.getInstance().getIncomeOrderApi().deleteContact(contactInfo.id)
                        .map(baseResult -> {
                            if (baseResult.code != 200) {
                                throw new ExecuteException(baseResult.code, baseResult.msg);
                            }
                            return true;
                        }), observer);

    }

    void queryAddress(boolean isQueryImage, String text, ContactsInfo result, ExecuteObserver<ContactsInfo> observer) {
        // The recognition service is used when isQueryImage is set, and the text lookup otherwise.
        execute((isQueryImage
                ? ApiManager.getInstance().getUploadFileApi().recognizeAddress(text)
                : ApiManager.getInstance().getUserSystemApi().queryAddress(text))
                .map(new AddressMerger(result)), observer);
    }


}
