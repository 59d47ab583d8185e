/*
 * Stand-in for the intsig OCR SDK's native express scanner, which is not served. Without a
 * licensed recognizer (see ISBaseSDK) nothing is detected.
 */
package com.intsig.nativelib;

public class ExpScanner {

    public static boolean DetectExpressBillBarCodeAndNumberROIBtwBox(byte[] frame, int width, int height, int x, int y,
                                                                    int roiWidth, int roiHeight, byte[] out, int mode) {
        return false;
    }
}
