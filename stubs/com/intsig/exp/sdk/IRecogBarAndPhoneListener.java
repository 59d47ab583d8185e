/*
 * Stand-in for the intsig OCR SDK's recognition callback (not served).
 */
package com.intsig.exp.sdk;

public interface IRecogBarAndPhoneListener {

    void onRecognizeError(int code);

    void onRecognizeExpAndPhone(String phone, String barCodes);
}
