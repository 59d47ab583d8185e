/*
 * Holds the queued pick-up orders and calls the send-order API for paging and removal. allList
 * gathers every loaded page, and filteredList is what the adapter shows. Neither field is
 * reassigned: both are refilled in place, so the adapter's reference stays valid. The model also
 * builds the batch-sign warning and the order-id array used to sign all loaded orders.
 */
package com.sf.business.module.dispatch.queuingPickUpList;

import android.text.TextUtils;

import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.QuerySendOrderSignature;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.mylibrary.R;

import app.common.ViewUtils;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;
import app.common2.CollectionUtils;
import app.dalsavio.DalsaVioPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 排队取件
 *
 */
public class QueuingPickUpListModel extends DalsaVioPresenter {

    private List<DalsaVioUiData> filteredList = new Vector<>();
    private List<DalsaVioUiData> allList = new Vector<>();

    // 返回 "Ok" 表示可以批量签收，否则返回需单独签收的提示
    String getBatchSignWarning() {
        // Null means nothing is loaded, and the presenter then does nothing.
        if (CollectionUtils.isEmpty(allList)) {
            return null;
        }
        // Items are checked in order, and the first item that matches any rule decides the
        // message. For example, if item one needs payment and item two needs key validation, the
        // payment message is returned.
        for (DalsaVioUiData data : allList) {
            if (data.isEnableValidation()) {
                return "取件列表包含" + ViewUtils.colorText("密钥认证件", R.color.auto_warning_text) + "，请单独签收";
            } else if (data.isTaExpress()) {
                return "取件列表包含" + ViewUtils.colorText("特安件", R.color.auto_warning_text) + "，请单独签收";
            } else if (data.isNeedPay()) {
                return "取件列表包含" + ViewUtils.colorText("待支付/到付件", R.color.auto_warning_text) + "，请单独签收";
            } else if (data.isNeedSignReceipt()) {
                return "取件列表包含" + ViewUtils.colorText("签回单", R.color.auto_warning_text) + "，请单独签收";
            } else if ("1".equals(data.specialMonthCardTag)) {
                return "取件列表包含" + ViewUtils.colorText("特殊件", R.color.auto_warning_text) + "，请单独签收";
            }
        }
        // This is the fixed marker the presenter compares against before it opens the batch
        // confirm dialog.
        return "Ok";
    }


    void clearData() {
        filteredList.clear();
        allList.clear();
    }


    List<DalsaVioUiData> filterData(String filterStr) {
        // The same instance is cleared and returned, so the adapter bound to it sees the result
        // after a notify.
        filteredList.clear();
        if (allList.isEmpty()) {
            return filteredList;
        }
        if (TextUtils.isEmpty(filterStr)) {
            filteredList.addAll(allList);
        } else {
            for (DalsaVioUiData data : allList) {
                if (data.isMeetConditions(filterStr)) {
                    filteredList.add(data);
                }
            }
        }
        return filteredList;
    }

    String[] getOrderIds() {
        // The ids come from allList, so batch signing covers every loaded order even while a local
        // filter hides some.
        String[] orderIds = new String[allList.size()];
        for (int i = 0; i < allList.size(); i++) {
            orderIds[i] = allList.get(i).orderId;
        }
        return orderIds;
    }

    List<DalsaVioUiData> getAllList() {
        return allList;
    }

    List<DalsaVioUiData> getFilteredList() {
        return filteredList;
    }

    void queryPage(int pageNum, int pageSize, String filterStr, ExecuteObserver<List<DalsaVioUiData>> listener) {
        QuerySendOrderSignature signature = new QuerySendOrderSignature();
        signature.pageNum = pageNum;
        signature.pageSize = pageSize;
        signature.searchValue = filterStr;
        execute(ApiManager.getInstance().getSendOrderApi().querySignOrders(signature).map(result -> {
            if (result.code == 200) {
                List<DalsaVioUiData> list = new ArrayList<>();
                // An empty page becomes an empty list, which the presenter counts as a short page,
                // and that turns load-more off.
                if (CollectionUtils.isEmpty(result.data)) {
                    return list;
                }
                for (QuerySendOrder.Result res : result.data) {
                    DalsaVioUiData data = DalsaVioUiData.handlerResult(res, null);
                    data.isDirectSign = true;
                    list.add(data);
                }
                return list;
            } else {
                throw new ExecuteException(result.code, result.msg);
            }
        }), listener);
    }

    void removeOrder(DalsaVioUiData data, ExecuteObserver<Boolean> listener) {
        execute(ApiManager.getInstance().getSendOrderApi().confirmOrderDelivery(data.orderId).map(result -> {
            if (result.code == 200) {
                // Only the filtered list changes here. The presenter reloads afterwards to rebuild
                // allList.
                if (!filteredList.isEmpty()) {
                    filteredList.remove(data);
                }
                return true;
            } else {
                throw new ExecuteException(result.code, result.msg);
            }
        }), listener);
    }

    /**
     * This replaces the contents, not the list. Null or empty input leaves the list empty.
     */
    void setAllList(List<DalsaVioUiData> value) {
        if (!allList.isEmpty()) {
            allList.clear();
        }
        if (!CollectionUtils.isEmpty(value)) {
            allList.addAll(value);
        }
    }

    void setFilteredList(List<DalsaVioUiData> value) {
        if (!filteredList.isEmpty()) {
            filteredList.clear();
        }
        // value must not be null. Entries already present, compared by equals, are skipped. The
        // presenter passes allList, so the result is a copy of all loaded orders.
        if (value.size() > 0) {
            for (DalsaVioUiData data : value) {
                if (!filteredList.contains(data)) {
                    filteredList.add(data);
                }
            }
        }
    }
}
