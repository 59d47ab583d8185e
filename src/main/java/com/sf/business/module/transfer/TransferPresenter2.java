/*
 * Drives a transfer screen: scanning or typing a waybill fetches its take code into the view, and
 * submitting builds a TransferBean.Request from the auto-or-manual take-code choice, the chosen
 * shelf rule and the cached print setting, then posts it. A successful submit clears the inputs,
 * reloads the shelf remark and prints a label when the transfer result carries program data.
 * Network work goes through the model with ExecuteObserver callbacks whose failure branches
 * dismiss the loading dialog and show the error. Settings screens are opened with request codes
 * 102, 104, 105 and 110, and onActivityResult2 feeds their results back into the model or view.
 * loadIntentData starts the first loads of shelf, notice and print settings, and onStart2
 * refreshes the shelf remark on each start.
 */
package com.sf.business.module.transfer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.text.TextUtils;

import com.sf.api.bean.GetTakeCode;
import com.sf.api.bean.PrintDeviceInfo;
import com.sf.api.bean.sendOrder.TransferBean;
import com.sf.api.bean.userSystem.BatchPrintDeviceInfo;
import com.sf.api.bean.userSystem.PrintSettingData;
import com.sf.api.bean.userSystem.SaveNoticeTimeBody;
import com.sf.api.bean.userSystem.SaveSmsSettingBean;
import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.business.module.notice.customSendTime.CustomSendTimeActivity;
import com.sf.business.module.notice.recharge.SmsRechargeActivity;
import com.sf.business.module.pickupCodePrinting.printTemplate.PrintTemplateActivity;
import com.sf.business.module.print.setting.PrintSettingActivity;
import com.sf.business.module.setting.takeNumSetting.TakeNumberSettingActivity;
import com.sf.business.scan.scanBarcode.ScanBarcodeActivity;
import com.sf.frame.base.BaseResult;
import com.sf.mylibrary.R;

import app.common.GsonUtils;
import app.common.ValidationUtils;
import app.common2.LogUtils;
import app.common2.PrefsUtils;
import app.feedback.SoundPlayer;
import app.net.ExecuteObserver;
import app.scan.model.RecognizeResult;
import app.user.UserSession;

import java.util.List;

