/*
 * Presenter for the send-order input screen, sitting between SendInputModel and SendInputView.
 * handleIntent loads the sender, network and express companies, then applies the first company as
 * the default. Each later selection of company, pay mode, goods type or product updates the model,
 * refreshes the view and calls calculateFreight again. Address and certification screens report
 * back through onActivityResult2: request 105 returns one sender or receiver, 106 returns the
 * receiver list and 107 returns the certified sender. addGoodsItem validates the whole form in a
 * fixed order and then uploads, closing the screen on success.
 */
package com.sf.business.module.send.input;

import android.app.Activity;
import android.content.Intent;

import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.api.bean.userSystem.GetConfigureProductList;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.BaseSelectItemEntity;
import com.sf.business.module.data.PayMode;
import com.sf.business.module.data.SendReceivedData;
import com.sf.business.module.data.WebLoadData;
import com.sf.business.module.setting.address.manager.AddressManagerActivity;
import com.sf.business.module.setting.address.newlyAdded.NewlyAddedAddressActivity;
import com.sf.business.module.setting.certification.RealNameCertificationActivity;
import com.sf.business.web.WebActivity;
import com.sf.mylibrary.R;

import app.adapter.OnActionListener;
import app.common.ImageUtils2;
import app.common.NumberUtils;
import app.common.StringUtils;
import app.common2.CollectionUtils;
import app.net.ExecuteObserver;

import java.io.Serializable;
import java.util.List;

public class SendInputPresenter2 extends SendInputPresenter implements OnActionListener<SendReceivedData> {

    /**
     * isCalculating is true while a freight request is in flight, and both callbacks reset it.
     * isBatchGoods is true whenever the receiver count is not exactly one; it makes goods and
     * freight updates redraw the list instead of the single goods field.
     */
    private boolean isCalculating, isBatchGoods;

    /**
     * The receiver row whose contact is being edited from the list, or null for the first receiver.
     */
    private SendReceivedData editingReceivedData;

