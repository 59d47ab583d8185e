/*
 * Drives the sign-list screen. handleIntent loads the list into the model and the view. confirmOut
 * checks the selection and the bottom photo before choosing single or batch signing, and dialog
 * confirmations re-enter signSingle or takePhoto by key. Signing goes through the inherited
 * checkSpecialItems, routeSign and signBatch, whose callbacks update the shared model list and
 * then refresh or close the view. Signing events from elsewhere remove the matching orders from
 * the same list.
 */
package com.sf.business.module.sign.list;

import android.content.Intent;
import android.text.TextUtils;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.mylibrary.R;

import app.common.ImageUtils;
import app.common2.CollectionUtils;
import app.common2.KeyValue;
import app.common2.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SignListPresenterImpl extends SignListPresenter {
    private Disposable request;

    private void signInBatch(List<DalsaVioUiData> list) {
        // The callback receives the order ids to sign as an Object cast to String[]. After batch
        // signing with limit type 10, the whole screen closes.
        checkSpecialItems(list, o -> {
            String[] orders = (String[]) o;
            signBatch(orders, 10, getModel().getImageFileName(), null, b -> getView().closeActivity());
        });
    }

    private void signSingle(DalsaVioUiData data, boolean isDialog) {
        // The photo file name is copied onto the item first, because the signBatch call below
        // reads it from data.signFileImg.
        data.signFileImg = getModel().getImageFileName();
        routeSign(data, isDialog, o -> {
            signBatch((String[]) o, 10, data.signFileImg, null, b -> {
                List<DalsaVioUiData> list = getModel().getScanList();
                // After a successful sign the item leaves the shared list. The screen stays open
                // while items remain and closes once the list is empty.
                if (!CollectionUtils.isEmpty(list)) {
                    list.remove(data);
                }
                if (!CollectionUtils.isEmpty(list)) {
                    getView().refreshList();
                } else {
                    getView().closeActivity();
                }
            });
        });
    }

    @Override
    protected void startSignActivity(Intent intent) {
        // Request code 103 goes back through the view so that the result returns to this activity.
        getView().startActivityForResult2(103, intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Order matters here. The model must read the intent before the view asks for its list,
        // and events are subscribed only once the list exists for onEvent to edit.
        getModel().readIntent(intent);
        getView().showList(getModel().getScanList());
        subscribeEvents();
    }

    @Override
    void confirmOut() {
        List<DalsaVioUiData> check = getModel().getCheckedItems();
        // The checks run in this order: nothing selected; then no bottom photo, where the 底单拍照
        // dialog key leads to takePhoto in handleDialogConfirm; then one item versus many.
        if (check.isEmpty()) {
            getView().showMessage("请先选中需要出库的运单");
        } else if (TextUtils.isEmpty(getModel().getImageFileName())) {
            getView().showAlertDialog("温馨提示",
                    "您还没有底单拍照，请点击拍照按钮进入拍照",
                    "拍照", R.color.auto_sky_blue,
                    "取消",
                    R.color.auto_unable_text,
                    "底单拍照",
                    null, false);
        } else if (check.size() == 1) {
            DalsaVioUiData data = check.get(0);
            // A special month-card item first asks for confirmation. The 单个签收 key carries the
            // one-item list back to handleDialogConfirm.
            if ("1".equals(data.specialMonthCardTag)) {
                String text = "此件需要电联客户请您确认是否已经联系客户";
                getView().showDialogWithButton("温馨提示", text, "是", R.color.auto_orange_F5AA00,
                        "否", R.color.auto_orange_F5AA00, "单个签收", check, false, R.color.auto_btn_unable);
            } else {
                signSingle(data, true);
            }
        } else {
            signInBatch(check);
        }
    }

    @Override
    void onSelectAll(boolean isChecked) {
        String result = getModel().applySelectAll(isChecked);
        // The list is refreshed even when a warning comes back, because the items that could be
        // checked already were.
        getView().refreshList();
        if (!result.equals("OK")) {
            getView().showWaitDialog(result);
        }

    }

    @Override
    protected SignListModel createModel() {
        return new SignListModel();
    }

    @Override
    public void handleDialogConfirm(String key, Object value) {
        if ("底单拍照".equals(key)) {
            takePhoto();
        } else if ("未开启收款提示".equals(key)) {
            signSingle((DalsaVioUiData) value, false);
        } else if ("签回单提示".equals(key)) {
            DalsaVioUiData data = (DalsaVioUiData) value;
            data.isNeedSignReceipt = false;
            signSingle(data, false);
        } else if ("单个签收".equals(key)) {
            List<DalsaVioUiData> list = (List<DalsaVioUiData>) value;
            // Guards against an empty list before signing its first item with the dialog flag set.
            if (!CollectionUtils.isEmpty(list))
                signSingle(list.get(0), true);
        }
    }

    @Override
    protected void onImagePicked(String path) {
        // On success, the processed result's msg becomes the image file name. The Disposable is
        // kept so that cancelTasks can stop the processing.
        request = ImageUtils.processImageAsync(path, r -> getModel().setImageFileName(r.msg), t -> getView().showMessage("拍照失败，请重新拍照"));
    }

    @Override
    protected void onEvent(KeyValue key) {
        // 签收成功
        if ("signInSuccess".equals(key.key) && key.value != null) {
            // key.value is the array of signed order ids, which are dropped from the list before
            // the redraw.
            String[] orders = (String[]) key.value;
            getModel().removeOrders(orders);
            getView().refreshList();
        }
    }

    @Override
    public void cancelTasks() {
        super.cancelTasks();
        RxUtils.dispose(request);
    }
}
