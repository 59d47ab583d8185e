/*
 * Declares what a scan screen must provide and receive: its SurfaceHolder, root, title and content
 * heights and a sound file on request, plus callbacks for toggle states, recognised text, decode
 * results, result URLs, errors and finishing with an Intent, on top of the BaseView contract.
 */
package com.sf.business.scan.view;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.view.SurfaceHolder;

import com.sf.business.scan.decoding.DecodeResult;
import com.sf.frame.base.BaseView;

public interface CaptureView extends BaseView {

    SurfaceHolder getHolder();

    void updateSfDecode(boolean isChecked);

    void updateMeanwhileDecode(boolean isChecked);

    void updateAutoPhotoStatus(boolean isChecked);

    void updateSwitchOcrStatus(boolean isChecked);

    void updateScanText(String completText);

    int getRootViewHeight();

    int getTitleViewHeight();

    int initialContentViewHeight();

    void setContentViewHeight(int height);


    void onFinishResult(int resultCode, Intent intent);

    /**
     * 刷新取景框
     */
    void onRefreshViewFinder();

    void onResultUrl(String receiptUrl);

    void onResult(DecodeResult decodeResult);

    void onError(String errorMsg);

    AssetFileDescriptor getSoundFile();

}
