/*
 * Holds the loaded scanned orders and a per-order cache of check messages, and wraps the
 * send-order API calls for paging, batch handover and deletion. Each call goes through execute
 * with a mapped response, where a non-200 code becomes an ExecuteException that reaches the
 * observer's failure path. Check messages returned by a handover are cached by order id and put
 * back onto matching orders when pages load later, so a reloaded list keeps each order's last
 * result. Selection state lives on the order beans, and the selection queries rescan scannedOrders
 * on every call.
 */
package com.sf.business.module.expressScanHandover;

import com.sf.api.bean.sendOrder.ExpressScanHandoverBean;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;
import app.net.api.ApiManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ExpressScanHandoverModel extends BaseTaskExecutor {

    /**
     * The presenter and the activity's adapter read and change this same instance. It is a Vector,
     * so each single list operation is synchronized.
     */
    private List<ExpressScanHandoverBean> scannedOrders = new Vector<>();
    /**
     * Maps an order id to its latest check message; an entry is overwritten when the same id comes
     * back, and entries are never removed.
     */
    private Map<String, String> orderMessages = new HashMap<>();

    // 恢复订单的检查信息
    private void restoreCheckMessages(List<ExpressScanHandoverBean> orders) {
        if (!CollectionUtils.isEmpty(orders)) {
            for (ExpressScanHandoverBean bean : orders) {
                // Only ids already in the cache are touched, so orders with no cached message keep
                // the checkMsg the server sent.
                if (orderMessages.containsKey(bean.orderId)) {
                    bean.checkMsg = orderMessages.get(bean.orderId);
                }
            }
        }
    }

    // 缓存订单的检查信息
    private void cacheCheckMessages(List<ExpressScanHandoverBean> orders) {
        if (!CollectionUtils.isEmpty(orders)) {
            for (ExpressScanHandoverBean bean : orders) {
                orderMessages.put(bean.orderId, bean.checkMsg);
            }
        }
    }

    /**
     * 执行快递扫描交接操作
     * @param orderIds 订单ID
     * @param observer 执行观察者
     */
    public void batchHandover(List<String> orderIds, ExecuteObserver<String> observer) {
        ExpressScanHandoverBean.Request request = new ExpressScanHandoverBean.Request();
        request.orderIds = orderIds != null ? orderIds.toArray(new String[0]) : null;
        request.sendOrderSource = 3;

        execute(ApiManager.getInstance().getSendOrderApi().queryScanHandoverList(request)
                .map(result -> {
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    }
                    String value = "操作成功";
                    // When the response holds one entry per requested id, the first entry's
                    // checkMsg replaces the generic success text. For example, handing over 1
                    // order that returns 1 result shows that order's message, while 3 ids
                    // returning 2 entries shows "操作成功".
                    if (orderIds.size() == result.data.size()) {
                        value = result.data.get(0).checkMsg;
                    }
                    // Cached before returning, so the next page load can restore these messages
                    // onto the refreshed beans.
                    cacheCheckMessages(result.data);
                    return value;
                }), observer);
    }

    /**
     * 删除订单
     * @param orderIds 订单ID
     * @param observer 执行观察者
     */
    public void deleteOrders(List<String> orderIds, ExecuteObserver<Boolean> observer) {
        ExpressScanHandoverBean.Request request = new ExpressScanHandoverBean.Request();
        request.orderIds = orderIds != null ? orderIds.toArray(new String[0]) : null;

        execute(ApiManager.getInstance().getSendOrderApi().queryScanHandoverResult(request)
                .map(result -> {
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    }
                    return true;
                }), observer);
    }

    /**
     * 获取扫描的订单列表
     * @return 扫描的订单列表
     */
    public List<ExpressScanHandoverBean> getScannedOrders() {
        return scannedOrders;
    }

    /**
     * 获取选中的订单列表
     * @return 选中的订单列表
     */
    public List<ExpressScanHandoverBean> getSelectedOrders() {
        // Returns null when no orders are loaded, but an empty list when orders exist and none is
        // selected.
        if (!CollectionUtils.isEmpty(scannedOrders)) {
            List<ExpressScanHandoverBean> result = new ArrayList<>();
            for (ExpressScanHandoverBean item : scannedOrders) {
                if (item.isSelected()) {
                    result.add(item);
                }
            }
            return result;
        }
        return null;
    }

    /**
     * 获取选中的订单ID
     * @return 选中的订单ID
     */
    public List<String> getSelectedOrderIds() {
        if (!CollectionUtils.isEmpty(scannedOrders)) {
            List<String> result = new ArrayList<>();
            for (ExpressScanHandoverBean item : scannedOrders) {
                if (item.isSelected()) {
                    result.add(item.orderId);
                }
            }
            // Unlike getSelectedOrders, an empty selection also yields null here rather than an
            // empty list.
            if (!CollectionUtils.isEmpty(result)) {
                return result;
            }
        }
        return null;
    }

    /**
     * 选择全部
     * @param select 是否选择全部
     */
    public void selectAll(boolean select) {
        // Only orders already loaded are changed; orders fetched later keep their own selected
        // state.
        if (!CollectionUtils.isEmpty(scannedOrders)) {
            for (ExpressScanHandoverBean item : scannedOrders) {
                item.setSelected(select);
            }
        }
    }

    /**
     * 加载订单
     * @param pageNumber 页号
     * @param pageSize 页面大小
     * @param observer 执行观察者
     */
    public void loadOrders(int pageNumber, int pageSize, ExecuteObserver<List<ExpressScanHandoverBean>> observer) {
        execute(ApiManager.getInstance().
                getSendOrderApi().
                queryScanHandoverPage(pageNumber, pageSize)
                .map(result -> {
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    }
                    // An empty or missing page maps to a new empty list, so the observer never
                    // receives null from this step.
                    if (!CollectionUtils.isEmpty(result.data)) {
                        restoreCheckMessages(result.data);
                        return result.data;
                    } else {
                        return new ArrayList<>();
                    }
                }), observer);
    }
}
