/*
 * Drives stock taking. Each waybill code, scanned or typed, is validated, checked against codes
 * already counted, and submitted with the current shelf filter, one at a time. Counts are re-read
 * on the first load, after shelf changes and after a sign-in event, and redrawn after each
 * successful count. shelfIds is the shared selection: the shelf dialog sets it, and counting,
 * reloading and opening the parcel lists reuse it. A parcel reported as not in stock triggers a
 * prompt whose confirmation opens the warehouse-entry screen.
 */
package com.sf.business.module.dispatch.stockTakingNew;

import android.content.Intent;

import com.sf.api.bean.sendOrder.SelectInventoryInfoByShelfIdsV2Bean;
import com.sf.api.bean.sendOrder.SelectInventoryInfoByShelfIdsV2Body;
import com.sf.business.module.dispatch.stockTakingNew.noStockList.NoStockListActivity;
import com.sf.business.module.enterWarehouse.EnterWarehouseActivity;
import com.sf.mylibrary.R;

import app.scan.model.RecognizeResult;
import app.common.ValidationUtils;
import app.common.ViewUtils;
import app.net.ExecuteObserver;
import app.common2.KeyValue;

public class StockTakingPresenterImpl extends StockTakingPresenter {
    /**
     * True while a submit is in flight; further valid codes are dropped until its callback clears
     * it.
     */
    private boolean uploading;
    /**
     * Null before any selection or after the dialog's save action, and an empty array when the
     * dialog is confirmed with nothing chosen.
     */
    private Long[] shelfIds;

    @Override
    protected StockTakingModel createModel() {
        return new StockTakingModel();
    }

    @Override
    public void onCameraReady() {
        super.onCameraReady();
        getView().showCodeInputDialog();
    }

    @Override
    void handleIntent(Intent intent) {
        setSimultaneousMode(false);
        subscribeEvents();
        loadInventory(null);
    }

    @Override
    void onCodeEntered(String text) {
        handleScanResult(new RecognizeResult(text));
    }

    @Override
    void onNoStockClick(String tag) {
        // Unboxed into a primitive long[] for the intent extra. With no selection the array is
        // empty, so the list screen always receives intoData.
        long[] shelfIdArray;
        if (shelfIds != null) {
            shelfIdArray = new long[shelfIds.length];
            for (int i = 0; i < shelfIds.length; i++) {
                shelfIdArray[i] = shelfIds[i];
            }
        } else {
            shelfIdArray = new long[]{};
        }
        Intent intent = new Intent(getView().getContext(), NoStockListActivity.class);
        intent.putExtra("intoData", shelfIdArray);
        intent.putExtra("intoType", tag);
        getView().launchIntent(intent);
    }


    @Override
    public void handleScanResult(RecognizeResult codeResultBean) {
        String waybillNo = codeResultBean.text;
        // Order matters: invalid and duplicate codes still get their message while a submit is
        // running, and only a valid, new code is dropped by the uploading guard.
        if (!ValidationUtils.isWaybillNumber(waybillNo)) {
            handleInvalidCode();
            return;
        } else if (getModel().isScanned(waybillNo)) {
            getView().showMessage("该单号已盘点，请勿重复扫描");
            sendFocusDelayed(1500L);
            return;
        } else {
            if (uploading) {
                return;
            }
        }
        getView().trackEvent("扫描成功");
        uploadScanCode(waybillNo);
    }

    private void handleInvalidCode() {
        getView().showMessage("请扫描正确的运单号");
        sendFocusDelayed(1500L);
    }

    private void uploadScanCode(String waybillNo) {
        getView().showLoadingDialog("上传数据...");
        uploading = true;
        // Same empty-array convention as loadInventory when no shelves are selected.
        Long[] selectIds = shelfIds == null ? new Long[0] : shelfIds;

        getModel().submitInventory(selectIds, waybillNo, new ExecuteObserver<SelectInventoryInfoByShelfIdsV2Bean>(waybillNo) {
            @Override
            protected void onFailure(int code, String errorMsg) throws Exception {
                uploading = false;
                sendFocusDelayed(1500L);
                getView().dismissLoadingDialog();
                getView().showWaitDialog(errorMsg);
                // When not in camera mode the typed code is cleared on failure as well as on
                // success, leaving the field ready for the next entry.
                if (!isCameraMode()) {
                    getView().clearInput();
                }
            }

            @Override
            protected void onSuccess(SelectInventoryInfoByShelfIdsV2Bean data) throws Exception {
                uploading = false;
                sendFocusDelayed(1500L);
                getView().dismissLoadingDialog();
                if (!isCameraMode()) {
                    getView().clearInput();
                }
                // Exist flag 0 means the parcel is not in stock, so the counts stay and the user
                // is asked whether to stock it in.
                if ("0".equals(data.getExistFlag())) {
                    getView().showMessageDialog("温馨提示", "当前件未入库，是否去入库？", "确定", "", null);
                } else {
                    getView().trackEvent("盘点成功");
                    getView().showMessage("盘点成功");
                    refreshCounts();
                }
            }
        });
    }

    private void refreshCounts() {
        // The placeholder goes through ViewUtils.colorText before formatting, so only the number
        // is coloured. With 11 uncounted the view gets 剩余 11 件 with markup around 11, rendered by
        // setHtmlText.
        String text = String.format("剩余 " + ViewUtils.colorText("%s", R.color.auto_orange_F5A623) + " 件", getModel().getUncountedNum());
        getView().showRemainingCount(text);

        String text2 = String.format("共 " + ViewUtils.colorText("%s", R.color.auto_orange_F5A623) + " 件", getModel().getCountedNum());
        getView().showTotalCount(text2);
    }

    @Override
    public void onShelfsSelected(Long[] shelfIds) {
        this.shelfIds = shelfIds;
        loadInventory(shelfIds);
    }

    @Override
    public void onSelectShelfClick() {
        // A null list means it was never loaded; later taps reuse the cached list without a
        // request.
        if (getModel().getShelfList() == null) {
            //加载列表
            getView().showLoadingDialog("加载数据...");
            getModel().loadShelfList(new ExecuteObserver<Boolean>() {
                @Override
                protected void onFailure(int code, String errorMsg) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(errorMsg);
                }

                @Override
                protected void onSuccess(Boolean data) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showShelfSelectDialog(getModel().getShelfList(), shelfIds);
                }
            });
        } else {
            getView().showShelfSelectDialog(getModel().getShelfList(), shelfIds);
        }
    }

    @Override
    public void handleDialogConfirm(String mark, Object data) {
        super.handleDialogConfirm(mark, data);
        // Opens the warehouse-entry screen for whatever mark arrives, after the base handling.
        getView().launchIntent(new Intent(getView().getContext(), EnterWarehouseActivity.class));
    }

    @Override
    protected void onEvent(KeyValue event) {
        super.onEvent(event);
        // Reloads the counts with the current shelf filter.
        if ("stockTakingSignInSuccess".equals(event.key)){
            loadInventory(shelfIds);
        }
    }

    /**
     * Null or empty ids both mean no shelf filter. On success both labels are redrawn; on failure
     * the old labels stay and the error is shown.
     */
    public void loadInventory(Long[] shelfIds) {
        getView().showLoadingDialog("加载数据...");
        SelectInventoryInfoByShelfIdsV2Body body = shelfIds == null ? new SelectInventoryInfoByShelfIdsV2Body(new Long[]{}) : new SelectInventoryInfoByShelfIdsV2Body(shelfIds);
        getModel().queryInventory(body, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String errorMsg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(errorMsg);
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                getView().dismissLoadingDialog();
                refreshCounts();
            }
        });
    }
}
