/*
 * Builds the two network requests of the key-verification screen and passes them to the inherited
 * execute with the caller's observer. Both read orderId from the scan-sign data held by the base
 * class. queryOrder also post-processes the order reply inside the stream: it rejects non-200
 * codes and renders the order's wxUrl as a QR bitmap before the observer sees it.
 */
package com.sf.business.module.sign.secretKeyAuth;

import android.text.TextUtils;

import com.sf.api.bean.CheckSecretKey;
import com.sf.api.bean.sendOrder.QueryCommandOrderInfo;
import com.sf.frame.base.BaseResult;
import com.sf.mylibrary.R;

import app.common.ViewUtils;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;
import app.scanner.barcode.BarcodeBitmaps;
import app.dalsavio.DalsaVioPresenter;

/**
 * The model reuses DalsaVioPresenter for the shared scan-sign data and for execute.
 */
public class SecretKeyAuthModel extends DalsaVioPresenter {

    /**
     * The presenter passes exactly one of key or idCard and the other as null. orderId comes from
     * the scan-sign data, so setDalsaVioData must run first.
     */
    void verifyKey(String key, String idCard, ExecuteObserver<BaseResult<Object>> executeObserver) {
        CheckSecretKey checkSecretKey = new CheckSecretKey();
        checkSecretKey.orderId = getDalsaVioData().orderId;
        checkSecretKey.commandCode = key;
        checkSecretKey.idCard = idCard;
        execute(ApiManager.getInstance()
                .getSendOrderApi()
                .verifySecretKey(checkSecretKey), executeObserver);
    }

    void queryOrder(ExecuteObserver<QueryCommandOrderInfo.Result> executeObserver) {
        QueryCommandOrderInfo queryCommandOrderInfo = new QueryCommandOrderInfo();
        queryCommandOrderInfo.orderId = getDalsaVioData().orderId;
        execute(ApiManager.getInstance()
                .getSendOrderApi()
                .queryCommandOrderInfo(queryCommandOrderInfo)
                .map(result -> {
                    // Throwing inside map turns a non-200 reply into a stream error that carries
                    // the server code and message, so it arrives as an error rather than as data.
                    if (result.code != 200) throw new ExecuteException(result.code, result.msg);
                    if (!TextUtils.isEmpty(result.data.wxUrl)) {
                        // The bitmap is square, each side the dp_400 dimension in pixels, and it
                        // is attached to the returned data so the view can show it directly.
                        int size = ViewUtils.getDimensionPixelSize2(R.dimen.dp_400);
                        result.data.qrCodeBitmap = BarcodeBitmaps.encodeQrCode(result.data.wxUrl, size, size);
                    }
                    return result.data;
                }), executeObserver);
    }

}
