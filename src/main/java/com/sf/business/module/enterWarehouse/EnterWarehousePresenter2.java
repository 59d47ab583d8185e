/*
 * Drives a warehouse check-in screen: a scanned or typed waybill number is looked up through the
 * model, and the result fills the phone, contact, company, courier and pickup-code fields of the
 * view. It then submits the parcel as a SaveOrderInfo. A one-second refresh timer repeatedly calls
 * confirmEntry, which counts down the model's auto-store value on the confirm button and then
 * calls confirm() without user input. The shared scanInfo object carries the current scan between
 * the scan handlers, the lookup callbacks and submitOrder. Server error codes open dialogs whose
 * confirm and action callbacks either resubmit the same order or reset the form.
 */
package com.sf.business.module.enterWarehouse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sf.api.bean.GetLabelPrint;
import com.sf.api.bean.GetTakeCode;
import com.sf.api.bean.SaveOrderInfo;
import com.sf.api.bean.sendOrder.ExpressManInfo;
import com.sf.api.bean.sendOrder.SKSSNetworkCheckBean;
import com.sf.api.bean.userSystem.LoginBean;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.business.module.data.WebLoadData;
import com.sf.business.module.setting.takeNumSetting.TakeNumberSettingActivity;
import com.sf.business.web.WebActivity;
import com.sf.greendao.entity.ContactsBaseInfoEntity;
import com.sf.mylibrary.R;
import com.sf.uniapp.GoToUniPageUtils;

import app.contacts.repo.ContactsRepository;
import app.scan.model.RecognizeResult;
import app.ui.EventTracker;
import app.upload.ImageUploader;
import app.user.UserSession;
import app.common.CourierIcons;
import app.common.DateUtils;
import app.common.GsonUtils;
import app.common.ImageUtils;
import app.common.RxTimer;
import app.common.ValidationUtils;
import app.common.ViewUtils;
import app.feedback.VoicePlayer;
import app.network.ActivityStack;
import app.network.SessionStore;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;
import app.common2.LogUtils;
import app.common2.PrefsUtils;
import app.common2.RxUtils;

import io.reactivex.disposables.Disposable;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.util.Date;
import java.util.List;

public class EnterWarehousePresenter2 extends EnterWarehousePresenter {

    /**
     * Number of countdown ticks already shown on the confirm button. It is reset to 0 by
     * cancelTimers and whenever a new refresh timer starts.
     */
    private int tipCount = 0; // 确认入库的提示次数

    /**
     * Interval subscription created by startRefreshTimerIfNeeded; while it is active, a second
     * call does not start another timer.
     */
    private Disposable refreshTimer; // 刷新确定入仓信息
    /**
     * One-shot timer used only on the first onStart2 to fetch the initial pickup code.
     */
    private Disposable checkTimer;

    /**
     * Single mutable scan state, with waybill text, phone, contact, bitmap and scan time, shared
     * by every scan, lookup and submit path. It is reused rather than replaced, so queryScanData
     * callbacks read the same instance.
     */
    private RecognizeResult scanInfo = new RecognizeResult();

    /**
     * Set to true once the temporary-storage notice has been acknowledged or already shown today.
     * Later successes then show only a toast for the rest of this presenter's life.
     */
    private boolean temporaryStorageNotified;
    /**
     * Set to true when the user ticks "don't remind today" on the SKSS dialog, so applyScanData
     * stops showing it during this session.
     */
    private boolean skssErrorAcknowledged;
    /**
     * Loaded in handleIntent. Its userName is appended to the "shelf_number" preference key, so
     * each user keeps a separate saved shelf; without a login the plain key is used.
     */
    private LoginBean loginUser;

    /**
     * True until the first delayed pickup-code query in onStart2 has run.
     */
    private boolean firstLoad = true;

