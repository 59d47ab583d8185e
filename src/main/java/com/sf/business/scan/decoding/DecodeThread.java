package com.sf.business.scan.decoding;

import android.os.Handler;
import android.os.Looper;

import com.sf.business.scan.view.CaptureCallback;

import java.util.concurrent.CountDownLatch;

/**
 * The thread the capture screen decodes on. Its DecodeHandler runs on this thread's looper, which
 * ends on the QUIT message.
 */
final class DecodeThread extends Thread {

    private final CaptureCallback captureCallback;
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CaptureCallback captureCallback) {
        this.captureCallback = captureCallback;
    }

    /**
     * Waits until the thread has made its handler.
     */
    Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            // continue
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(captureCallback);
        handlerInitLatch.countDown();
        Looper.loop();
    }
}
