/*
 * Callbacks implemented by CapturePresenter, which returns its decode Handler and forwards result,
 * finish, URL, refresh and init-failure calls to its CaptureView.
 */
package com.sf.business.scan.view;

import android.content.Intent;
import android.os.Handler;

import com.sf.business.scan.decoding.DecodeResult;

public interface CaptureCallback {

    Handler getHandler();

    void onResult(DecodeResult result);

    void onFinishResult(int result, Intent intent);

    /**
     * 扫描结果显示网页
     */
    void onResultUrl(String url);

    /**
     * 初始化失败回调
     */
    void onInit(int type);

    /**
     * 刷新界面
     */
    void onRefreshViewFinder();

}
