/*
 * Drives the add and edit address screen. loadFromIntent either adopts a contact passed in the
 * intent (edit) or creates an empty one (new), and every later call reads or changes that shared
 * contactInfo, so it must run first. Saving validates the form, may detour through a real-name
 * certification dialog and screen for type 2 addresses, then calls the model and returns the saved
 * record as the activity result. Address lookups merge their result into contactInfo and redraw
 * the form.
 */
package com.sf.business.module.setting.address.newlyAdded;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.business.module.setting.certification.RealNameCertificationActivity;
import com.sf.mylibrary.R;

import app.common.ImageUtils2;
import app.common.ValidationUtils;
import app.net.ExecuteObserver;

public class AddressPresenterImpl extends AddressPresenter {
    /**
     * Set only when the intent carries no contact; it makes the model call the create endpoint
     * instead of update.
     */
    private boolean isNewContact;
    private ContactsInfo contactInfo;
    /**
     * Value returned by ImageUtils2.cropImage for the last picked image; it is sent to the image
     * recognition lookup when request code 52 returns OK.
     */
    private String pendingAddressText;


    private void saveContact(ContactsInfo result) {
        getView().showLoadingDialog("保存中...");
        getModel().saveContact(isNewContact, result, new ExecuteObserver<ContactsInfo>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(ContactsInfo result) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage("保存成功");
                Intent intent = new Intent();
                // The saved record and its type go back under the same "intoType" and "intoData"
                // keys that loadFromIntent reads.
                intent.putExtra("intoType", result.type);
                intent.putExtra("intoData", result);
                getView().setResultIntent(intent);
                getView().closeActivity();
            }
        });
    }

    private void queryAddress(boolean isQueryImage, String text) {
        getView().showLoadingDialog("加载中...");
        // contactInfo is passed as the merge target, so a successful lookup overwrites its region
        // and address fields in place before the form is redrawn.
        getModel().queryAddress(isQueryImage, text, contactInfo, new ExecuteObserver<ContactsInfo>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(ContactsInfo result) throws Exception {
                getView().dismissLoadingDialog();
                getView().showContactInfo(result);
            }

        });
    }


    @Override
    void onRegionPicked(int viewId) {

    }

    @Override
    void openContactPicker() {
        getView().showActionSheet(ImageUtils2.getPickerOptions());
    }

    @Override
    void recognizeAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            getView().showMessage("请先输入地址后再识别");
            return;
        }
        queryAddress(false, address);
    }


    @Override
    void setAddressType(int v) {
        // A repeated choice of the same type returns early, so the view is not redrawn.
        if (contactInfo.type == v) return;
        contactInfo.type = v;
        getView().showAddressType(v);
    }

    @Override
    void setDefaultAddress(boolean acquiescenceStatus) {
        contactInfo.acquiescenceStatus = acquiescenceStatus ? 1 : 0;
        getView().setDefaultChecked(acquiescenceStatus);

    }

    @Override
    protected AddressModel createModel() {
        return new AddressModel();
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // Request code 52 with OK starts image recognition on the cropped result; request 101 with
        // OK means certification finished, so the contact is marked "1" and saved at once.
        if (resultCode == Activity.RESULT_OK && requestCode == 52) {
            queryAddress(true, pendingAddressText);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            contactInfo.certification = "1";
            saveContact(contactInfo);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void handleDialogAction(String tag, Object params) {
        // For the certification dialog this saves the contact without setting certification.
        if ("实名认证".equals(tag)) {
            saveContact(contactInfo);
        }
    }

    @Override
    public void handleDialogConfirm(String tag, Object params) {
        if ("实名认证".equals(tag)) {
            // Opens certification with this contact; its OK result returns as request 101 in
            // onActivityResult2.
            Intent intent = new Intent(getView().getContext(), RealNameCertificationActivity.class);
            intent.putExtra("intoData", contactInfo);
            intent.putExtra("intoType", 1);
            getView().startActivityForResult2(101, intent);
        }
    }

    @Override
    protected void onImagePicked(String absoluteFilePath) {
        pendingAddressText = ImageUtils2.cropImage((Activity) getView().getContext(), absoluteFilePath);

    }

    @Override
    public void cancelTasks() {
        super.cancelTasks();
    }

    @Override
    void saveAddress() {
        String name = getView().getName();
        String phone = getView().getPhone();
        String address = getView().getAddress();
        // Form values are copied into contactInfo before validation, so they stay on the record
        // even when a check fails.
        contactInfo.phone = phone;
        contactInfo.name = name;
        contactInfo.address = address;
        // Checks run in order and only the first failure is reported; for example, a one-character
        // name stops here even if the phone is also wrong.
        if (name.length() < 2) {
            getView().showMessage("先输入正确的姓名（2个字以上）");
        } else if (!ValidationUtils.isPhoneOrTel(phone)) {
            getView().showMessage("请输入正确的手机号码");
        } else if (address.length() < 2) {
            getView().showMessage("请输入正确的详细地址（2个字以上）");
        } else if (TextUtils.isEmpty(contactInfo.getCountyAddress())) {
            getView().showMessage("请选择正确的省/市/区");
        } else if (contactInfo.type == 2 && !"1".equals(contactInfo.certification)) {
            // Type 2 without certification "1" shows this dialog instead of saving; either dialog
            // path ends in saveContact once certification, if chosen, returns OK.
            getView().showAlertDialog("实名认证", "根据国家规定，寄件人需实名认证方可寄件", "去认证", com.sf.mylibrary.R.color.auto_sky_blue,
                    "保存地址", com.sf.mylibrary.R.color.auto_unable_text, "实名认证", null, false);
        } else {
            saveContact(contactInfo);
        }
    }

    @Override
    void deleteAddress() {
        getView().showLoadingDialog("加载中...");
        getModel().deleteContact(contactInfo, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean result) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage("删除成功");
                getView().closeActivity();
            }
        });
    }

    @Override
    void loadFromIntent(Intent intent) {
        // An "intoData" extra means edit mode; isNewContact stays false, so saving calls update.
        if (intent.hasExtra("intoData")) {
            contactInfo = (ContactsInfo) intent.getSerializableExtra("intoData");
            getView().setEditMode(true);
            getView().showContactInfo(contactInfo);
            getView().showAddressType(contactInfo.type);
            getView().setDefaultChecked(contactInfo.isAcquiescence());
        } else {
            isNewContact = true;
            contactInfo = new ContactsInfo();
            getView().setEditMode(false);
        }
    }


}