    /**
     * Persists a shelf rule chosen with saveRule=true; failures are ignored.
     */
    private void saveTakeNumRule(TakeNumRuleEntity entity) {
        getModel().saveTakeNumRule(entity, new ExecuteObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) throws Exception {
                LogUtils.error("保存成功");
            }

            @Override
            protected void onFailure(int code, String msg) throws Exception {

            }

        });
    }

    /**
     * Called every second by the refresh timer with isTips=true, and once with false on focus. It
     * either keeps the button idle, shows a countdown, or submits. Example with autoStore=3: ticks
     * 1 to 3 show "确认入仓 3", "2", "1" and raise tipCount to 3. Tick 4 finds autoStore == tipCount,
     * cancels the timer and calls confirm().
     */
    private void confirmEntry(boolean isTips) {
        String waybillNo = getView().getWaybillNo();   // 布局 - 获取运单号
        String phone = getView().getPhone();   // 布局 - 获取手机号

        // [1]条件不满足，不会触发自动入仓
        if (TextUtils.isEmpty(waybillNo) || (!ValidationUtils.isPhoneOrMaskedPhone(phone) && !getModel().isTemporaryStorage())) {
            if (!TextUtils.isEmpty(waybillNo)) {
                getView().setConfirmButton(true, "确认入仓");
            } else {
                getView().setConfirmButton(false, "确认入仓");
            }
            return;
        }

        // [2]倒计时提示入仓
        int autoStore = getModel().getAutoStoreValue(); // 提示次数，为0时直接入库
        // Reached with autoStore 0 (submit at once) or once the countdown is used up. A negative
        // autoStore, or a call with isTips=false, falls through to a plain enabled button and
        // never auto-submits.
        if (autoStore != 0 && autoStore != tipCount) {
            if (isTips && autoStore > tipCount && autoStore > 0) {// 还有提示次数
                getView().setConfirmButton(true, "确认入仓 " + (autoStore - tipCount));
                tipCount += 1;
                return;
            }
            getView().setConfirmButton(true, "确认入仓");
            return;
        }else {
            // 直接触发入仓
            cancelTimers();
            confirm();
            getView().setConfirmButton(true, "确认入仓");

        }

    }

    /**
     * Updates the scan prompt and phone input state from what is still missing. The auto-submit
     * timer runs only when both the waybill and the phone are present; otherwise the scan line is
     * hidden.
     */
    private void checkScanState(String waybillNo, String phone) {
        if (TextUtils.isEmpty(waybillNo) && TextUtils.isEmpty(phone)) {
            getView().showMessage2("请扫描整体面单");
            setPhoneEnabled(false);
        } else if (TextUtils.isEmpty(waybillNo)) {
            getView().showMessage2("请扫描运单号");
            setPhoneEnabled(false);
        } else if (TextUtils.isEmpty(phone)) {
            getView().showMessage2("请扫描手机号");
            setPhoneEnabled(true);
        } else {
            getView().showMessage2("请扫描整体面单");
            setPhoneEnabled(false);
        }


        if (!TextUtils.isEmpty(waybillNo) && !TextUtils.isEmpty(phone)) {
            startRefreshTimerIfNeeded();
        } else {
            getView().hideScanLine();
        }
    }

    private void setPhoneEnabled(boolean enabled) {
        getView().setPhoneInputState(enabled, "扫描或输入手机号");
    }

    private void showUpgradeDialog() {

        // Shows the upgrade notice only when the model reports one is needed. Its action string is
        // handled by handleDialogAction, which closes the screen, and by handleDialogConfirm,
        // which opens a web page.
        getModel().checkUpgrade(new ExecuteObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean needUpgrade) throws Exception {
                if (needUpgrade) {
                    getView().showNoticeDialog("温馨提示", "请升级后使用：驿收发已全面升级为驿小店，入库扫描更快更准，更多操作请升级驿小店后使用", "前往", R.color.auto_gray_AAAAAA, "关闭", R.color.auto_gray_AAAAAA, "version_upgrde_3.0", null, false, R.color.auto_btn_unable, false);
                }
            }

            @Override
            protected void onFailure(int code, String msg) throws Exception {

            }
        });
    }

    /**
     * Clears the scan state, the selected company and the model's scan data, and disables the
     * confirm button. loadCompanyList=true also clears the shown courier and asks the model to
     * refetch couriers. That path is used after a successful save and after the "remove and
     * continue" dialog buttons.
     */
    private void resetOrder(boolean showConfirm, boolean loadCompanyList) {
        scanInfo.clear();
        getModel().setExpressCompany(null);
        if (loadCompanyList) {
            getView().showCourier("", null);
            getModel().getExpressManList();
        }
        getView().resetForm(showConfirm); // 布局 - 重置
        getModel().clearScanData();
        getView().setConfirmButton(false, "确认入仓"); // 布局 - 禁用确认入仓
        getView().setPhoneInputState(true, "扫描或输入手机号"); // 布局 - 电话输入框的输入状态，提示
        getView().hideScanLine();
    }

    /**
     * ----通知Model----
     * 查询取件码
     */
    private void queryTakeCode() {

        // The current shelf input is sent along, so the returned code belongs to that shelf. An
        // empty or missing takeCode clears the code field instead of leaving an old value.
        getModel().loadTakeCode(getView().getCompanyInput(), new ExecuteObserver<GetTakeCode>() {

            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage(msg);
                getView().hideScanLine();
            }

            @Override
            protected void onSuccess(GetTakeCode getTakeCode) throws Exception {
                getView().dismissLoadingDialog();
                getView().hideScanLine();
                String takeCode = "";
                if (!TextUtils.isEmpty(getTakeCode.takeCode)) {
                    takeCode = getTakeCode.takeCode;
                }
                getView().setInputCode(takeCode);
            }

        });

    }

    /**
     * 防连扫
     */
    private boolean canScanNewOrder() {
        // Blocks a new order for 2000 ms after the last one while scanInfo.text is still set.
        // Example: previous scanTime 10000 and now 11500 gives 1500 < 2000, so the scan is
        // refused; at 12000 it is accepted.
        return TextUtils.isEmpty(scanInfo.text) || System.currentTimeMillis() - scanInfo.scanTime >= 2000;
    }

    /**
     * ----通知Model----
     * 物流公司 - 查询
     */
    private void loadExpressCompanies(boolean showDialog) {

        // showDialog is also passed to the observer as its data; onSuccess reads it back through
        // getData() to decide whether to open the picker.
        if (showDialog) {
            getView().showLoadingDialog("获取数据...");
        }

        getModel().loadExpressCompanyList(new ExecuteObserver<List<QueryExpressCompanyList>>(showDialog) {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage(msg);
            }

            @Override
            protected void onSuccess(List<QueryExpressCompanyList> queryExpressCompanyLists) throws Exception {

                getView().dismissLoadingDialog();
                // 点击选择公司，才有弹窗
                if ((Boolean) getData()) {
                    getView().showExpressCompanyDialog(queryExpressCompanyLists, getModel().getExpressCompany());
                }

            }
        });

    }

    /**
     * 面单信息 呈现到UI布局
     */
    private void applyScanData(DalsaVioUiData uiData) {

        // Becomes true only for a temporary-storage parcel whose response asks for no phone. It
        // then disables the phone input instead of filling it.
        boolean doNotFillPhone = false;

        // [1]图运单 - 显示快递员名称、面单图片
        RecognizeResult tempScan = this.scanInfo;
        if (tempScan.pictureFlag && ImageUtils.isBitmapValid(tempScan.bitmap)) {
            getView().showCourierCard(true, tempScan.courierName, tempScan.bitmap);
        }

        // [2] 显示运单号
        getView().setWaybillNo(this.scanInfo.text);

        // 地址提示
        if (!TextUtils.isEmpty(uiData.address)) {
            getView().setTip(true, uiData.address);
        }else {
            getView().setTip(false, "");
        }

        // 取件码
        if (TextUtils.isEmpty(getView().getInputCode()) && !TextUtils.isEmpty(uiData.takeCode)) {
            getView().setInputCode(uiData.takeCode);
        }

        // [7] 校验 - 物流公司、第三方拦截状态
        if (getModel().getExpressCompany() != null) {

            // 校验 - 运单号与物流公司
            onCompanySelected(getModel().getExpressCompany(), -1);
            if (getModel().getExpressCompany().isSF()) {
                getView().setActionVisible(false);
            } else {
                getView().setActionVisible(true);

                if (!TextUtils.isEmpty(uiData.expressManName)) {
                    getView().showCourier(uiData.expressManName, CourierIcons.resolveImagePath(uiData.companyNameUrl));
                }
            }
            // The company is marked confirmed only when isSF() or isFW() is true; any other
            // company stays unconfirmed.
            if (getModel().getExpressCompany().isSF() || getModel().getExpressCompany().isFW()) {
                getView().setCompanyConfirmed(true);
            } else {
                getView().setCompanyConfirmed(false);
            }

            // 校验 - 第三方拦截状态
            if ("1".equals(uiData.isInputTemporaryStorage)) {// 入库暂存
                if (getModel().getExpressCompany() != null && !TextUtils.isEmpty(uiData.inputTemporaryStorageTip)) {
                    getView().showMessage(uiData.inputTemporaryStorageTip);
                }
                doNotFillPhone = "2".equals(uiData.needInputTemporaryStorageTel); // 是否不填入手机号
            }

            // 显示SKSS异常对话框
            SKSSNetworkCheckBean networkcheck = uiData.skssNetworkCheckDTO;
            // The dialog is suppressed after this session's acknowledgement and on any day the
            // "SKSS_CODE_ERROR" timestamp was saved. The timestamp is written only when the user
            // ticks the box in onInfoConfirmed. A missing preference defaults to 0, which is never
            // the same day, so the first result always shows it.
            if (networkcheck != null && "1".equals(networkcheck.checkResultFlag) && !skssErrorAcknowledged) {
                long lastShownTime = PrefsUtils.getLong(ActivityStack.getInstance().getAppContext(), "SKSS_CODE_ERROR", 0L);// 获取上次弹提示的时间
                // 不是同一天就提示
                if (DateUtils.daysBetween(new Date(lastShownTime), new Date()) != 0) {
                    String msg = uiData.skssNetworkCheckDTO.msgContent + "\n" + ViewUtils.colorText("(如未修改正确，将无佣金)", R.color.auto_red_FF510D);
                    getView().showInfoDialog(uiData.skssNetworkCheckDTO.msgTitle, msg, false, "SKSS异常");
                }
            }

        } else {
            getView().showMessage("物流公司匹配失败，请选择");
            doNotFillPhone = false;
        }

        // [8]处理手机号状态
        if (!doNotFillPhone) {
            // The phone returned by the server takes priority over the one read from the label;
            // the label phone is used only when the server has none. Either way the number is
            // spoken digit by digit.
            if (!TextUtils.isEmpty(uiData.tel)) {
                this.scanInfo.phone = uiData.tel;
                if (!TextUtils.isEmpty(uiData.contact)) {
                    getView().fillCustomer(uiData.tel, uiData.contact);
                } else {
                    getView().setPhone(uiData.tel);
                }
                VoicePlayer.getInstance().speakSpelled(this.scanInfo.phone);
                getView().hideLoading();

            } else if (!TextUtils.isEmpty(this.scanInfo.phone)) {
                if (!TextUtils.isEmpty(uiData.contact)) {
                    getView().fillCustomer(this.scanInfo.phone, uiData.contact);
                } else {
                    getView().setPhone(this.scanInfo.phone);
                }
                VoicePlayer.getInstance().speakSpelled(this.scanInfo.phone);
            } else {
                getView().setPhoneInputState(true, "扫描或输入手机号");
            }
        } else {
            getView().setPhoneInputState(false, "无法获取手机号");
            getView().hideLoading();
        }

        // Reads the fields back from the view, because the phone may just have been set above, and
        // recomputes the prompt.
        checkScanState(getView().getWaybillNo(), getView().getPhone());

        startRefreshTimerIfNeeded();

        EventTracker.trackWaybillScan(uiData.isSf());
    }

    private void printLabel(String model, String modelId, String logisticsCompanyName, String programData) {
        getView().showLoadingDialog("打印标签...");
        // Sends the print template returned by a save. Failures open a wait dialog rather than a
        // toast, so the user notices that no label came out.
        getModel().printLabel(model, modelId, logisticsCompanyName, programData, new ExecuteObserver<Boolean>() {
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
     * ----通知Model----
     * 快递员 - 查询
     *
     * @param showDialog
     */
    private void loadExpressManList(boolean showDialog) {

        // Same pattern as loadExpressCompanies: the Boolean flag travels as observer data, and
        // only a user click (true) opens the selection dialog.
        getModel().loadExpressManList(new ExecuteObserver<Boolean>(showDialog) {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean aBoolean) throws Exception {
                getView().dismissLoadingDialog();
                // 点击快递员可以选择，才有弹窗
                if ((Boolean) getData()) {
                    getView().showExpressManDialog(getModel().markSelectedExpressMan());
                }

            }

        });
    }

    /**
     * ----通知Model----
     * 加载货架数据
     */
    private void loadShelfData() {

        // The shelf rules are fetched once and then cached in the model; later clicks reuse them
        // without a request.
        if (getModel().getTakeNumRules() != null) {// 已有数据
            applyShelfData();// 显示弹窗
        } else {
            // 暂无数据
            getView().showLoadingDialog("加载数据...");

            getModel().loadTakeNumRules(new ExecuteObserver<Boolean>() {
                @Override
                protected void onFailure(int code, String msg) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(msg);
                }

                @Override
                protected void onSuccess(Boolean aBoolean) throws Exception {
                    getView().dismissLoadingDialog();
                    applyShelfData();
                }

            });
        }
    }

    /**
     * ----通知Model----
     * 面单信息 - 查询
     *
     * @param scanInfo 从面单 / 取件码 识别出来的信息
     */
    private void queryScanData(RecognizeResult scanInfo) {

        getView().showLoadingDialog("获取数据...");

        // The RecognizeResult is passed as observer data, but both callbacks work through the
        // presenter's own scanInfo field.
        getModel().loadDalsaVioData(scanInfo.text, new ExecuteObserver<DalsaVioUiData>(scanInfo) {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().hideLoading();

                // The phone and contact are cleared before the reset, so a failed lookup does not
                // leave a number that the timer could submit with the next waybill.
                EnterWarehousePresenter2.this.scanInfo.phone = null;
                EnterWarehousePresenter2.this.scanInfo.contact = null;
                resetOrder(false, false);
                // 异常
                if (code == -10008) {
                    getView().showWaitDialog(msg);
                } else if (code == 600) {// 网点信息不正确
                    getView().showAlertDialog("温馨提示", "您的网点工号、代理编码不正确，请修正后才能进行顺丰件入库", "去修改", R.color.auto_sky_blue, "", R.color.auto_unable_text, "修改网点信息", null, false);
                } else {
                    getView().showMessage(msg);
                }
            }

            @Override
            protected void onSuccess(DalsaVioUiData data) throws Exception {
                getView().dismissLoadingDialog();
                applyScanData(data);
            }

        });

    }

    /**
     * 呈现货架数据
     */
    private void applyShelfData() {
        // Marks the rule matching the current shelf input before the list is shown, so the dialog
        // opens on the selected entry.
        getModel().selectTakeNumRule(getView().getCompanyInput());
        getView().showTakeNumRules(getModel().getTakeNumRules());
    }


    /**
     * 停止自动入库的倒计时
     */
    private void cancelTimers() {
        // Only the refresh timer is stopped; checkTimer is left alone. Resetting tipCount makes
        // the next countdown start from the full autoStore value.
        RxUtils.dispose(refreshTimer);
        tipCount = 0;
    }

    /**
     * Stores the submitted phone, contact and address as a local contact after a successful save.
     */
    private void saveContact(SaveOrderInfo orderInfo) {
        ContactsBaseInfoEntity entity = new ContactsBaseInfoEntity();
        entity.setTel(orderInfo.phone);
        entity.setContact(orderInfo.concat);
        entity.setAddress(orderInfo.address);
        ContactsRepository.getInstance().saveContact(entity);
    }

    /**
     * -----------------通知model去提交数据--------------，更新本地数据库；
     * @param orderInfo
     * @param submitData
     */
    private void submitOrder(SaveOrderInfo orderInfo, boolean submitData) {
        getView().showLoadingDialog("提交数据...");

        RecognizeResult tempScan = this.scanInfo;
        // The bitmap is taken out of scanInfo and saved once, and its returned name goes into
        // inputCosKey. A resubmitted order keeps that key and finds no bitmap left, so the picture
        // is not saved twice.
        Bitmap bmp = tempScan.bitmap;
        if (bmp != null) {
            tempScan.bitmap = null;
            ImageUploader loader = ImageUploader.getInstance();
            String picName = loader.saveAndGetName(bmp, tempScan.text, tempScan.phone);
            orderInfo.inputCosKey = picName;
        }
        getModel().saveOrder(orderInfo, submitData, new ExecuteObserver<SaveOrderInfo.Result>(orderInfo) {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();

                // Codes -10003, 601 and 603 open dialogs that carry this order as data, so their
                // confirm button can resubmit it unchanged. The other button resets the form
                // through handleDialogAction. 700 opens a settings dialog that carries no order.
                if (code == -10003) {
                    SaveOrderInfo tempOrder = (SaveOrderInfo) getData();
                    getView().showAlertDialog("温馨提示", msg, "继续入库", R.color.auto_sky_blue, "移除该件并继续", R.color.auto_black, "特殊客户", tempOrder, false);
                } else if (code == 600) {
                    getView().showAlertDialog("温馨提示", "您的网点工号、代理编码不正确，请修正后才能进行顺丰件入库", "去修改", R.color.auto_sky_blue, "", R.color.auto_unable_text, "修改网点信息", null, false);
                } else if (code == 601) {
                    SaveOrderInfo tempOrder = (SaveOrderInfo) getData();
                    getView().showAlertDialog("温馨提示", msg, "继续入库", R.color.auto_sky_blue, "移除该件并继续", R.color.auto_unable_text, "物流公司拦截", tempOrder, false);
                } else if (code == 700) {
                    getView().showAlertDialog("温馨提示", msg, "去设置", R.color.auto_sky_blue, "取消", R.color.auto_unable_text, "丰网强制发送短信", null, false);
                } else if (code == 603) {
                    SaveOrderInfo tempOrder = (SaveOrderInfo) getData();
                    getView().showAlertDialog("温馨提示", msg, "继续入库", R.color.auto_sky_blue, "移除该件并继续", R.color.auto_black, "极兔特殊件", tempOrder, false);
                } else {
                    getView().showMessage(msg);
                }
            }

            @Override
            protected void onSuccess(SaveOrderInfo.Result saveOrderInfo) throws Exception {
                getView().dismissLoadingDialog();

                SaveOrderInfo tempOrder = (SaveOrderInfo) getData();
                // For a temporary-storage order with a remark, the remark is shown once per day as
                // a dialog and as a toast after that. Both the session flag and the
                // "INPUT_TEMPORARY_STORAGE_TIME" timestamp, written when the box is ticked, lead
                // to the toast.
                if ("1".equals(tempOrder.isInputTemporaryStorage) && !TextUtils.isEmpty(saveOrderInfo.remark)) {

                    if (temporaryStorageNotified) {
                        getView().showMessage(saveOrderInfo.remark);
                    } else {

                        long lastShownTime = PrefsUtils.getLong(ActivityStack.getInstance().getAppContext(), "INPUT_TEMPORARY_STORAGE_TIME", 0L);// 上次弹窗显示的时间
                        // 不是同一天就提示
                        if (DateUtils.daysBetween(new Date(lastShownTime), new Date()) != 0) {
                            getView().showInfoDialog("第三方服务异常", saveOrderInfo.remark, true, "入库暂存");
                        } else {
                            temporaryStorageNotified = true;
                            getView().showMessage(saveOrderInfo.remark);
                        }

                    }
                } else if (!TextUtils.isEmpty(saveOrderInfo.remark)) {
                    getView().showWaitDialog(saveOrderInfo.remark);
                } else {
                    getView().showMessage("入库成功");
                }

                // The contact is saved before resetOrder clears the view; the contact values come
                // from tempOrder, not from the view.
                saveContact(tempOrder);
                resetOrder(true, true);

                // Fetches the pickup code for the next parcel right after the reset has cleared
                // the field.
                queryTakeCode();

                getView().trackEvent("入库成功");

                GetLabelPrint labelPrint = saveOrderInfo.printDTO;
                // A label is printed automatically only when automaticPrinting is 1 and printDTO
                // is present.
                if (saveOrderInfo.automaticPrinting == 1 && labelPrint != null) {
                    printLabel(labelPrint.model, labelPrint.modelId, "", labelPrint.programData);
                }

            }

        });
    }

    @Override
    protected EnterWarehouseModel createModel() {
        return new EnterWarehouseModel();
    }

    /**
     * Handles a follow-up scan of the same label that is meant to supply the phone. A different
     * waybill is refused with both numbers in the message, and nothing changes when the view
     * already holds a valid phone.
     */
    @Override
    protected void onScanResult(RecognizeResult result) {
        String waybill = result.text;
        LogUtils.error("onScannedPhone--->" + waybill + " , " + result.phone + " , " + result.contact);

        String viewWaybill = getView().getWaybillNo();
// 单号不匹配
        if (!waybill.equals(viewWaybill)) {
            getView().hideScanLine();
            getView().showMessage(String.format("扫描面单[%s]与当前面单[%s]不一致,请重置后再扫描", waybill, viewWaybill));
            return;
        }
// 已录入手机号
        if (viewWaybill.contains(result.phone) || ValidationUtils.isPhoneOrMaskedPhone(getView().getPhone())) {
            getView().hideScanLine();
            return;
        }

        this.scanInfo.phone = result.phone;
        this.scanInfo.contact = result.contact;
        this.scanInfo.courierName = result.courierName;
        this.scanInfo.extraCode = result.extraCode;
        getView().setPhone(this.scanInfo.phone);
        VoicePlayer.getInstance().speakSpelled(this.scanInfo.phone);
        checkScanState(getView().getWaybillNo(), getView().getPhone());
    }

    /**
     * Idempotent: an active timer is kept as it is, so repeated calls from applyScanData and
     * checkScanState do not restart the countdown. A new timer resets tipCount and ticks every
     * 1000 ms.
     */
    public void startRefreshTimerIfNeeded() {
        if (RxUtils.isActive(refreshTimer))
            return;

        tipCount = 0;
        refreshTimer = RxTimer.interval(1000, tick -> confirmEntry(true));
    }

    /**
     * ----暴露给View调用的方法----
     */

    @Override
    void openCompanySelector() {

        // The company list is cached in the model after the first load; the picker opens straight
        // away when the list is not empty.
        if (CollectionUtils.isEmpty(getModel().getExpressCompanyList())) {
            loadExpressCompanies(true);
        } else {
            // 以前查询过公司，不需要再查询了
            getView().showExpressCompanyDialog(getModel().getExpressCompanyList(), getModel().getExpressCompany());
        }
    }

    @Override
    void clearCompany() {
        getView().setCompanyInput("");
        // Clears both the view and the saved shelf for this user, so handleIntent does not restore
        // the shelf next time.
        PrefsUtils.putString(getView().getContext(), loginUser != null ? "shelf_number" + loginUser.userName : "shelf_number", "");
    }

    /**
     * Validates in a fixed order and stops at the first problem: the waybill, the phone (skipped
     * for temporary storage), the company, then the pickup code. Each check shows a message and
     * returns without submitting.
     */
    @Override
    void confirm() {


        LogUtils.error("确认入仓---------");

        String waybillNo = getView().getWaybillNo();
        String phone = getView().getPhone();
        String takeCode = getView().getInputCode();
        String consignee = getView().getCustomerName();
        if (TextUtils.isEmpty(waybillNo)) {
            getView().showMessage("请扫描或输入运单号");
            return;
        }
        if (!getModel().isTemporaryStorage() && !ValidationUtils.isPhoneOrMaskedPhone(phone)) {
            getView().showMessage("请扫描或填写正确的手机或电话号码");
            return;
        }
        if (getModel().getExpressCompany() == null) {
            getView().showMessage("物流公司不能为空，请选择");
            return;
        }
        if (TextUtils.isEmpty(takeCode)) {
            getView().showMessage("请输入客户取件码");
            return;
        }

        SaveOrderInfo orderInfo = new SaveOrderInfo();
        orderInfo.mailno = waybillNo;
        orderInfo.phone = phone;
        orderInfo.concat = consignee;
        orderInfo.expressId = getModel().getExpressCompany().expressId;
        orderInfo.expressName= getModel().getExpressCompany().logisticsCompanyName;

        // The shelf input is used as a prefix. Example: shelf "A1" and code "0005" give takeCode
        // "A1-0005" with shelfName "A1"; an empty shelf leaves the code unchanged.
        String cabinet = getView().getCompanyInput();
        if (!TextUtils.isEmpty(cabinet))
            takeCode = cabinet + "-" + takeCode;

        orderInfo.shelfName = cabinet;
        orderInfo.takeCode = takeCode;

        submitOrder(orderInfo, true);
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // Request 101 comes from onSelectTypeClicked; request 102 returns a chosen contact as a
        // JSON extra.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // 取件码编码
            if (data != null && data.hasExtra("intoData")) {
                List<TakeNumRuleEntity> rules = (List<TakeNumRuleEntity>) data.getSerializableExtra("intoData");
                // When the model reports the current shelf as cleared by the new rules, the shelf
                // input and its saved preference are emptied too.
                boolean cleared = getModel().addTakeNumRules(rules, getView().getCompanyInput());
                if (cleared) {
                    getView().setCompanyInput("");
                    PrefsUtils.putString(getView().getContext(), loginUser != null ? "shelf_number" + loginUser.userName : "shelf_number", "");
                }
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {// 选择联系人
            if (data != null && data.hasExtra("intoData")) {
                ContactsBaseInfoEntity info = GsonUtils.getObjectExtra(data, "intoData", ContactsBaseInfoEntity.class);
                if (info != null) {
                    getView().fillCustomer(info.getTel(), info.getContact());
                }
            }
        }
    }

    /**
     * A null item clears the shown courier; the model is updated in both cases.
     */
    @Override
    void onExpressManSelected(ExpressManInfo item) {

        if (item != null) {
            getView().showCourier(item.name, item.getIconUrl());
        } else {
            getView().showCourier("", null);
        }

        getModel().setExpressMan(item);

    }

    /**
     * 货架码被选中
     *
     * @param saveRule true：保存该规则
     * @param entity
     */
    @Override
    void onTakeNumRuleSelected(boolean saveRule, TakeNumRuleEntity entity) {
        // A rule whose text equals the current shelf is ignored, which avoids a useless
        // pickup-code query.
        String currCode = getView().getCompanyInput();
        // 如果选择的取件码是当前取件码，则不用设置
        if (!TextUtils.isEmpty(currCode) && currCode.equals(entity.getText())) {
            getView().hideScanLine();
            return;
        }

        // The shelf input shows the rule's describe value; the same value is saved under the
        // per-user key and then used by queryTakeCode.
        getView().setCompanyInput(entity.describe);

        PrefsUtils.putString(getView().getContext(), loginUser != null ? "shelf_number" + loginUser.userName : "shelf_number", entity.describe);

        queryTakeCode();

        if (saveRule) {
            saveTakeNumRule(entity);
        }
    }

    /**
     * 入仓数量自动提示
     *
     * @param isFocused
     */
    @Override
    void onFocusChanged(boolean isFocused) {
        // When the field gains focus, the countdown is stopped and confirmEntry runs with
        // isTips=false. That can submit only when autoStore is 0; otherwise the button is just
        // re-enabled without a countdown.
        if (isFocused) {
            cancelTimers();
            confirmEntry(false);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Runs after the parent's teardown; handleIntent calls cancel() on the same uploader when
        // the screen starts.
        ImageUploader.getInstance().loadPendingFiles();
    }

    /**
     * ----Activity后续回调----
     */
    @Override
    void handleIntent(Intent intent) {
        // Setup order matters: the user is loaded before the shelf preference key is built from
        // userName. Couriers are preloaded only for non-estate users, who are also the only ones
        // shown the courier actions.
        showUpgradeDialog();

        VoicePlayer.getInstance().speak("");
        ImageUploader.getInstance().cancel();
        loginUser = SessionStore.getLoginBean();
        String cabinetName = PrefsUtils.getString(getView().getContext(), loginUser != null ? "shelf_number" + loginUser.userName : "shelf_number", null);

        if (!TextUtils.isEmpty(cabinetName)) {
            getView().setCompanyInput(cabinetName);
        }

        if (UserSession.getInstance().isEstateBusiness()) {
            getView().setActionVisible(false);
        } else {
            getView().setActionVisible(true);
            loadExpressManList(false);
        }

        getView().setCompanyConfirmed(false);
        // The company list is loaded silently (false), so a later tap on the selector can open the
        // picker without waiting.
        loadExpressCompanies(false);
        getView().setScanEnabled(true);

        getView().showMessage2("请扫描整体面单");

    }

    /**
     * 扫描入仓相关弹窗回调
     */
    @Override
    public void handleDialogAction(String action, Object data) {

        // Handles the secondary button of the order-carrying dialogs: the parcel is dropped with a
        // full reset, including the courier reload.
        super.handleDialogAction(action, data);

        if ("特殊客户".equals(action)) {
            resetOrder(false, true);
        } else if ("极兔特殊件".equals(action)) {
            resetOrder(false, true);
        } else if ("物流公司拦截".equals(action)) {
            resetOrder(false, true);
        } else if ("version_upgrde_3.0".equals(action)) {
            getView().closeActivity();
        }
    }

    /**
     * 失去焦点，手机号进行赋值
     *
     * @param phone
     */
    @Override
    void onPhoneChanged(String phone) {
        // An empty phone means the field was cleared, so the state is re-checked to stop the timer
        // and update the prompt. A different non-empty phone replaces the stored one and drops the
        // old contact; the same phone changes nothing.
        if (TextUtils.isEmpty(phone)) {// 点击 - 重置 | 清空手机号
            this.scanInfo.phone = null;
            this.scanInfo.contact = null;
            checkScanState(getView().getWaybillNo(), phone);
        } else if (!phone.equals(this.scanInfo.phone)) {// 运单对应的是新的手机号
            this.scanInfo.phone = phone;
            this.scanInfo.contact = null;
        }
    }

    /**
     * 扫描入仓相关弹窗回调
     */
    @Override
    public void handleDialogConfirm(String action, Object data) {

        // The three order-carrying actions resubmit the SaveOrderInfo kept in the dialog with
        // submitData=false. The 603 one first sets jtExpressInterception to "2".
        super.handleDialogConfirm(action, data);

        if ("重置运单".equals(action)) {
            resetOrder(false, false);
        } else if ("特殊客户".equals(action)) {
            submitOrder((SaveOrderInfo) data, false);
        } else if ("极兔特殊件".equals(action)) {
            ((SaveOrderInfo) data).jtExpressInterception = "2";
            submitOrder((SaveOrderInfo) data, false);
        } else if ("物流公司拦截".equals(action)) {
            submitOrder((SaveOrderInfo) data, false);
        } else if ("修改网点信息".equals(action)) {
            // Navigation goes through a mini-program event and then closes this screen; if the
            // event call throws, the exception is printed and the screen stays open.
            try {
                DCUniMPSDK.getInstance().sendUniMPEvent("goShopInfoPage", "goShopInfoPage");
                getView().closeActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("version_upgrde_3.0".equals(action)) {
            WebLoadData webView = new WebLoadData();
            webView.url = "https://portal.example/web/#/h5/guide";
            webView.title = "版本更新";
            Intent intent = new Intent(getView().getContext(), WebActivity.class);
            intent.putExtra("intoData", webView);
            getView().launchIntent(intent);

        } else if ("丰网强制发送短信".equals(action)) {
            try {
                DCUniMPSDK.getInstance().sendUniMPEvent("goSmsSettingPage", "goSmsSettingPage");
                getView().closeActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * @param action     入库暂存 | SKSS异常
     * @param firstPress
     * @param checked    true：今天不再提示
     */
    @Override
    void onInfoConfirmed(String action, boolean firstPress, boolean checked) {
        // checked=true stores today's time under the action's preference key and sets the session
        // flag, which silences the prompt for the rest of the day. For temporary storage, a press
        // with firstPress false also opens the temporary-storage page and closes this screen when
        // the event was sent.
        if ("入库暂存".equals(action)) {

            if (checked) {
                // 今天已经处理过!
                long currentTime = System.currentTimeMillis();
                PrefsUtils.putLong(ActivityStack.getInstance().getAppContext(), "INPUT_TEMPORARY_STORAGE_TIME", currentTime);
                temporaryStorageNotified = true;
            }

            if (!firstPress) {
                if (GoToUniPageUtils.sendUniMPEvent("goInputTemporaryPage")) {
                    getView().closeActivity();
                }
            }
        } else if ("SKSS异常".equals(action)) {
            if (checked) {
                // 今天已经处理过!
                long currentTime = System.currentTimeMillis();
                PrefsUtils.putLong(ActivityStack.getInstance().getAppContext(), "SKSS_CODE_ERROR", currentTime);
                skssErrorAcknowledged = true;
            }
        }
    }

    /**
     * 失去焦点，运单号进行赋值
     *
     * @param waybillNo
     */
    @Override
    void onWaybillChanged(String waybillNo) {
        // Each branch ends in checkScanState with the typed value. Invalid numbers and numbers
        // starting with "SF960" clear the form.
        if (TextUtils.isEmpty(waybillNo)) {  // 清空运单号，就会重置
            scanInfo.text = waybillNo;
            resetOrder(false, false);
        } else if (!ValidationUtils.isWaybillNumber(waybillNo)) {  // 运单号不正确
            getView().showMessage("请输入正确的运单号");
            resetOrder(false, false);
        } else if (waybillNo.startsWith("SF960")) {
            getView().showMessage("顺丰不允许此类快件交接驿站，请交还给顺丰小哥");
            resetOrder(false, false);
        } else {
            // Only a number different from the stored one triggers a lookup. The bitmap is dropped
            // because a typed number no longer matches the earlier picture.
            if (scanInfo != null && !waybillNo.equals(this.scanInfo.text)) {
                scanInfo.text = waybillNo;
                scanInfo.bitmap = null;
                queryScanData(scanInfo);
            }
        }
        checkScanState(waybillNo, getView().getPhone());
    }

    /**
     * 重置面单
     */
    @Override
    void onReset() {
        getView().showConfirmDialog("提示", "确定重置运单数据？", "确定", R.color.auto_sky_blue,
                "取消", R.color.auto_black, "重置运单", null);
    }

    @Override
    public void onStart2() {
        super.onStart2();

        // On the first start, the pickup-code query is delayed through RxTimer.schedule. Later
        // starts query only while no waybill is shown, so a code already filled for the current
        // parcel is not replaced.
        if (firstLoad && !RxUtils.isActive(checkTimer)) {
            checkTimer = RxTimer.schedule(1, 600, tick -> {
                firstLoad = false;
                // 查询取件码
                queryTakeCode();
            });
        }else if (!firstLoad && TextUtils.isEmpty(getView().getWaybillNo())) { //  当前布局没有运单号
            // 查询取件码
            queryTakeCode();
        }
    }

    /**
     * ----通知Presenter去处理----
     * 面单扫描结果 分发
     *
     * @param result 扫描识别的结果
     */
    @Override
    void handleScanResult(RecognizeResult result) {
        // Routes a camera result: when isFlashSupported() is true the text is treated as a shelf
        // barcode; otherwise it is checked as a waybill.
        String waybill = result.text;
        LogUtils.error("onScanned--->" + waybill + " , " + result.phone);

        if (getView().isFlashSupported()) {// 扫描结果
            // A valid plate code becomes the current shelf without being saved as a rule
            // (saveRule=false).
            if (ValidationUtils.isPlateCode(waybill)) {
                cancelTimers();
                onTakeNumRuleSelected(false, new TakeNumRuleEntity(waybill));
            } else {
                getView().showMessage("请扫描正确的货架号条码");
                getView().hideScanLine();
            }
        } else if (result.text.startsWith("SF960")) {
            getView().showMessage("顺丰不允许此类快件交接驿站，请交还给顺丰小哥");
            getView().hideScanLine();
        } else if (ValidationUtils.isWaybillNumber(waybill)) {

                // A new order starts only when the view has no waybill and the 2000 ms guard
                // allows it. Otherwise the current prompt is just refreshed.
                if (TextUtils.isEmpty(getView().getWaybillNo()) && canScanNewOrder()) {
                    cancelTimers();
                    this.scanInfo.text = waybill;
                    this.scanInfo.pictureFlag = result.pictureFlag;
                    // 运单号不能包含手机号
                    if (ValidationUtils.isPhoneOrMaskedPhone(result.phone) && !waybill.contains(result.phone)) {
                        this.scanInfo.phone = result.phone;
                        this.scanInfo.contact = result.contact;
                        this.scanInfo.extraCode = result.extraCode;
                    }
                    this.scanInfo.courierName = result.courierName;
                    this.scanInfo.bitmap = result.bitmap;
                    this.scanInfo.scanTime = System.currentTimeMillis();
                    queryScanData(this.scanInfo);
                } else {
                    checkScanState(getView().getWaybillNo(), getView().getPhone());
                }


        } else {
            getView().hideScanLine();
            getView().showMessage("请扫描正确的运单号");
        }
    }

    @Override
    public void cancelTasks() {
        // Stops the refresh timer and the one-shot pickup-code timer together with the parent's
        // tasks.
        super.cancelTasks();
        cancelTimers();
        RxUtils.dispose(checkTimer);
        RxUtils.dispose(refreshTimer);
    }

    /**
     * 选中物流公司
     */
    @Override
    void onCompanySelected(QueryExpressCompanyList item, int pos) {
        // Courier actions are hidden when isSF() is true, matching the same rule in applyScanData.
        if (item.isSF()) {
            getView().setActionVisible(false);
        } else {
            getView().setActionVisible(true);
        }

        getModel().setExpressCompany(item);

        String imageUrl = CourierIcons.buildImagePath(item.logisticsCompanyImg);
        getView().showCompany(imageUrl, item.logisticsCompanyName);
    }

    /**
     * 选择货架号类型
     */
    @Override
    void onSelectTypeClicked(int type) {

        // Choosing a shelf stops any running auto-submit countdown first. Type 1 opens the rule
        // settings (request 101); any other type shows the cached or freshly loaded rules.
        cancelTimers();

        if (type == 1) {
            Intent intent = new Intent(getView().getContext(), TakeNumberSettingActivity.class);
            getView().startActivityForResult2(101, intent);
        } else {
            // 点击选择货架号输入框，才有弹窗
            loadShelfData();
        }
    }

    /**
     * 选择快递员
     */
    @Override
    void onCourierClicked() {
        // Reuses the courier list already in the model; only when markSelectedExpressMan returns
        // null is the list fetched again, with the dialog flag set.
        if (getModel().markSelectedExpressMan() != null) {
            getView().showExpressManDialog(getModel().markSelectedExpressMan());
        } else {
            loadExpressManList(true);
        }
    }

    @Override
    public float getScanScale() {
        return 1.9f;
    }
}
