/*
 * Stand-in for the intsig OCR SDK's ISBaseSDK (express bill and phone number recognition), which
 * is not served. initRecognizer is the SDK's licence check against the app key: no key is made
 * here and the stand-in always refuses, so the recognizer stays uninitialised.
 */
package com.intsig.exp.sdk.key;

import android.content.Context;

public abstract class ISBaseSDK {

    /** Returned by initRecognizer: the licence was not granted. */
    public static final int ERROR_LICENCE_REFUSED = -1;

    public int initRecognizer(Context context, String appKey) {
        return ERROR_LICENCE_REFUSED;
    }

    public void releaseRecognizer() {
    }
}