    /**
     * Both callbacks dismiss the loading dialog, which loadData or loadProductList may have
     * opened. A failure shows the error in a wait dialog; a success shows nothing more.
     */
    private void checkAvailability() {
        getModel().checkAddedValues(new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int errCode, String errMsg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(errMsg);
            }

            @Override
            protected void onSuccess(Boolean result) throws Exception {
                getView().dismissLoadingDialog();
            }
        });
    }

    private void loadData() {
        // The check needs the sender, which stays null when none is saved or its lookup failed.
        if (getModel().getSenderContact() == null) {
            getView().showMessage("请设置寄件信息");
            return;
        }
        // onSuccess does not dismiss this dialog itself; it leaves that to the product-loading
        // steps it starts.
        getView().showLoadingDialog("加载数据");
        getModel().queryContactsCheck(new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int errCode, String errMsg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(errMsg);
            }

            @Override
            protected void onSuccess(Boolean result) throws Exception {
                // false means no picker is shown, so the first product is applied automatically.
                loadProductList(false);
            }
        });

    }

    /**
     * type becomes "intoType": selectAddress passes 2 for the sender, and onAction passes 1 for a
     * receiver row. The "intoData" extra is added only for a non-null contact, so the form opens
     * prefilled or empty.
     */
    private Intent createAddressIntent(int type, ContactsInfo selectedAddress) {
        Intent intent = new Intent(getView().getContext(), NewlyAddedAddressActivity.class);
        intent.putExtra("intoType", type);
        if (selectedAddress != null) {
            intent.putExtra("intoData", selectedAddress);
        }
        return intent;
    }

    /**
     * Any missing input makes this a silent no-op, so callers can call it after every change. For
     * example, picking a pay mode before a product exists updates the view but sends no request.
     * Calls made while a request is running are dropped, not queued.
     */
    private void calculateFreight() {
        if (!isCalculating && getModel().getNetworkInfo() != null && getModel().getSenderContact() != null
                && getModel().hasAllReceiverContacts() && getModel().getExpressCompany() != null && getModel().getProductType() != null) {
            // Set before the request so overlapping triggers are ignored. Both callbacks must
            // reset it, or every later calculation would be blocked.
            isCalculating = true;
            getView().showLoadingDialog("计算运费...");
            getModel().calculateFreight(new ExecuteObserver<Boolean>() {
                @Override
                protected void onFailure(int errCode, String errMsg) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showMessage(errMsg);
                    isCalculating = false;
                }

                @Override
                protected void onSuccess(Boolean result) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showTotalAmount(StringUtils.formatDouble(getModel().getTotalFreight(), "￥#.#"));
                    // In batch mode the list is redrawn after the total is shown.
                    if (isBatchGoods) {
                        getView().refreshList();
                    }
                    isCalculating = false;
                }
            });
        }
    }

    private void initData() {
        getView().showLoadingDialog("加载数据...");
        // A failure only closes the dialog, leaving the form empty.
        getModel().loadInitialData(new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int errCode, String errMsg) throws Exception {
                getView().dismissLoadingDialog();
            }

            @Override
            protected void onSuccess(Boolean result) throws Exception {
                getView().dismissLoadingDialog();
                ContactsInfo contactsInfo = getModel().getSenderContact();
                if (contactsInfo != null) {
                    // Passing through applyContactInfo also starts the real-name check for an
                    // uncertified sender.
                    applyContactInfo(contactsInfo);
                }
                if (getModel().getNetworkInfo() != null) {
                    getView().showNote(getModel().getNetworkInfo().networkName);
                }
                if (!CollectionUtils.isEmpty(getModel().getExpressCompanyList())) {
                    // The first company in the list becomes the default for the first receiver
                    // row. applyExpressCompany then loads products and calculates freight.
                    applyExpressCompany(getModel().getFirstReceivedData(), getModel().getExpressCompanyList().get(0));
                }
            }
        });

    }

    /**
     * Pay-related views are shown only for a company whose isSF() is true. If the row has no goods
     * type, the first known goods type is filled in. Products are then reloaded without a picker,
     * and freight is calculated. calculateFreight may be reached several times along this path,
     * and isCalculating drops the overlapping calls.
     */
    private void applyExpressCompany(SendReceivedData data, QueryExpressCompanyList expressCompany) {
        SendInputView view = getView();
        view.showCompanyName(expressCompany.isSF(), expressCompany.logisticsCompanyName);
        getModel().setExpressCompany(expressCompany);
        view.showPayMethod(getModel().getPayMode().getValue());
        if (expressCompany.isSF()) {
            view.setPayRelatedVisible(true);
        } else {
            view.setPayRelatedVisible(false);
        }

        if (data.goodsType == null && !CollectionUtils.isEmpty(getModel().getGoodsTypes())) {
            data.goodsType = getModel().getGoodsTypes().get(0);
            applyGoodsMsg(data);
        }

        loadProductList(false);
        calculateFreight();
    }

    /**
     * data is the row whose goods type changed. In single mode its goods message is shown; in
     * batch mode the whole list is redrawn.
     */
    private void applyGoodsMsg(SendReceivedData data) {
        SendInputView view = getView();
        if (isBatchGoods) {
            view.refreshList();
        } else {
            view.showGoodsType(data.getGoodsMsg());
        }
        calculateFreight();
    }

    private void applyPayMode(PayMode selected) {
        getModel().setPayMode(selected);
        SendInputView view = getView();
        view.showPayMethod(selected.getValue());
        calculateFreight();
    }

    /**
     * checkAvailability dismisses the loading dialog on either outcome and reports any failure
     * before freight is calculated.
     */
    private void applyProduct(GetConfigureProductList selected) {
        getModel().setProductType(selected);
        SendInputView view = getView();
        view.showProductType(selected.productName);
        checkAvailability();
        calculateFreight();
    }

    /**
     * Exactly one receiver selects single mode. Zero or several receivers select batch mode. Both
     * branches read getExpressCompany(); with no company set, the pay fields are hidden.
     */
    private void applyContactsSelection() {
        if (getModel().getReceiverContacts().size() == 1) {
            //单个地址
            isBatchGoods = false;
            SendInputView view = getView();
            ContactsInfo receiverContact = getModel().getFirstReceivedData().contactsInfo;
            // The first row may have no contact yet; the receiver fields are then blanked.
            if (receiverContact != null) {
                view.showReceiverInfo(receiverContact.getNameAndPhone(), receiverContact.getCompleteAddress());
            } else {
                view.showReceiverInfo("", "");
            }
            view.setPayRelatedVisible(getModel().getExpressCompany() != null && getModel().getExpressCompany().isSF());
        } else {
            //多个地址
            isBatchGoods = true;
            SendInputView view = getView();
            view.showReceivedList(getModel().getExpressCompany() != null && getModel().getExpressCompany().isSF(), getModel().getReceivedDataList());
            view.setPayRelatedVisible(false);
        }
        // Runs after either branch, so a changed receiver set repeats the contacts check and
        // product loading.
        loadData();
    }

    /**
     * A null contact blanks the sender fields. An uncertified contact opens a dialog tagged "实名认证"
     * that carries the contact; handleDialogConfirm uses both to start certification with request
     * 107.
     */
    private void applyContactInfo(ContactsInfo contactsInfo) {
        if (contactsInfo != null) {
            getView().showSenderInfo(contactsInfo.getNameAndPhone(), contactsInfo.getCompleteAddress());
            if (!contactsInfo.isCertification()) {
                getView().showAlertDialog("实名认证", "根据国家规定，寄件人需实名认证方可寄件",
                        "去认证", R.color.auto_sky_blue,
                        "取消", R.color.auto_unable_text,
                        "实名认证", contactsInfo, false);
            }
        } else {
            getView().showSenderInfo("", "");
        }
    }


    /**
     * isResetCache true means the user asked to choose, so a picker is shown; false applies the
     * first product automatically. It returns early until every receiver has a contact. A non-null
     * list from the model is used directly, and a null one triggers a load. A cached empty list
     * with false only closes the loading dialog.
     */
    private void loadProductList(boolean isResetCache) {
        if (!getModel().hasAllReceiverContacts()) {
            return;
        }
        List<GetConfigureProductList> products = getModel().getProductsForCompany();
        if (products != null) {
            if (isResetCache) {
                getView().showSelectItemDialog("选择产品类型", "选择产品类型", products, true, null);
            } else if (!products.isEmpty()) {
                applyProduct(products.get(0));
            } else {
                getView().dismissLoadingDialog();
            }
        } else {
            // Only the picker path shows its own loading dialog here.
            if (isResetCache) {
                getView().showLoadingDialog("查询产品列表...");
            }
            // isResetCache goes to the observer's constructor, and onSuccess casts getData() to
            // boolean to choose between the picker and auto-selection.
            getModel().loadProducts(new ExecuteObserver<List<GetConfigureProductList>>(isResetCache) {
                @Override
                protected void onFailure(int errCode, String errMsg) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(errMsg);
                }

                @Override
                protected void onSuccess(List<GetConfigureProductList> t) throws Exception {
                    getView().dismissLoadingDialog();
                    if ((boolean) getData()) {
                        getView().showSelectItemDialog("选择产品类型", "选择产品类型", t, true, null);
                    } else if (!CollectionUtils.isEmpty(t)) {
                        applyProduct(t.get(0));
                    }
                }
            });
        }
    }

    /**
     * A successful image upload is treated as a placed order: the screen shows a message and
     * closes. On failure the screen stays open with the error.
     */
    private void uploadOrder() {
        getView().showLoadingDialog("上传数据...");

        getModel().uploadImages(new ExecuteObserver<String[]>() {
            @Override
            protected void onFailure(int errCode, String errMsg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(errMsg);
            }

            @Override
            protected void onSuccess(String[] result) throws Exception {
                getView().dismissLoadingDialog();
                //下单成功
                getView().showMessage("下单成功");
                getView().closeActivity();
            }
        });

    }

    @Override
    void submit() {
        // The address manager opens in intoType 4 with the current receivers. Its result comes
        // back as request 106 and replaces the whole receiver list.
        Intent intent = new Intent(getView().getContext(), AddressManagerActivity.class);
        intent.putExtra("intoType", 4);
        List<ContactsInfo> contactsInfos = getModel().getReceiverContacts();
        if (!CollectionUtils.isEmpty(contactsInfos)) {
            // The cast needs the list's runtime class to be Serializable, or it throws
            // ClassCastException.
            intent.putExtra("intoData", (Serializable) contactsInfos);
        }
        getView().startActivityForResult2(106, intent);
    }

    @Override
    void onCheckChanged(boolean isFresh) {
        // Only the first row's fresh-keeping flag is set.
        getModel().getFirstReceivedData().isFreshKeeping = isFresh;
        calculateFreight();
    }

    @Override
    void addGoodsItem() {
        // Checks run in a fixed order, and the first failure shows its message and stops. For
        // example, with a sender and receivers but no company, the user sees "请选择物流公司".
        if (getModel().getSenderContact() == null) {
            getView().showMessage("请设置寄件信息");
        } else if (!getModel().hasAllReceiverContacts()) {
            getView().showMessage("请设置收件信息");
        } else if (getModel().getExpressCompany() == null) {
            getView().showMessage("请选择物流公司");
        } else if (getModel().getPayMode() == null) {
            getView().showMessage("请选择付款方式");
        } else if (!getModel().hasAllGoodsTypes()) {
            getView().showMessage("请设置物品类型");
        } else if (getModel().getTotalFreight() <= 0) {
            getView().showMessage("未获取到运费信息，请稍后重试");
            calculateFreight();
        } else {
            uploadOrder();
        }
    }

    @Override
    void onImageAction(int type, int position) {
        // Type 0 opens the picker, and the chosen image arrives in onImagePicked. Any other type
        // removes the image at position and redraws the list.
        if (type == 0) {
            getView().showActionSheet(ImageUtils2.getPickerOptions());
        } else {
            getModel().removeImage(position);
            getView().showImages(getModel().getImages());
        }
    }

    @Override
    void handleIntent(Intent intent) {
        // The intent's contents are not read; the screen always starts from initData.
        initData();
        getView().showImages(getModel().getImages());
    }

    @Override
    void onItemSelected(String tag, BaseSelectItemEntity selected, Object selectData) {
        // Tags match the second argument passed to the dialogs in openSelectDialog. The pay
        // dialog's title is "选择付款方式", but its tag is "选择支付方式". Unknown tags are ignored.
        switch (tag) {
            case "选择物流公司":
                applyExpressCompany(getModel().getFirstReceivedData(), (QueryExpressCompanyList) selected);
                break;
            case "选择支付方式":
                applyPayMode((PayMode) selected);
                break;
            case "选择物品类型":
                // For goods type, selectData is the row given to showGoodsTypeDialog, not the
                // selected entity.
                applyGoodsMsg((SendReceivedData) selectData);
                break;
            case "选择产品类型":
                applyProduct((GetConfigureProductList) selected);
                break;
        }
    }

    @Override
    void selectAddress(int type, boolean isCreate) {
        // Cleared so that a receiver returned under request 105 is stored at index 0, not at a row
        // chosen earlier in the list.
        editingReceivedData = null;
        Intent intent;
        if (isCreate) {
            ContactsInfo selectedAddress;
            // Type 2 prefills the form with the sender; any other type prefills it with the first
            // receiver.
            if (2 == type) {
                selectedAddress = getModel().getSenderContact();
            } else {
                selectedAddress = getModel().getFirstReceivedData().contactsInfo;
            }
            intent = createAddressIntent(type, selectedAddress);
        } else {
            intent = new Intent(getView().getContext(), AddressManagerActivity.class);
            intent.putExtra("intoType", type);
        }

        getView().startActivityForResult2(105, intent);
    }

    @Override
    void onDeclaredValueFocusLost(String value) {
        // Empty text clears the value to null. Text that does not parse as a double also clears it.
        getModel().getFirstReceivedData().packingMoney = NumberUtils.toDouble(value);
        calculateFreight();
    }

    @Override
    void onInsuranceFocusLost(String value) {
        // Parsed the same way as the declared value, so empty or unparsable text clears it to
        // null.
        getModel().getFirstReceivedData().valuationDeclareFee = NumberUtils.toDouble(value);
        calculateFreight();
    }

    @Override
    protected SendInputModel createModel() {
        return new SendInputModel();
    }


    @Override
    public void onAction(String type, SendReceivedData column) {
        switch (type) {
            case "更新联系人":
                // Remembered so that onActivityResult2 writes the edited contact back to this row.
                editingReceivedData = column;
                getView().startActivityForResult2(105, createAddressIntent(1, column.contactsInfo));
                break;
            case "删除联系人":
                getModel().removeReceivedData(column);
                // Re-evaluates the mode, so going from two rows to one switches to single display.
                applyContactsSelection();
                break;
            case "保价条款":
                // Opens the same clause page as the "保价条款" option in openSelectDialog.
                openPicker(4);
                break;
            case "数据变化":
                calculateFreight();
                break;
        }
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first; only RESULT_OK results are applied here.
        super.onActivityResult2(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 105:
                    if (data != null) {
                        // A missing type defaults to 2, so the result is treated as a sender.
                        int type = data.getIntExtra("intoType", 2);
                        ContactsInfo contactsInfo = null;
                        if (data.hasExtra("intoData")) {
                            contactsInfo = (ContactsInfo) data.getSerializableExtra("intoData");
                        }
                        if (1 == type) {
                            // The returned receiver is stored at the edited row, or at index 0.
                            int index = editingReceivedData == null ? 0
                                    : Math.max(0, getModel().getReceivedDataList().indexOf(editingReceivedData));
                            // Reset so a later result under request 105 does not reuse this row.
                            editingReceivedData = null;
                            getModel().setReceiverContact(index, contactsInfo);
                            applyContactsSelection();
                        } else {
                            getModel().setSenderContact(contactsInfo);
                            applyContactInfo(contactsInfo);
                        }
                    }
                    break;
                case 106:
                    if (data != null) {
                        List<ContactsInfo> contactsInfos = null;
                        if (data.hasExtra("intoData")) {
                            // With no extra, null is passed to setReceiverContacts.
                            contactsInfos = (List<ContactsInfo>) data.getSerializableExtra("intoData");
                        }
                        getModel().setReceiverContacts(contactsInfos);
                        applyContactsSelection();
                    }
                    break;
                case 107:
                    if (data != null) {
                        // No hasExtra check here; Android's getSerializableExtra returns null for
                        // a missing key, and applyContactInfo then blanks the sender.
                        ContactsInfo contactsInfo = (ContactsInfo) data.getSerializableExtra("intoData");
                        getModel().setSenderContact(contactsInfo);
                        applyContactInfo(contactsInfo);
                    }
                    break;
            }
        }
    }

    @Override
    public void handleDialogConfirm(String msg, Object extra) {
        // Only the certification dialog is handled. extra is the contact given to showAlertDialog
        // in applyContactInfo.
        if ("实名认证".equals(msg)) {
            Intent intent = new Intent(getView().getContext(), RealNameCertificationActivity.class);
            intent.putExtra("intoData", ((ContactsInfo) extra));
            intent.putExtra("intoType", 1);
            getView().startActivityForResult2(107, intent);
        }
    }

    @Override
    protected void onImagePicked(String path) {
        getModel().addImagePath(path);
        getView().showImages(getModel().getImages());
    }

    @Override
    void openPicker(int type) {
        Intent intent = new Intent(getView().getContext(), WebActivity.class);
        // type selects the clause page; 4 is used for the "保价条款" option. Request 0 has no case in
        // onActivityResult2.
        intent.putExtra("intoData", WebLoadData.getClause(type));
        getView().startActivityForResult2(0, intent);
    }

    @Override
    void openSelectDialog(String tag) {
        SendInputView view = getView();
        switch (tag) {
            case "选择物流公司":
                List<QueryExpressCompanyList> companyLists = getModel().getExpressCompanyList();
                view.showSelectItemDialog("选择物流公司", "选择物流公司", companyLists, true, null);
                break;
            case "选择物品类型":
                view.showGoodsTypeDialog(getModel().getFirstReceivedData(), getModel().getGoodsTypes());
                break;
            case "选择支付方式":
                view.showSelectItemDialog("选择付款方式", "选择支付方式", getModel().getPayModes(), false, null);
                break;
            case "选择产品类型":
                // true opens the product picker, loading products first if needed.
                loadProductList(true);
                break;
            case "保价条款":
                openPicker(4);
                break;
        }

    }

    /**
     * Returns this, so row actions from the receiver list reach onAction.
     */
    @Override
    OnActionListener<SendReceivedData> getSelectedData() {
        return this;
    }
}
