/*
 * Wraps the order API calls used by the dispatch detail screen and caches two results: the take
 * code string and the courier list. Each loader runs the request through execute with a mapping
 * step that turns a response code other than 200 into an ExecuteException, so the observer gets
 * either the mapped value or an error. The courier loader and both update calls read the current
 * order from getDalsaVioData(), so that data must be set before they run.
 */
package com.sf.business.module.sign.sendDetail;

import android.text.TextUtils;

import com.sf.api.bean.sendOrder.ExpressManInfo;
import com.sf.frame.base.BaseResult;

import app.net.api.ApiManager;
import app.dalsavio.DalsaVioPresenter;
import app.net.ExecuteException;
import app.net.ExecuteObserver;

import java.util.ArrayList;
import java.util.List;

public class SendDetailModel extends DalsaVioPresenter {

    private String takeCode;
    private List<ExpressManInfo> expressMen;

    /**
     * Sends every waybill in the array with one courier number in a single request; the raw result
     * goes to the observer.
     */
    void submitBatch(String waybills[], String expressManNo, ExecuteObserver<BaseResult<Object>> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().updateExpressMan(waybills, expressManNo), observer);
    }

    /**
     * Null until loadExpressMen succeeds.
     */
    public List<ExpressManInfo> getExpressMen() {
        return expressMen;
    }

    /**
     * Null until loadTakeCode succeeds.
     */
    public String getTakeCode() {
        return takeCode;
    }

    /**
     * The response data string is cached in takeCode before it is handed on, so getTakeCode
     * returns it afterwards.
     */
    void loadTakeCode(String shopId, ExecuteObserver<String> observer) {
        execute(ApiManager.getInstance()
                .getUploadFileApi()
                .getInputDownloadUrl(shopId)
                .map(result -> {
                    // A code other than 200 throws inside map, so the cache keeps its old value
                    // and the observer gets the error.
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    }
                    takeCode = result.data;
                    return takeCode;
                }), observer);
    }

    /**
     * Caches the courier list and reports true on success.
     */
    void loadExpressMen(ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance()
                .getSendOrderApi()
                .queryExpressManInfos()
                .map(result -> {
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    }
                    // A null list becomes an empty list, so getExpressMen returns a list once this
                    // succeeds.
                    if (result.data == null) {
                        result.data = new ArrayList<>();
                    }
                    expressMen = result.data;
                    // Every courier whose name equals the order's current courier name is marked
                    // selected, including duplicates; with no name, none is marked.
                    if (!TextUtils.isEmpty(getDalsaVioData().expressManName)) {
                        for (ExpressManInfo man : expressMen) {
                            if (getDalsaVioData().expressManName.equals(man.name)) {
                                man.setSelected(true);
                            }
                        }
                    }
                    return true;
                }), observer);
    }

    /**
     * Both update calls send the order id from the current order data along with the new value.
     */
    void updateOrderPhone(String phone, ExecuteObserver<BaseResult<Object>> observer) {
        execute(ApiManager.getInstance()
                .getSendOrderApi()
                .updateOrderPhone(getDalsaVioData().orderId, phone), observer);
    }

    void updateOrderTakeCode(String takeCode, ExecuteObserver<BaseResult<Object>> observer) {
        execute(ApiManager.getInstance()
                .getSendOrderApi()
                .updateOrderTakeCode(getDalsaVioData().orderId, takeCode), observer);
    }

}
