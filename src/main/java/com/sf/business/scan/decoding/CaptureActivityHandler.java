/*
 * Runs the capture state machine. The constructor starts the decode thread and the preview, and
 * each decode outcome then either requests the next preview frame or hands a result to the
 * CaptureCallback. Frames and autofocus requests go through the CameraManager singleton, with
 * frames delivered to the decode thread's handler. quitSynchronously stops the preview and the
 * decode thread.
 */
package com.sf.business.scan.decoding;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sf.business.scan.camera.CameraManager;
import com.sf.business.scan.view.CaptureCallback;

/** This class handles all the messaging which comprises the state machine for capture. */
public final class CaptureActivityHandler extends Handler {

  private static final String TAG = CaptureActivityHandler.class.getSimpleName();

  private CaptureCallback captureCallback;
  private final DecodeThread decodeThread;
  /**
   * PREVIEW while frames are being decoded; SUCCESS is set only in the constructor so the first
   * restartPreviewAndDecode proceeds; DONE after quitting.
   */
  private State state;

  private enum State {
    PREVIEW, SUCCESS, DONE
  }

  public CaptureActivityHandler(CaptureCallback captureCallback) {
    this.captureCallback = captureCallback;
    decodeThread = new DecodeThread(captureCallback);
    decodeThread.start();
    state = State.SUCCESS;
    // Start ourselves capturing previews and decoding.
    CameraManager.get().startPreview();
    restartPreviewAndDecode();
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case WhatType.RESTART_PREVIEW:
        Log.d(TAG, "Got restart preview message");
        restartPreviewAndDecode();
        break;
      case WhatType.RETURN_SCAN_RESULT:
        Log.d(TAG, "Got return scan result message");
        captureCallback.onFinishResult(Activity.RESULT_OK, (Intent) message.obj);
        break;
      case WhatType.LAUNCH_PRODUCT_QUERY:
        Log.d(TAG, "Got product query message");
        String url = (String) message.obj;
        captureCallback.onResultUrl(url);
        break;
      case WhatType.AUTO_FOCUS:
        // Autofocus is re-requested only in PREVIEW, so the focus loop stops after quitting.
        if (state == State.PREVIEW){
          CameraManager.get().requestAutoFocus(this, WhatType.AUTO_FOCUS);
        }
        break;
      case WhatType.DECODE_FAILED:
        // Ignored after quitting, so no frame is requested from a stopped camera.
        if (state != State.PREVIEW && state != State.SUCCESS) {
          return;
        }
        state = State.PREVIEW;
        CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), WhatType.DECODE);
        // An arg1 of 1 asks for a zoom step. A queued AUTO_FOCUS message is replaced by an
        // immediate request so the camera refocuses at the new zoom.
        if (message.arg1 == 1){
            //切换缩放级别
          if (hasMessages(WhatType.AUTO_FOCUS)){
            removeMessages(WhatType.AUTO_FOCUS);
            CameraManager.get().requestAutoFocus(this, WhatType.AUTO_FOCUS);
          }
          CameraManager.get().nextLevelZoom();
        }
        break;
      case WhatType.DECODE_SUCCEEDED:
        Log.d(TAG, "Got decode succeeded message");
        // No new frame is requested here.
        state = State.PREVIEW;
        captureCallback.onResult((DecodeResult) message.obj);
        break;
      case WhatType.INIT_RECOGNIZER_FAIL:
        captureCallback.onInit(message.arg1);
        break;
      // Forwards the scan-line mode switch to the decode thread, which owns the flag.
      case WhatType.OPEN_MEANWHILE_DECODE:
        Message.obtain(decodeThread.getHandler(),WhatType.OPEN_MEANWHILE_DECODE).sendToTarget();
        break;
      case WhatType.CLOSE_MEANWHILE_DECODE:
        Message.obtain(decodeThread.getHandler(),WhatType.CLOSE_MEANWHILE_DECODE).sendToTarget();
        break;
    }

  }

  /**
   * Blocks until the decode thread ends. QUIT makes it release the recognizer and quit its looper,
   * and join waits for that; an interrupt skips the wait. Queued result messages are removed
   * afterwards so none reach the callback after shutdown.
   */
  public void quitSynchronously() {
    state = State.DONE;
    CameraManager.get().stopPreview();
    Message quit = Message.obtain(decodeThread.getHandler(), WhatType.QUIT);
    quit.sendToTarget();
    try {
      decodeThread.join();
    } catch (InterruptedException e) {
      // continue
    }

    removeMessages(WhatType.DECODE_SUCCEEDED);
    removeMessages(WhatType.DECODE_FAILED);
  }

  private void restartPreviewAndDecode() {
    if (state == State.SUCCESS) {
      state = State.PREVIEW;
      CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), WhatType.DECODE);
      CameraManager.get().requestAutoFocus(this, WhatType.AUTO_FOCUS);
    }
  }

}
