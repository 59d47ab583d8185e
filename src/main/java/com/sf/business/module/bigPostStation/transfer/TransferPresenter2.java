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

import shared.base.business.data.user.UserInfoManager;
import app.scan.model.RecognizeResult;
import shared.base.business.util.HtmlTextUtils;
import shared.base.business.util.ValidateUtils;
import shared.base.frame.AppManager;
import shared.base.frame.http.ResultCallback;
import app.common2.CollectionUtils;
import app.common2.LogUtils;
import shared.base.frame.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预入仓的页面
 */
public class TransferPresenter2 extends TransferPresenter {
    /**
     * Mode 3 is also handled: it needs no next station, submits through confirmCheckInput and
     * uploads no photos.
     */
    private int scanMode;//扫描模式,1预入仓2到件预入仓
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
        // The express-company list is loaded once and then reused. If loading fails, no dialog is
        // shown.
        if (getModel().getExpressCompanies() != null) {
            getView().showInputDialog(title, title, entity, getModel().getExpressCompanies());
        } else {
            getView().showLoading("获取数据...");
            getModel().loadExpressCompanies(new ResultCallback<List<QueryExpressCompanyList>>(entity) {
                @Override
                protected void onFailure(int code, String msg) throws Exception {

                    getView().hideLoading();
                    getView().showToast(msg);

                }

                @Override
                protected void onSuccess(List<QueryExpressCompanyList> deliveriesCompanyList) throws Exception {

                    getView().hideLoading();
                    getView().showInputDialog(title, title, (ReadyInputWaybill) getExtra(), deliveriesCompanyList);
                }
            });
        }
    }

    private void loadScannedData(){
        getView().showLoading("加载数据...");
        getModel().loadScannedWaybills(scanMode, new ResultCallback<Boolean>() {

            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().showWarning(msg);
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                getView().hideLoading();
                getView().setWaybillList(getModel().getWaybills());
                if (data && getModel().getChooseDestination() != null) {
                    getView().showNetworkName(getModel().getChooseDestination().networkName);
                }
                refreshCount();
            }
        });
    }

    // 查询运单信息后上传
    private void addWaybill(ReadyInputWaybill entity) {
        // The 500 cap counts entries already in the list and is checked before any server query.
        if (getModel().getWaybills() != null && getModel().getWaybills().size() >= 500) {
            getView().showWarning("批量预入仓一次最多500条");
            sendFocusDelayed(1500L);
            return;
        }
        // Mode 2 uploads the scanned data directly; other modes merge server info first. In
        // simultaneous mode with no phone, the manual dialog opens instead, and its confirm comes
        // back here through onDialogConfirm.
        if (scanMode == 2) {
            uploadWaybill(entity);
        } else {
            getView().showLoading("获取数据...");
            getModel().queryWaybill(entity, new ResultCallback<ReadyInputWaybill>() {
                @Override
                protected void onFailure(int code, String msg) throws Exception {

                    getView().hideLoading();
                    getView().showToast(msg);
                    resetScanner();
                }

                @Override
                protected void onSuccess(ReadyInputWaybill entity2) throws Exception {

                    getView().hideLoading();
                    // entity2 is a new object built from the server result, so the scanned bitmap
                    // must be carried over or uploadWaybill finds no photo to upload.
                    entity2.bitmap = entity.bitmap;
                    if (simultaneousMode && TextUtils.isEmpty(entity2.phone)) {
                        showManualInput("手动录入", entity2);
                    } else {
                        uploadWaybill(entity2);
                    }
                }
            });
        }

    }

    /**
     * The pending-photo entry is dropped only after the server delete succeeds; the model has
     * already removed the list entry by then.
     */
    private void deleteWaybill(ReadyInputWaybill entity) {
        getView().showLoading("删除数据...");
        getModel().deleteWaybill(scanMode, entity, new ResultCallback<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().showToast(msg);
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                getView().hideLoading();
                refreshCount();
                getView().showToast("刪除成功");
                getModel().removeUploadingPic(entity.mailno);
            }
        });
    }

    /**
     * A photo is uploaded only in mode 1, with saving enabled and a bitmap present. Status 0 and
     * the pending entry are set before the upload starts, so onConfirmClick already sees it as
     * pending.
     */
    private void uploadWaybill(ReadyInputWaybill entity) {
        getView().showLoading("上传数据...");
        getModel().uploadWaybill(scanMode, entity, new ResultCallback<ReadyInputWaybill>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {

                getView().showToast(msg);
                getView().hideLoading();
                resetScanner();
            }

            @Override
            protected void onSuccess(ReadyInputWaybill data) throws Exception {
                getView().dismissInputDialog();
                getView().hideLoading();
                getView().showToast("操作成功");
                getView().speak("扫描成功");
                // Returns false for an equal entry already present; the result is ignored here.
                getModel().addWaybill(data);//保存扫描的返回结果
                refreshCount();
                resetScanner();
                if (scanMode == 1) {
                    if (isSavePicEnabled()) {
                        //上传运单图片
                        if (entity.bitmap!=null) {
                            data.bitmap = entity.bitmap;
                            getModel().updatePhotoStatus(data.mailno, 0);
                            getView().refreshWaybillList();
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

        getModel().uploadPicture(writeBackData.bitmap, new  ResultCallback<UploadImageData>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getModel().updatePhotoStatus(writeBackData.mailno, 2);
                getView().refreshWaybillList();
                if (autoRetry) {
                    uploadPhoto(writeBackData,false);
                }
            }
            @Override
            protected void onSuccess(UploadImageData option) throws Exception {
                // imgUrl must be set before updateWaybill, which copies it by orderId into the
                // list entry that buildPicBeans reads at submit.
                writeBackData.imgUrl = option.imagePath;
                //从已传图片失败的集合中移除图片
                getModel().removeUploadingPic(writeBackData.mailno);
                //更改运单实体对象的imgUrl(方便上传时获取)
                getModel().updateWaybill(writeBackData);
                //更改已经上传图片的状态码(1上传图片成功)
                getModel().updatePhotoStatus(writeBackData.mailno,1);
                getView().refreshWaybillList();
            }
        });
    }

    private void refreshCount() {
        getView().refreshWaybillList();
        int size = getModel().getWaybills().size();
        // A size of 0 shows the empty view.
        getView().showEmptyView(size <= 0);

        getView().showScannedCount("已扫描 " + HtmlTextUtils.colorText(String.valueOf(size), R.color.auto_warning_text) + " 件");
    }

    private void editWaybill(ReadyInputWaybill entity) {
        getView().showLoading("上传数据...");
        getModel().modifyWaybill(scanMode, entity, new ResultCallback<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {

                getView().showToast(msg);
                getView().hideLoading();
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {

                getView().hideLoading();
                getView().dismissInputDialog();
                getView().showToast("修改成功");
                getView().refreshWaybillList();
            }
        });
    }

    // 复位扫描线
    private void resetScanner() {
        getView().hideScanLine();
    }

    // 保存全部数据
    private void saveAll() {
        getView().showLoading("上传数据...");
        getModel().submitAll(scanMode, new ResultCallback<BaseResult<Object>>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {

                getView().hideLoading();
                // 提交失败,提示原因
                getView().showWarning(msg);
            }

            @Override
            protected void onSuccess(BaseResult<Object> se) throws Exception {
                getView().hideLoading();
                //后台结果接口提交成功
                getView().showToast("保存成功");
                //清空数据源集合
                getModel().clear();
                refreshCount();
                //清空显示的下一站点
                getView().showNetworkName("");
            }
        });
    }

    // 加载网络列表
    protected void initNetworkList() {
        if (getModel().getNetworkList() != null) {
            ((TransferView) getView()).setNetworkList(getModel().getNetworkList());
        } else {
            getView().showLoading("获取数据...");
            getModel().loadNetworkList(new ResultCallback<Boolean>() {
                @Override
                protected void onFailure(int code, String msg) {

                    getView().hideLoading();
                    getView().showWarning(msg);
                }

                @Override
                protected void onSuccess(Boolean data) {

                    getView().hideLoading();
                    ((TransferView) getView()).setNetworkList(getModel().getNetworkList());
                }
            });

        }

    }

    @Override
    public void setLightOn(boolean lightOn) {
        super.setLightOn(lightOn);
        SpUtils.putBoolean(AppManager.getInstance().getContext(),
                                         "transfer_connection_isSavePic", lightOn);
    }

    @Override
    void submitWaybill(String action, ReadyInputWaybill entity) {
        if ("手动录入".equals(action) || "修改快件".equals(action)) {
            // Mode 3 needs no next station.
            if (scanMode == 3 || getModel().getChooseDestination() != null) {
                showManualInput(action, entity);
            } else {
                getView().showWarning("请先选择下一站点，再扫描运单");
            }
        } else if ("删除快件".equals(action)) {
            getView().showConfirmDialog("温馨提示",
                                          "是否确认删除该运单：" + entity.mailno,
                                          "确认",
                                          "删除快件",
                                          entity);
        }
    }

    /**
     * In mode 1, pending or failed photos stop submission. The prompt lists one mailno per line
     * and only dismisses.
     */
    @Override
    void onConfirmClick() {
        // 确认按钮的点击事件
        if (getModel().getWaybills().isEmpty()) {
            getView().showToast("请先扫描数据在确认");
            return;
        }
        if (getModel().getUploadingPics().size() > 0&&scanMode==1) {
            StringBuilder builder = new StringBuilder();
            for (ReadyInputWaybill entity : getModel().getUploadingPics()) {
                builder.append(entity.mailno).append("\n");
            }
            getView().showPromptDialog("温馨提示",
                                      "您的运单" + builder + "图片还在上传中, 是否继续提交？",
                                      "我知道了");
            return;
        }
        saveAll();
    }

    /**
     * Modes can only be switched with an empty list, because scanned entries belong to the mode
     * they were scanned in. scanMode starts at 0, so the first call from handleIntent always
     * passes the inequality check. Only modes 1 and 3 are persisted.
     */
    @Override
    void onPopupItemSelected(int position, PopupMenuListEntity entity) {
        if (!CollectionUtils.isEmpty(getModel().getWaybills())) {
            getView().showToast("请先提交已扫描数据，再进行切换");
            return;
        }
        if (scanMode != position) {
            scanMode = position;
            if (position == 1 || position == 3) {
                // 保存模式到缓存
                SpUtils.putInt(getView().getViewContext(), SpUtils.buildKey("TRANSFER_SCAN_MODE"), position);
            }
            boolean isSavePicture = SpUtils.getBoolean(AppManager.getInstance().getContext(), "transfer_connection_isSavePic", false);
            setLightOn(isSavePicture);
            boolean isSimultaneousMode = !isCameraMode() && legacyMode;
            // Mode 1 passes 0 to onScanModeChanged and other modes pass 2. The simultaneous switch
            // shows in mode 1, or in mode 3, only when not in camera mode and legacyMode is set.
            if (scanMode == 1) {
                getView().showScanMode(position);
                onScanModeChanged(0);
                getView().showSimultaneousSwitch(isSimultaneousMode);
                getView().updateSwitchState(legacyMode, isSavePicture);
            } else {
                getView().showScanMode(position);
                onScanModeChanged(2);
                getView().showSimultaneousSwitch(scanMode == 3 && isSimultaneousMode);
                getView().updateSwitchState(false, isSavePicture);
            }
            loadScannedData();
        }
    }

    @Override
    void onNetworkSelected(NetworkInfoBean data) {
        getView().showNetworkName(data.networkName);
        getModel().setChooseDestination(data);
    }

    @Override
    void onDialogConfirm(String tag, ReadyInputWaybill entry) {
        // 处理弹窗的选择性
        if ("取消录入".equals(tag)) {
            // 恢复扫描
            resetScanner();
        } else if ("手动录入".equals(tag)) {
            // Outside simultaneous mode any phone is accepted; inside it, the phone must pass
            // isPhone.
            if (! simultaneousMode || ( simultaneousMode && ValidateUtils.isPhone(entry.phone))) {
                addWaybill(entry);
            } else {
                getView().showToast("请输入正确的手机号");
            }
        } else if ("修改快件".equals(tag)) {
            // 修改运单的预录入
            editWaybill(entry);
        }
    }

    /**
     * The exit prompt appears only when photo saving is on, since only the in-memory photos would
     * be lost. Scanned entries were already sent by uploadWaybill.
     */
    @Override
    public void onBackPressed() {
        // 如果当前有条码，则进行提示，没有条码则直接退出
        if (!getModel().getWaybills().isEmpty() && isSavePicEnabled()) {
            getView().showConfirmDialog("温馨提示",
                                          "退出页面后, 图片信息将被清空, 是否确定退出？",
                                          "确认",
                                          "退出页面",
                                          null);
        } else {
            getView().closePage();
        }
    }

    /**
     * intoType "2" selects mode 2 and anything else selects 1. When switching is allowed in mode
     * 1, the stored mode (default 1, possibly 3) overrides it. popupMenuItems is built only in
     * that branch and stays null otherwise.
     */
    @Override
    void handleIntent(Intent intent) {
        int modeType;
        String paramOfIntoTypes = intent.getStringExtra("intoType");
        if ("2".equals(paramOfIntoTypes)) {
            modeType = 2; // 到件
        } else {
            modeType = 1; // 预入仓
        }

        // 切换模式
        //允许切换且当前页面是预入仓页面才展示切换模式按钮
        if (UserInfoManager.getInstance().isModeSwitchAllowed()&&modeType==1) {
            getView().showModeSwitch(true);
            popupMenuItems = new ArrayList<>();
            modeType = SpUtils.getInt(getView().getViewContext(), SpUtils.buildKey("TRANSFER_SCAN_MODE"), 1);
            popupMenuItems.add(new PopupMenuListEntity(false, "预入仓"));
            popupMenuItems.add(new PopupMenuListEntity(false, "到件"));
        } else {
            getView().showModeSwitch(false);
        }

        onPopupItemSelected(modeType, null);

        // 加载网络列表
        initNetworkList();
    }

    @Override
    void handleScanResult(RecognizeResult result) {
        // 转单的条码扫描逻辑
        if (scanMode != 3 && getModel().getChooseDestination() == null) {
            getView().showWarning("请先选择下一站点，再扫描运单");
            getView().hideScanLine();
            return;
        }

        String mailNo = result.code;
        String lastFourNum = result.phone;
        LogUtils.debug("onScanned--->" + mailNo + " , " + lastFourNum);
        // Scan feedback fires before validation, so it also plays for invalid codes.
        showScanSuccess();
        if (ValidateUtils.isWaybillNo(mailNo)) {
            //判断当前扫描的单号是否已经扫描过
            if (getModel().isScanned(mailNo)) {
                getView().hideScanLine();
                getView().showToast("该单号已扫描，请勿重复扫描");
                return;
            }

            ReadyInputWaybill writeBackData = new ReadyInputWaybill();
            writeBackData.mailno = mailNo;
            // The scanned phone is kept only when it passes isPhone.
            if (ValidateUtils.isPhone(lastFourNum)) {
                writeBackData.phone = lastFourNum;
            }
            writeBackData.bitmap = result.bitmap;
            // 运单的数据处理
            addWaybill(writeBackData);
        } else {
            // 停止聚焦条码
            getView().hideScanLine();
            getView().showToast("请扫描正确的运单号");
        }
    }
    @Override
    public void handleDialogConfirm(String flag, Object data) {
        super.handleDialogConfirm(flag, data);
        //删除扫描成功的数据
        if ("删除快件".equals(flag)) {
            deleteWaybill((ReadyInputWaybill) data);
        } else if ("退出页面".equals(flag)) {
            getView().closePage();
        }
    }

    @Override
    void onActionClick() {
        ((TransferView) getView()).showModePopup(popupMenuItems);


    }



}
