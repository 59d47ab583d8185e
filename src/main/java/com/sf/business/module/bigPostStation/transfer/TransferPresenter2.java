/*
 * Runs the pre-entry scanning page on top of TransferModel, with scanMode choosing the server
 * calls. handleIntent picks a mode, and onPopupItemSelected applies it, loads earlier scans and
 * sets up the view; then initNetworkList loads the stations. A scan is checked and deduplicated,
 * usually completed by queryWaybill (sometimes through a manual-input dialog), then uploaded. In
 * scanMode 1 its photo may then be uploaded. Dialogs report back through tag strings handled in
 * onDialogConfirm and handleDialogConfirm, and confirm submits the whole list and clears the
 * session.
 */
package com.sf.business.module.bigPostStation.transfer;

import android.content.Intent;
import android.text.TextUtils;

import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.sendOrder.ReadyInputWaybill;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.PopupMenuListEntity;
import com.sf.business.module.data.UploadImageData;
import com.sf.frame.base.BaseResult;
import com.sf.mylibrary.R;

import app.user.UserSession;
import app.scan.model.RecognizeResult;
import app.common.ValidationUtils;
import app.common.ViewUtils;
import app.common2.PrefsUtils;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;
import app.common2.LogUtils;
import com.sf.frame.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 预入仓的页面
 */
public class TransferPresenter2 extends TransferPresenter {
    /**
     * Starts at 0, so the first onPopupItemSelected call from handleIntent always sees a changed
     * mode. Mode 3 is handled too: it needs no next station and skips photo upload.
     */
    private int scanMode;//扫描模式,1预入仓2到件预入仓
    /**
     * Built only in handleIntent when mode switching is allowed; otherwise it stays null.
     */
    private List<PopupMenuListEntity> popupMenuItems;

    @Override
    protected TransferModel createModel(){
        return new TransferModel();
    }

    @Override
    public float getScanScale() {
        return 2.3f;
    }



    //显示手动录入或修改快件的输入框
    private void showManualInput(String title, ReadyInputWaybill entity) {
        // Uses the cached courier list when there is one; otherwise it fetches the list first and
        // then opens the same dialog.
        if (getModel().getExpressCompanies() != null) {
            getView().showConfirmDialog(title, title, entity, getModel().getExpressCompanies());
        } else {
            getView().showLoadingDialog("获取数据...");
            // The entity is given to the observer and read back with getData() once the list
            // arrives.
            getModel().loadExpressCompanies(new ExecuteObserver<List<QueryExpressCompanyList>>(entity) {
                @Override
                protected void onFailure(int code, String msg) throws Exception {

                    getView().dismissLoadingDialog();
                    getView().showMessage(msg);

                }

                @Override
                protected void onSuccess(List<QueryExpressCompanyList> deliveriesCompanyList) throws Exception {

                    getView().dismissLoadingDialog();
                    getView().showConfirmDialog(title, title, (ReadyInputWaybill) getData(), deliveriesCompanyList);
                }
            });
        }
    }

    private void loadScannedData(){
        getView().showLoadingDialog("加载数据...");
        getModel().loadScannedWaybills(scanMode, new ExecuteObserver<Boolean>() {

            @Override
            protected void onFailure(int code, String msg) throws Exception {
                // The wait dialog is shown before the loading dialog is dismissed.
                getView().showWaitDialog(msg);
                getView().dismissLoadingDialog();
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaybillList(getModel().getWaybills());
                // data is false when nothing was loaded, so the station field is only filled from
                // a restored record.
                if (data && getModel().getChooseDestination() != null) {
                    getView().setInputText(getModel().getChooseDestination().networkName);
                }
                refreshCount();
            }
        });
    }

    // 查询运单信息后上传
    private void addWaybill(ReadyInputWaybill entity) {
        // The 500 limit counts waybills already in the list, so the scan that would make 501 is
        // refused.
        if (getModel().getWaybills() != null && getModel().getWaybills().size() >= 500) {
            getView().showWaitDialog("批量预入仓一次最多500条");
            sendFocusDelayed(1500L);
            return;
        }
        // Mode 2 uploads the raw scan without a lookup; other modes complete it through
        // queryWaybill first.
        if (scanMode == 2) {
            uploadWaybill(entity);
        } else {
            getView().showLoadingDialog("获取数据...");
            getModel().queryWaybill(entity, new ExecuteObserver<ReadyInputWaybill>() {
                @Override
                protected void onFailure(int code, String msg) throws Exception {

                    getView().dismissLoadingDialog();
                    getView().showMessage(msg);
                    resetScanner();
                }

                @Override
                protected void onSuccess(ReadyInputWaybill entity2) throws Exception {

                    getView().dismissLoadingDialog();
                    // The merged waybill is a new object built from the server data, so the
                    // scanned bitmap has to be carried over by hand.
                    entity2.bitmap = entity.bitmap;
                    // With simultaneous mode on and no phone, the manual dialog opens; its confirm
                    // reaches onDialogConfirm and calls addWaybill again, which repeats the
                    // lookup.
                    if (simultaneousMode && TextUtils.isEmpty(entity2.phone)) {
                        showManualInput("手动录入", entity2);
                    } else {
                        uploadWaybill(entity2);
                    }
                }
            });
        }

    }

