/*
 * Decodes preview frames on the decode thread. Each DECODE message carries a frame, which goes to
 * the recognizer together with a region derived from the framing rectangle. The listener callbacks
 * post DECODE_FAILED or DECODE_SUCCEEDED back to the callback's handler. The recognizer is
 * initialized on the first frame and released on QUIT.
 */
package com.sf.business.scan.decoding;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.intsig.exp.sdk.ExpScannerCardUtil;
import com.intsig.exp.sdk.IRecogBarAndPhoneListener;
import com.sf.business.scan.camera.CameraManager;
import com.sf.business.scan.view.CaptureCallback;
import com.sf.frame.AppManager;

final class DecodeHandler extends Handler implements IRecogBarAndPhoneListener{

  private static final String TAG = DecodeHandler.class.getSimpleName();

  private CaptureCallback captureCallback;
  public static final String APP_KEY = "YOUR_APP_KEY";
  private boolean isInit;
  private ExpScannerCardUtil expScannerCardUtil;
  /**
   * Guards the one-time computation of difference, a vertical offset added to the region's top.
   */
  private boolean initDifference;
  private int difference;
  /**
   * Set by OPEN/CLOSE_MEANWHILE_DECODE. When true, the region shrinks to a line through the middle
   * of the framing rectangle.
   */
  private boolean isOpenMeanwhileDecode = false;

  DecodeHandler(CaptureCallback captureCallback) {
    this.captureCallback = captureCallback;
    expScannerCardUtil = new ExpScannerCardUtil();
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case WhatType.DECODE:
        decode((byte[]) message.obj, message.arg1, message.arg2);
        break;
      case WhatType.QUIT:
        expScannerCardUtil.releaseExpRecognizer();
        Looper.myLooper().quit();
        break;
      case WhatType.OPEN_MEANWHILE_DECODE:
        isOpenMeanwhileDecode = true;
        break;
      case WhatType.CLOSE_MEANWHILE_DECODE:
        isOpenMeanwhileDecode = false;
        break;
    }
  }

  private void decode(byte[] data, int width, int height) {
    // Initialization is retried on each frame until it returns 0. A nonzero code is sent as arg1
    // of INIT_RECOGNIZER_FAIL, and that frame is not decoded.
    if (!isInit) {
      int result = expScannerCardUtil.initRecognizer(AppManager.getDefault().getApp(), APP_KEY);
      Log.e(TAG, "识别库初始化 -- >> " + result);
      if (result != 0){
        isInit = false;
        Message msg = Message.obtain(captureCallback.getHandler(),WhatType.INIT_RECOGNIZER_FAIL);
        msg.arg1 = result;
        msg.sendToTarget();
        return;
      }else {
        isInit = true;
      }
    }

    Point screenResolution = CameraManager.get().getScreenResolution();
    Rect rect = CameraManager.get().getFramingRect();
    int originX = rect.left ;
    int originY = rect.top ;
    int otherY = rect.bottom ;
    int specifyWidth = rect.right - originX;
    int specifyHeight = otherY - originY;

    if (!initDifference){
      // Here the frame width is compared with the screen's vertical axis. When the width is
      // shorter, the shortfall is divided by how many framing heights fit the screen. Example:
      // screen height 1920, frame width 1280 and framing height 480 give countY 4 and difference
      // (1920 - 1280) / 4 = 160.
      if (screenResolution.y > width){
        int countY = screenResolution.y/specifyHeight;
        difference = (screenResolution.y - width)/countY;
      }
      initDifference = true;
    }
    // Moves the top to the middle of the framing rectangle, with zero height and an x origin of 0.
    if (isOpenMeanwhileDecode){
      originY = originY +(specifyHeight/2);
      specifyHeight = 0;
      originX = 0;
    }
    // The frame's height is passed before its width.
    expScannerCardUtil.recognizeExpAndBar(data, height, width, screenResolution.x, screenResolution.y,
            specifyWidth, specifyHeight, originX, originY+difference, isOpenMeanwhileDecode, this);
  }

  @Override
  public void onRecognizeError(int i) {
    // No arg1 is set, so the capture handler requests another frame without stepping the zoom.
    Log.e(TAG, "解析失败,错误码：" + i);
    Message.obtain(captureCallback.getHandler(), WhatType.DECODE_FAILED)
            .sendToTarget();
  }

  @Override
  public void onRecognizeExpAndPhone(String phone, String barCodes) {
    Log.e(TAG, "解析成功：" + phone + "," + barCodes);
    Message.obtain(captureCallback.getHandler(), WhatType.DECODE_SUCCEEDED,
            new DecodeResult(barCodes,phone)).sendToTarget();
  }
}
