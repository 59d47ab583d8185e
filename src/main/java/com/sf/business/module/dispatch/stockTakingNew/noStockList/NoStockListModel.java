/*
 * Holds the parcels of the counted or uncounted list and issues its requests: paged loading into
 * one shared list, a per-item query, and two ways to submit orders, with or without an image.
 * Selection lives on the items themselves. getSelectedItems and getOrderIds turn the checked items
 * into the order id array the submit calls take.
 */
package com.sf.business.module.dispatch.stockTakingNew.noStockList;

import android.text.TextUtils;

import com.sf.api.bean.sendOrder.InventoryCheckListV2Body;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.module.data.UploadImageData;
import com.sf.frame.base.BaseResult;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.api.ApiManager;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class NoStockListModel extends BaseTaskExecutor {
    /**
     * A single list instance for the whole screen; page 1 clears it and later pages are appended.
     */
    private List<DalsaVioUiData> items = new Vector<>();

    public List<DalsaVioUiData> getItems() {
        return items;
    }

    public List<DalsaVioUiData> getSelectedItems() {
        // Returns null when there are no items, but an empty list when items exist and none is
        // selected, so callers must handle both.
        if (!CollectionUtils.isEmpty(items)) {
            List<DalsaVioUiData> selectedList = new ArrayList<>();
            for (DalsaVioUiData item : items) {
                if (item.isSelected()) {
                    selectedList.add(item);
                }
            }
            return selectedList;
        }
        return null;
    }

    public void loadItems(int pageNo, InventoryCheckListV2Body body, ExecuteObserver<Boolean> executeObserver) {
        execute(ApiManager.getInstance().getSendOrderApi()
                .queryInventoryCheckList(body).map(data -> {
                    boolean isNoMore = true;
                    // pageNo must agree with the page in body, and only pageNo decides whether the
                    // list is cleared. With page size 20, a page of 20 rows reports more data and
                    // a page of 7 reports none.
                    if (1 == pageNo) {
                        items.clear();
                    }
                    int size = data.size();
                    if (size > 0) {
                        items.addAll(data);
                    }
                    if (size >= body.getPageSize()) {
                        isNoMore = false;
                    }
                    return isNoMore;
                }), executeObserver);
    }

    void updateItemStatus(DalsaVioUiData item, ExecuteObserver<BaseResult<String>> executeObserver) {
        // The reply reaches the observer unmapped, so its code must be checked there.
        execute(ApiManager.getInstance().getSendOrderApi().queryPhone(item.orderId), executeObserver);
    }


    public String[] getOrderIds(List<DalsaVioUiData> selectedItems) {
        String[] orderIds = new String[selectedItems.size()];
        // The ids keep the order of selectedItems.
        for (int i = 0; i < orderIds.length; i++) {
            orderIds[i] = selectedItems.get(i).orderId;
        }
        return orderIds;
    }

    public void submitOrders(String[] orderIds, ExecuteObserver<BaseResult<Object>> executeObserver) {
        execute(ApiManager.getInstance().getSendOrderApi().abnormalSign(orderIds), executeObserver);
    }

    public void submitOrdersWithImage(String[] orderIds, int type, String filePath, String message, ExecuteObserver<BaseResult<Object>> executeObserver) {
        io.reactivex.Observable observable;
        // With a file path, the image is uploaded first and its returned imagePath is sent.
        // Otherwise filePath, empty or null, goes to uploadSignInfo unchanged.
        if (!TextUtils.isEmpty(filePath)) {
            UploadImageData imageData = new UploadImageData();
            imageData.filePath = filePath;
            observable = ApiManager.getInstance().getUploadFileApi().uploadImageIfNeeded(imageData)
                    .flatMap(uploadImageData -> ApiManager.getInstance().getSendOrderApi()
                            .uploadSignInfo(orderIds, type, uploadImageData.imagePath, message));
        } else {
            observable = ApiManager.getInstance().getSendOrderApi().uploadSignInfo(orderIds, type, filePath, message);
        }
        execute(observable, executeObserver);
    }
}