    private void deleteWaybill(ReadyInputWaybill entity) {
        getView().showLoadingDialog("删除数据...");
        getModel().deleteWaybill(scanMode, entity, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().showMessage(msg);
                getView().dismissLoadingDialog();
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                getView().dismissLoadingDialog();
                refreshCount();
                getView().showMessage("刪除成功");
                // The model has already removed the waybill from the list; removing it from the
                // pending photos too keeps onConfirmClick from warning about a deleted waybill.
                getModel().removeUploadingPic(entity.mailno);
            }
        });
    }

    private void uploadWaybill(ReadyInputWaybill entity) {
        getView().showLoadingDialog("上传数据...");
        getModel().uploadWaybill(scanMode, entity, new ExecuteObserver<ReadyInputWaybill>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {

                getView().showMessage(msg);
                getView().dismissLoadingDialog();
                resetScanner();
            }

            @Override
            protected void onSuccess(ReadyInputWaybill data) throws Exception {
                getView().dismissDialog();
                getView().dismissLoadingDialog();
                getView().showMessage("操作成功");
                getView().trackEvent("扫描成功");
                // The returned waybill, which carries the orderId, is what gets stored; addWaybill
                // ignores it if it is already in the list.
                getModel().addWaybill(data);//保存扫描的返回结果
                refreshCount();
                resetScanner();
                // A photo is uploaded only in mode 1, with save-picture on and a scanned bitmap;
                // status 0 and the pending-list entry come first, so the list and confirm show the
                // upload as in progress.
                if (scanMode == 1) {
                    if (isSavePicture()) {
                        //上传运单图片
                        if (entity.bitmap!=null) {
                            data.bitmap = entity.bitmap;
                            getModel().updatePhotoStatus(data.mailno, 0);
                            getView().refreshList();
                            getModel().addUploadingPic(data);//添加到未上传图片的集合中
                            uploadPhoto(data, true);
                        }
                    }
                }
            }
        });
    }


    //执行运单图片自动上传
    private void uploadPhoto(ReadyInputWaybill writeBackData,boolean autoRetry) {

        getModel().uploadPicture(writeBackData.bitmap, new  ExecuteObserver<UploadImageData>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getModel().updatePhotoStatus(writeBackData.mailno, 2);
                getView().refreshList();
                // autoRetry is true only on the first call, so a photo gets at most two attempts;
                // after a second failure it stays at status 2 and in the pending list.
                if (autoRetry) {
                    uploadPhoto(writeBackData,false);
                }
            }
            @Override
            protected void onSuccess(UploadImageData option) throws Exception {
                // imgUrl is set before updateWaybill, which copies it into the list entry with the
                // same orderId so that submitAll can include it.
                writeBackData.imgUrl = option.imagePath;
                //从已传图片失败的集合中移除图片
                getModel().removeUploadingPic(writeBackData.mailno);
                //更改运单实体对象的imgUrl(方便上传时获取)
                getModel().updateWaybill(writeBackData);
                //更改已经上传图片的状态码(1上传图片成功)
                getModel().updatePhotoStatus(writeBackData.mailno,1);
                getView().refreshList();
            }
        });
    }

    private void refreshCount() {
        getView().refreshList();
        int size = getModel().getWaybills().size();
        // The empty view shows when nothing has been scanned, including right after a successful
        // save.
        getView().showEmptyView(size <= 0);

        getView().setName("已扫描 " + ViewUtils.colorText(String.valueOf(size), R.color.auto_warning_text) + " 件");
    }

    private void editWaybill(ReadyInputWaybill entity) {
        getView().showLoadingDialog("上传数据...");
        getModel().modifyWaybill(scanMode, entity, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {

                getView().showMessage(msg);
                getView().dismissLoadingDialog();
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {

                getView().dismissLoadingDialog();
                // The list entry was already updated by the model, so a refresh is enough to show
                // the edit.
                getView().dismissDialog();
                getView().showMessage("修改成功");
                getView().refreshList();
            }
        });
    }

    // 复位扫描线
    private void resetScanner() {
        getView().hideScanLine();
    }

    // 保存全部数据
    private void saveAll() {
        getView().showLoadingDialog("上传数据...");
        getModel().submitAll(scanMode, new ExecuteObserver<BaseResult<Object>>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {

                getView().dismissLoadingDialog();
                // 提交失败,提示原因
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(BaseResult<Object> se) throws Exception {
                getView().dismissLoadingDialog();
                //后台结果接口提交成功
                getView().showMessage("保存成功");
                //清空数据源集合
                getModel().clear();
                refreshCount();
                //清空显示的下一站点
                getView().setInputText("");
            }
        });
    }

    // 加载网络列表
    protected void initNetworkList() {
        // The network list is requested only once per model, since loadNetworkList caches it.
        if (getModel().getNetworkList() != null) {
            getView().setNetworkList(getModel().getNetworkList());
        } else {
            getView().showLoadingDialog("获取数据...");
            getModel().loadNetworkList(new ExecuteObserver<Boolean>() {
                @Override
                protected void onFailure(int code, String msg) {

                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(msg);
                }

                @Override
                protected void onSuccess(Boolean data) {

                    getView().dismissLoadingDialog();
                    getView().setNetworkList(getModel().getNetworkList());
                }
            });

        }

    }

    @Override
    public void setSavePicture(boolean savePicture) {
        super.setSavePicture(savePicture);
        // Saved under the same key that onPopupItemSelected reads back when the mode changes.
        PrefsUtils.putBoolean(AppManager.getDefault().getAppBaseContext(),
                                         "transfer_connection_isSavePic", savePicture);
    }

    @Override
    void submitWaybill(String action, ReadyInputWaybill entity) {
        if ("手动录入".equals(action) || "修改快件".equals(action)) {
            // Manual input and edits need a chosen station except in mode 3, the same rule
            // handleScanResult applies.
            if (scanMode == 3 || getModel().getChooseDestination() != null) {
                showManualInput(action, entity);
            } else {
                getView().showWaitDialog("请先选择下一站点，再扫描运单");
            }
        } else if ("删除快件".equals(action)) {
            // The tag "删除快件" and the entity come back through handleDialogConfirm, which does the
            // delete.
            getView().showConfirmDialog("温馨提示",
                                          "是否确认删除该运单：" + entity.mailno,
                                          "确认", R.color.auto_sky_blue, "取消", R.color.auto_unable_text,
                                          "删除快件",
                                          entity);
        }
    }

    @Override
    void onConfirmClick() {
        // 确认按钮的点击事件
        if (getModel().getWaybills().isEmpty()) {
            getView().showMessage("请先扫描数据在确认");
            return;
        }
        // Only mode 1 blocks on pending photos; in that case the tip lists their mail numbers, one
        // per line, and returns without saving.
        if (getModel().getUploadingPics().size() > 0&&scanMode==1) {
            StringBuilder builder = new StringBuilder();
            for (ReadyInputWaybill entity : getModel().getUploadingPics()) {
                builder.append(entity.mailno).append("\n");
            }
            getView().showTipDialog("温馨提示",
                                      "您的运单" + builder + "图片还在上传中, 是否继续提交？",
                                      "我知道了");
            return;
        }
        saveAll();
    }

    @Override
    void onPopupItemSelected(int mode, PopupMenuListEntity entity) {
        // Switching is refused while scans are unsubmitted, because each mode loads and submits
        // its own list.
        if (!CollectionUtils.isEmpty(getModel().getWaybills())) {
            getView().showMessage("请先提交已扫描数据，再进行切换");
            return;
        }
        if (scanMode != mode) {
            scanMode = mode;
            // Only modes 1 and 3 are saved; mode 2 comes from the intent and is never restored
            // from the stored value.
            if (mode == 1 || mode == 3) {
                // 保存模式到缓存
                PrefsUtils.putInt(getView().getContext(), PrefsUtils.getUserKey("TRANSFER_SCAN_MODE"), mode);
            }
            boolean isSavePicture = PrefsUtils.getBoolean(AppManager.getDefault().getAppBaseContext(), "transfer_connection_isSavePic", false);
            setSavePicture(isSavePicture);
            // Clearing is allowed only when the camera is off and legacyMode is on, and outside
            // mode 1 only in mode 3.
            boolean isSimultaneousMode = !isCameraMode() && legacyMode;
            if (scanMode == 1) {
                getView().setStatus(mode);
                onScanModeChanged(0);
                getView().setClearVisible(isSimultaneousMode);
                getView().setCheckBox(legacyMode, isSavePicture);
            } else {
                getView().setStatus(mode);
                onScanModeChanged(2);
                getView().setClearVisible(scanMode == 3 && isSimultaneousMode);
                getView().setCheckBox(false, isSavePicture);
            }
            // Runs after the view has been set up for the new mode, so the restored list is loaded
            // with the new scanMode.
            loadScannedData();
        }
    }

    @Override
    void onNetworkSelected(NetworkInfoBean data) {
        getView().setInputText(data.networkName);
        getModel().setChooseDestination(data);
    }

    @Override
    void onDialogConfirm(String tag, ReadyInputWaybill entry) {
        // 处理弹窗的选择性
        if ("取消录入".equals(tag)) {
            // 恢复扫描
            resetScanner();
        } else if ("手动录入".equals(tag)) {
            // The phone check applies only in simultaneous mode; otherwise the entry is added
            // whatever its phone.
            if (! simultaneousMode || ( simultaneousMode && ValidationUtils.isPhoneOrTel(entry.phone))) {
                addWaybill(entry);
            } else {
                getView().showMessage("请输入正确的手机号");
            }
        } else if ("修改快件".equals(tag)) {
            // 修改运单的预录入
            editWaybill(entry);
        }
    }

    @Override
    public void onBackPressed() {
        // 如果当前有条码，则进行提示，没有条码则直接退出
        if (!getModel().getWaybills().isEmpty() && isSavePicture()) {
            getView().showConfirmDialog("温馨提示",
                                          "退出页面后, 图片信息将被清空, 是否确定退出？",
                                          "确认", R.color.auto_sky_blue, "取消", R.color.auto_unable_text,
                                          "退出页面",
                                          null);
        } else {
            getView().closeActivity();
        }
    }

    @Override
    void handleIntent(Intent intent) {
        int modeType;
        String paramOfIntoTypes = intent.getStringExtra("intoType");
        // Any intoType other than "2", including none, gives mode 1.
        if ("2".equals(paramOfIntoTypes)) {
            modeType = 2; // 到件
        } else {
            modeType = 1; // 预入仓
        }

        // 切换模式
        //允许切换且当前页面是预入仓页面才展示切换模式按钮
        if (!UserSession.getInstance().isTransferUser()&&modeType==1) {
            getView().setArrowIcon(true);
            popupMenuItems = new ArrayList<>();
            // When switching is allowed, the saved mode, default 1, replaces the intent's mode 1.
            modeType = PrefsUtils.getInt(getView().getContext(), PrefsUtils.getUserKey("TRANSFER_SCAN_MODE"), 1);
            popupMenuItems.add(new PopupMenuListEntity(false, "预入仓"));
            popupMenuItems.add(new PopupMenuListEntity(false, "到件"));
        } else {
            getView().setArrowIcon(false);
        }

        // Runs the mode setup and the first load of earlier scans; the network list is loaded
        // after it.
        onPopupItemSelected(modeType, null);

        // 加载网络列表
        initNetworkList();
    }

    @Override
    void handleScanResult(RecognizeResult result) {
        // 转单的条码扫描逻辑
        if (scanMode != 3 && getModel().getChooseDestination() == null) {
            getView().showWaitDialog("请先选择下一站点，再扫描运单");
            getView().hideScanLine();
            return;
        }

        String mailNo = result.text;
        String lastFourNum = result.phone;
        LogUtils.debug("onScanned--->" + mailNo + " , " + lastFourNum);
        // Success feedback plays before the number is checked, so invalid or duplicate scans
        // trigger it too.
        showScanSuccess();
        if (ValidationUtils.isWaybillNumber(mailNo)) {
            //判断当前扫描的单号是否已经扫描过
            if (getModel().isScanned(mailNo)) {
                getView().hideScanLine();
                getView().showMessage("该单号已扫描，请勿重复扫描");
                return;
            }

            ReadyInputWaybill writeBackData = new ReadyInputWaybill();
            writeBackData.mailno = mailNo;
            // The scanner's phone field is kept only if it passes the phone check; otherwise the
            // lookup or manual input fills it later.
            if (ValidationUtils.isPhoneOrTel(lastFourNum)) {
                writeBackData.phone = lastFourNum;
            }
            writeBackData.bitmap = result.bitmap;
            // 运单的数据处理
            addWaybill(writeBackData);
        } else {
            // 停止聚焦条码
            getView().hideScanLine();
            getView().showMessage("请扫描正确的运单号");
        }
    }
    @Override
    public void handleDialogConfirm(String flag, Object data) {
        // The parent handles the flag first; only the delete and exit tags are added here.
        super.handleDialogConfirm(flag, data);
        //删除扫描成功的数据
        if ("删除快件".equals(flag)) {
            deleteWaybill((ReadyInputWaybill) data);
        } else if ("退出页面".equals(flag)) {
            getView().closeActivity();
        }
    }

    @Override
    void onActionClick() {
        // Shows the list built in handleIntent.
        getView().showPopupMenu(popupMenuItems);


    }



}
