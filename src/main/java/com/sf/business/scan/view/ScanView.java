package com.sf.business.scan.view;

import com.sf.frame.base.BaseView;

import app.scan.model.RecognizeResult;

/**
 * Screen contract the presenter calls for scan area sizes, auto-photo and tip state, and
 * recognition results.
 */
public interface ScanView extends BaseView {
    boolean isFlashSupported();

    void setScanEnabled(boolean enabled);

    void setScanHeight(int height);

    void setAutoPhotoState(boolean enabled);

    void setTipVisible(boolean visible);

    void setDecodeMode(boolean enabled);

    void showMessage2(String msg);

    void hideLoading();

    void hideScanLine();

    void setScanDelay(long delay);

    /**
     * The presenter caches this value and reads it again only while it is 0.
     */
    int getScanTop();

    int getTitleHeight();

    int getScreenHeight();

    /**
     * 显示同时识别运单号和手机号的开关状态
     *
     * @param simultaneous 是否开启同时识别
     */
    void showSimultaneousMode(boolean simultaneous);

    // 展示识别结果
    void showResult(RecognizeResult result);
}
