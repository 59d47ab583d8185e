/*
 * Keeps the sign screen's data between presenter calls: the saved photo path and the orders found
 * by the last waybill query. The chosen order is kept through the base class's setDalsaVioData.
 * queryOrder and saveSignImage build RxJava pipelines and hand them, with the presenter's
 * observer, to the inherited execute.
 */
package com.sf.business.module.sign;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sf.api.bean.QuerySendOrder;
import com.sf.business.module.data.DalsaVioUiData;

import app.common.DateUtils;
import app.common.FileUtils;
import app.common2.CollectionUtils;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;
import app.dalsavio.DalsaVioPresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SignModel extends DalsaVioPresenter {

    private String signImagePath;
    private List<DalsaVioUiData> signDataList;

    /**
     * Reuses one list instance across queries. The old contents are cleared, then every result is
     * converted and marked isDirectSign, so anyone holding an earlier returned list sees it
     * replaced.
     */
    private List<DalsaVioUiData> convertToSignData(List<QuerySendOrder.Result> result) {
        if (signDataList == null) {
            signDataList = new ArrayList<>();
        } else {
            signDataList.clear();
        }
        {
            for (QuerySendOrder.Result orderData : result) {
                DalsaVioUiData signData = DalsaVioUiData.handlerResult(orderData, null);
                signData.isDirectSign = true;
                signDataList.add(signData);
            }
        }

        return signDataList;
    }

    public void reset() {
        signImagePath = null;
        setDalsaVioData(null);
        CollectionUtils.clear(signDataList);
    }

    String getSignImagePath() {
        // Never returns null. An unset path becomes the empty string, which the presenter checks
        // with TextUtils.isEmpty.
        return TextUtils.isEmpty(signImagePath) ? "" : signImagePath;
    }

    List<DalsaVioUiData> getSignDataList() {
        return signDataList;
    }

    void queryOrder(final String waybill, final ExecuteObserver<List<DalsaVioUiData>> extend) {
        final Observable<List<DalsaVioUiData>> mapObservable = ApiManager.getInstance()
                .getSendOrderApi()
                .queryOrdersByMailNo(waybill, 1)
                .map(result -> {
                    // A non-200 code fails with the server's own code and message. An empty
                    // result, before or after conversion, fails with -10001, so onSuccess always
                    // receives at least one order.
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    }

                    if (CollectionUtils.isEmpty(result.data)
                            || CollectionUtils.isEmpty(convertToSignData(result.data))) {
                        throw new ExecuteException(-10001, "没有查询到运单数据");
                    }

                    // 返回ui数据
                    return signDataList;
                });
        this.execute(mapObservable, extend);
    }

    void saveSignImage(Bitmap bitmap, ExecuteObserver<String> callback) {
        // save bitmap as file
        final Observable<String> observable = Observable.just(FileUtils.getSignDir() + "/" + DateUtils.formatNow("yyyy_MM_dd_HH_mm_ss") + ".jpg")
                .map(new SaveBitmapFunction(bitmap));
        this.execute(observable, callback);
    }

    void setSignImagePath(String imagePath) {
        this.signImagePath = imagePath;
    }

    void setSignData(DalsaVioUiData signData) {
        // Choosing one order empties the query list, so a later onPhotoSaved has nothing left to
        // show again.
        signDataList.clear();
        setDalsaVioData(signData);
    }


}
