/*
 * Stand-in for the intsig OCR SDK's ExpScannerCardUtil (not served). initRecognizer is the SDK's
 * licence check against the app key: no key is made here and it always refuses. Recognition
 * without an initialised recognizer reports an error to the listener.
 */
package com.intsig.exp.sdk;

import android.content.Context;

public class ExpScannerCardUtil {

    /** Returned by initRecognizer and reported by recognizeExpAndBar: no licence granted. */
    public static final int ERROR_LICENCE_REFUSED = -1;

    public int initRecognizer(Context context, String appKey) {
        return ERROR_LICENCE_REFUSED;
    }

    public void recognizeExpAndBar(byte[] data, int width, int height, int screenWidth, int screenHeight,
                                   int roiWidth, int roiHeight, int originX, int originY, boolean withPhone,
                                   IRecogBarAndPhoneListener listener) {
        listener.onRecognizeError(ERROR_LICENCE_REFUSED);
    }

    public void releaseExpRecognizer() {
    }
}