public class TransferPresenter2 extends TransferPresenter {
    /**
     * Assigned only in requestBluetoothEnable and read nowhere else in this class.
     */
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Called from queryCustomer only when the loaded print setting has automaticPrinting == 1, so
     * the user is asked to turn Bluetooth on before scan-and-print is used.
     */
    private void requestBluetoothEnable() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // devices without Bluetooth have no default adapter
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            // Started with startActivity rather than startActivityForResult2, so the user's answer
            // never reaches onActivityResult2.
            getView().getContext().startActivity(intent);
        }
    }

    /**
     * Sends the printer model, model id and program data returned by the last transfer to the
     * model's print call, then reports success as a message and failure in a wait dialog.
     */
    private void printLabel(TransferBean transferBean) {
        getView().showLoadingDialog("打印标签");
        getModel().printLabel(transferBean.model, transferBean.modelId, null, transferBean.programData,
                new ExecuteObserver<Boolean>() {
                    @Override
                    protected void onFailure(int code, String msg) throws Exception {
                        getView().dismissLoadingDialog();
                        getView().showWaitDialog(msg);
                    }

                    @Override
                    protected void onSuccess(Boolean aBoolean) throws Exception {
                        getView().dismissLoadingDialog();
                        getView().showMessage("打印成功");
                    }
                });
    }

    /**
     * Shows the take-number rules for the given shelf text, using the model's copy when
     * copyTakeNumRules returns non-null and otherwise loading the rules first.
     */
    private void loadPrintData(String phone) {
        if (getModel().copyTakeNumRules(phone) != null) {
            getView().showTakeNumRules(getModel().copyTakeNumRules(phone));
        } else {
            getView().showLoadingDialog("加载数据...");
            // The observer is built with phone, and onSuccess casts getData() to String to repeat
            // the same copyTakeNumRules lookup after the load.
            getModel().loadTakeNumRules(new ExecuteObserver<Boolean>(phone) {
                @Override
                protected void onFailure(int code, String msg) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(msg);
                }

                @Override
                protected void onSuccess(Boolean aBoolean) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showTakeNumRules(getModel().copyTakeNumRules((String) getData()));
                }
            });
        }
    }

    /**
     * The loading dialog opened here stays up through the chained savePrintSetting call, whose
     * callbacks are the ones that dismiss it on success.
     */
    private void saveAutoPrint(boolean selectAutoPrint) {
        getView().showLoadingDialog("保存中...");
        // Only when this save succeeds is savePrintSetting run, so the device record is written
        // after the auto-print flag.
        getModel().printPickupCode(selectAutoPrint, new ExecuteObserver<Object>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage(msg);
            }

            @Override
            protected void onSuccess(Object o) throws Exception {
                savePrintSetting();
            }
        });
    }

    /**
     * Queries the shelf remark for the text in the phone field and writes result.data into the
     * remark view.
     */
    private void loadShelfNumber() {
        String phone = getView().getPhoneNo();
        // Empty input is sent as null instead of an empty string.
        if (TextUtils.isEmpty(phone)) {
            phone = null;
        }
        getModel().queryOrder(phone, new ExecuteObserver<BaseResult<String>>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(BaseResult<String> result) throws Exception {
                getView().dismissLoadingDialog();
                getView().setRemark(result.data);
            }
        });
    }

    /**
     * Looks up the take code for a waybill and shows it as shelf name and code joined by a dash,
     * e.g. shelfName "A1" and takeCode "0203" give "A1-0203".
     */
    private void loadTakeCode(String waybill) {
        getModel().getTakeCode(waybill, new ExecuteObserver<GetTakeCode>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(GetTakeCode getTakeCode) throws Exception {
                getView().dismissLoadingDialog();
                // 将取件码显示到界面上
                getView().setTakeNumber(getTakeCode.shelfName + "-" + getTakeCode.takeCode);
            }
        });
    }

    /**
     * Builds the device body from the print setting cached in the model (size, id, model, model
     * id) plus fixed values for device type, equipment type, default flag and print type, so
     * onPrintSettingChanged must store the new setting before this runs.
     */
    private void savePrintSetting() {
        PrintSettingData printSetting = getModel().getPrintSetting();
        BatchPrintDeviceInfo body = new BatchPrintDeviceInfo();
        body.printSize = printSetting.printSize;
        body.deviceType = "android";
        body.equipmentType = 2;
        body.printDefault = 1;
        body.printType = 2;
        body.id = printSetting.id;
        body.model = printSetting.model;
        body.modelId = printSetting.modelId;

        getModel().savePrintDeviceInfo(body, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage("设置成功");
            }
        });
    }

    /**
     * Both branches refocus the input after 100 ms so the next scan can be taken.
     */
    protected void handleScanResult(RecognizeResult result) {
        if (ValidationUtils.isWaybillNumber(result.text)) {
            sendFocusDelayed(100);
            // A scan equal to the waybill already shown is rejected, so the same parcel is not
            // loaded twice in a row.
            if (result.text.equals(getView().getWaybillNo())) {
                getView().showMessage("请不要扫描重复的运单");
            } else {
                SoundPlayer.getInstance().play("扫描成功");
                getView().setWaybillNo(result.text);
                // Fetching the take code here fills the take-number field for the scanned waybill
                // before submit.
                loadTakeCode(result.text);
                if (result.bitmap != null) {
                    getView().showQrCode(result.imagePath, result.bitmap);
                }
            }
        } else {
            sendFocusDelayed(100);
            getView().showMessage("请扫描正确的运单号");
        }
    }

    @Override
    public void onScanResult(RecognizeResult result) {
        // The base class handles the result first, then this class validates and loads it.
        super.onScanResult(result);
        handleScanResult(result);
    }

    /**
     * Loads the print setting and, when it is non-null, pushes its device fields into the view and
     * labels the mode: automaticPrinting == 1 shows "边扫边打", any other value shows "不打印". A null
     * setting leaves the view unchanged.
     */
    @Override
    void queryCustomer(final boolean showSelectDialog) {
        getModel().loadPrintSetting(new ExecuteObserver<PrintSettingData>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(PrintSettingData printSettingData) throws Exception {
                if(printSettingData != null) {
                    if (showSelectDialog) {
                        getView().showPrintDialog(printSettingData.automaticPrinting == 1, printSettingData.printSize, printSettingData.model);
                    }
                    // The device fields are copied one by one into a new PrintDeviceInfo, the same
                    // type that a 105 result hands to updatePrintDevice.
                    PrintDeviceInfo device = new PrintDeviceInfo();
                    device.modelId = printSettingData.modelId;
                    device.model = printSettingData.model;
                    device.deviceCode = printSettingData.deviceCode;
                    device.deviceType = printSettingData.deviceType;
                    device.id = printSettingData.id;
                    getView().updatePrintDevice(device);
                    getView().setCustomerName(printSettingData.automaticPrinting == 1 ? "边扫边打" : "不打印");
                    if(printSettingData.automaticPrinting == 1){
                        requestBluetoothEnable();
                    }
                }

            }
        });
    }

    /**
     * Type 1 loads the notice time and any other type loads the notice type; both branches then
     * show the summary built from both beans, and open the settings dialog only when
     * showSelectDialog is true.
     */
    @Override
    void selectSmsOption(int type, boolean showSelectDialog) {
        if (type == 1) {
            getView().showLoadingDialog("加载中...");
            getModel().loadNoticeTime(new ExecuteObserver<Boolean>() {
                @Override
                protected void onFailure(int code, String msg) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(msg);
                }

                @Override
                protected void onSuccess(Boolean aBoolean) throws Exception {
                    getView().dismissLoadingDialog();
                    if (showSelectDialog) {
                        getView().showNoticeSettings(type, getModel().getNoticeTimeBean(), getModel().getNoticeTypeBean());
                    }
                    getView().showNoticeSummary(getModel().getNoticeTimeBean(), getModel().getNoticeTypeBean());
                }
            });
        } else {
            getView().showLoadingDialog("加载中...");
            getModel().loadNoticeType(new ExecuteObserver<Boolean>() {
                @Override
                protected void onFailure(int code, String msg) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(msg);
                }

                @Override
                protected void onSuccess(Boolean aBoolean) throws Exception {
                    getView().dismissLoadingDialog();
                    if (showSelectDialog) {
                        getView().showNoticeSettings(type, getModel().getNoticeTimeBean(), getModel().getNoticeTypeBean());
                    }
                    getView().showNoticeSummary(getModel().getNoticeTimeBean(), getModel().getNoticeTypeBean());
                }
            });
        }
    }

    /**
     * Value "3" also opens the custom send-time screen, but the value is saved in every case; on
     * success the notice time is reloaded with selectSmsOption(1, false) so the summary refreshes
     * without reopening the dialog.
     */
    @Override
    void onNoticeTimeChanged(String selectValue) {
        if ("3".equals(selectValue)) {
            getView().launchIntent(new Intent().setClass(getView().getContext(), CustomSendTimeActivity.class));
        }
        SaveNoticeTimeBody body = new SaveNoticeTimeBody(selectValue);
        getView().showLoadingDialog("设置中...");
        getModel().saveNoticeTime(body, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean aBoolean) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage("修改成功");
                selectSmsOption(1, false);
            }
        });
    }

    /**
     * Handles only RESULT_OK results, routing by request code: 102 rule list from the shelf
     * editor, 103 remark reload, 110 scanned shelf id, 104 template name, 105 chosen print device.
     */
    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102 && data != null && data.hasExtra("intoData")) {
                // The rule list arrives as a raw List through the serializable extra and is stored
                // in the model as is.
                List items = (List) data.getSerializableExtra("intoData");
                getModel().setTakeNumRules(items);
            } else if (requestCode == 103) {
                loadShelfNumber();
            } else if (requestCode == 110 && data != null && data.hasExtra("intoData")) {
                String takeNumRuleRuleId = data.getStringExtra("intoData");
                TakeNumRuleEntity selectTakeNumRule = getModel().findTakeNumRule(takeNumRuleRuleId);
                if (selectTakeNumRule != null) {
                    // Reuses the confirm path so a scanned shelf is shown, stored and persisted
                    // exactly like one picked from the list.
                    onTakeNumRuleSelected("确认货架", selectTakeNumRule);
                } else {
                    getView().showMessage("未查找到货架号数据，请先编辑添加");
                }
            }else if(requestCode == 104 && data != null && data.hasExtra("intoData2")){
                String param = data.getStringExtra("intoData2");
                // Template display names ending in a template number are turned into size codes,
                // e.g. "50*30模板2" becomes "50*30*2"; any other string is passed to
                // updatePrintContent unchanged.
                if("40*30模板2".equals(param)){
                    param = "40*30*2";
                }else if("50*30模板2".equals(param)){
                    param = "50*30*2";
                }else if("60*40模板2".equals(param)){
                    param = "60*40*2";
                }else if("60*40模板3".equals(param)){
                    param = "60*40*3";
                }
                getView().updatePrintContent(param);
            }else if(requestCode == 105 && data != null && data.hasExtra("intoData")){
                PrintDeviceInfo deviceInfo = (PrintDeviceInfo) data.getSerializableExtra("intoData");
                if(deviceInfo != null) {
                    getView().updatePrintDevice(deviceInfo);
                }
            }
        }
    }

    /**
     * Saves the chosen SMS notice type and, on success, reloads the notice type with
     * selectSmsOption(2, false) so the summary shows the new value.
     */
    @Override
    void onNoticeTypeChanged(int selectType) {
        getView().showLoadingDialog("设置中...");
        SaveSmsSettingBean body = new SaveSmsSettingBean(selectType, 1);
        getModel().saveSmsSetting(body, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean aBoolean) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage("修改成功");
                selectSmsOption(2, false);
            }
        });
    }

    /**
     * An empty waybill stops here with a message and sends nothing.
     */
    @Override
    void submitTransfer(String waybill, boolean autoTakeCode, boolean continuousTransfer, String selectShelfNumber, String takeCode) {
        if (TextUtils.isEmpty(waybill)) {
            getView().showMessage("运单号不能为空");
            return;
        }
        TransferBean.Request body = new TransferBean.Request();
        body.mailno = waybill;
        // takeCodeType "1" lets the server assign the code; "2" sends the manual code, with shelf
        // name and id filled only when the shelf text matches a known rule, so an unknown shelf
        // still submits with just the code.
        if (autoTakeCode) {
            body.takeCodeType = "1";
        } else {
            body.takeCodeType = "2";
            TakeNumRuleEntity selectTakeCodeNumRule = getModel().findTakeNumRule(selectShelfNumber);
            if(selectTakeCodeNumRule != null) {
                body.shelfName = selectTakeCodeNumRule.getText();
                body.shelfId = selectTakeCodeNumRule.id;
            }
            body.takeCode = takeCode;
        }
        PrintSettingData printSetting = getModel().getPrintSetting();
        if(printSetting != null) {
            // printType is "1" only when automaticPrinting is 2 and "2" for every other value,
            // e.g. automaticPrinting 1 gives "2"; without a cached setting both fields stay unset.
            body.printType = printSetting.automaticPrinting != 2 ? "2" : "1";
            body.sendOrderSource = "3";
        }
        getView().showLoadingDialog("上传数据...");
        getModel().submitTransfer(body, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                // Code 501 opens a dialog whose button label "短信充值" is matched in
                // handleDialogConfirm to open the recharge screen; other errors go to a wait
                // dialog.
                if (code == 501) {
                    getView().showDialogWithButton("温馨提示", msg, "去充值", R.color.auto_sky_blue, "取消", R.color.auto_unable_text,
                            "短信充值", null, true, R.color.auto_btn_unable);
                } else {
                    getView().showWaitDialog(msg);
                }
            }

            @Override
            protected void onSuccess(Boolean aBoolean) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage("移库成功");
                getView().clearInputs();
                loadShelfNumber();
                // A label is printed only when the returned transfer carries program data;
                // otherwise a warning is shown if scan-and-print is on, using the setting captured
                // when submit began.
                TransferBean transferResult = getModel().getTransferResult();
                if(transferResult != null && !TextUtils.isEmpty(transferResult.programData)) {
                    printLabel(transferResult);
                }else{
                    if(printSetting != null && printSetting.automaticPrinting == 1) {
                        getView().showMessage("打印数据获取失败，请配置打印机");
                    }
                }
            }
        });
    }

    /**
     * Dispatches on the action label: confirm stores the shelf, scan opens the barcode scanner
     * with request 110, and edit opens the shelf editor with request 102.
     */
    @Override
    void onTakeNumRuleSelected(String action, TakeNumRuleEntity sendOrderEntity) {
        LogUtils.error(action);
        if ("确认货架".equals(action)) {
            String oldRemark = getView().getPhoneNo();
            // The shelf description is written into the phone field, which loadShelfNumber and
            // loadPrintData later read as the shelf text; a null entity gives an empty string.
            String remark = sendOrderEntity != null ? sendOrderEntity.describe : "";
            getView().setPhoneNo(remark);
            getModel().setSelectedTakeNumRule(sendOrderEntity);
            // The rule is saved as JSON under "shelf_number" plus the user name only when the text
            // changed, and initSettings reads it back under the same key.
            if (!remark.equals(oldRemark)) {
                String prefskey = "shelf_number" + UserSession.getInstance().getUserInfo().userName;
                PrefsUtils.putString(getView().getContext(), prefskey, GsonUtils.toJson(sendOrderEntity));
            }
            loadShelfNumber();
        } else if ("扫描货架".equals(action)) {
            Intent intent = new Intent(getView().getContext(), ScanBarcodeActivity.class);
            intent.putExtra("intoData", "扫描货架");
            intent.putExtra("intoData2", "请扫描货架号条形码");
            intent.putExtra("OpenCameraScanMode", true);
            getView().startActivityForResult2(110, intent);
        } else if ("编辑货架".equals(action)) {
            Intent intent = new Intent(getView().getContext(), TakeNumberSettingActivity.class);
            intent.putExtra("intoType", 1);
            getView().startActivityForResult2(102, intent);

        }
    }

    /**
     * The setting is stored in the model before saveAutoPrint because its chained savePrintSetting
     * reads the cached setting.
     */
    @Override
    void onPrintSettingChanged(PrintSettingData printSettingData) {
        getModel().setPrintSetting(printSettingData);
        saveAutoPrint(printSettingData.automaticPrinting == 1);
        getView().setCustomerName(printSettingData.automaticPrinting == 1 ? "边扫边打" : "不打印");
    }

    /**
     * Type 3 opens the template screen with the current print size, answered under request 104;
     * type 4 opens the device screen, answered under 105; other types do nothing.
     */
    @Override
    void onPrintAction(int type) {
        if(type == 3) {
            Intent intent = new Intent(getView().getContext(), PrintTemplateActivity.class);
            intent.putExtra("intoType", 2);
            PrintSettingData printSetting = getModel().getPrintSetting();
            if(printSetting != null) {
                intent.putExtra("intoData", printSetting.printSize);
            }
            getView().startActivityForResult2(104, intent);
        }else if(type == 4){
            Intent intent = new Intent(getView().getContext(), PrintSettingActivity.class);
            intent.putExtra("intoType", 2);
            getView().startActivityForResult2(105, intent);
        }
    }

    /**
     * Runs the base handling first, then opens SMS recharge only for the button label set by the
     * 501 dialog in submitTransfer.
     */
    @Override
    public void handleDialogConfirm(String btn, Object data) {
        super.handleDialogConfirm(btn, data);
        if ("短信充值".equals(btn)) {
            Intent intent = new Intent(getView().getContext(), SmsRechargeActivity.class);
            intent.putExtra("intoData", "0");
            getView().launchIntent(intent);
        }
    }

    /**
     * Puts the shelf rule saved by onTakeNumRuleSelected back into the shelf field, then opens the
     * rule list on request.
     */
    private void initSettings(boolean showSelectDialog) {
        UserSession session = UserSession.getInstance();
        // With no user info the key falls back to the bare prefix.
        String prefsKey = "shelf_number" + (session.getUserInfo() != null ? session.getUserInfo().userName : "");
        TakeNumRuleEntity savedRule = GsonUtils.fromJson(PrefsUtils.getString(getView().getContext(), prefsKey, null), TakeNumRuleEntity.class);
        // When nothing usable is stored the shelf field and model selection are left as they are.
        if (savedRule != null) {
            getView().setPhoneNo(savedRule.describe);
            getModel().setSelectedTakeNumRule(savedRule);
        }
        if (showSelectDialog) {
            loadPrintData(getView().getPhoneNo());
        }
    }

    /**
     * The intent is not read; it restores the saved shelf without a dialog, then loads notice
     * time, notice type and print setting for display.
     */
    @Override
    void loadIntentData(Intent intent) {
        initSettings(false);
        selectSmsOption(1, false);
        selectSmsOption(2, false);
        queryCustomer(false);
    }

    @Override
    void queryWaybill(String waybillNo) {
        // Typed waybills use the same take-code lookup as scanned ones, without the duplicate
        // check.
        loadTakeCode(waybillNo);
    }

    @Override
    void openScanner() {
        // Shows the take-number rule list for the current shelf text.
        loadPrintData(getView().getPhoneNo());
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Refreshes the shelf remark each time the screen starts.
        loadShelfNumber();
    }

    /**
     * Supplies the model whose cached print setting, rules and transfer result the presenter
     * methods share.
     */
    @Override
    protected TransferModel createModel() {
        return new TransferModel();
    }
}
