/*
 * Common contract for scanner drivers; ScannerManager calls attachContext before start and
 * setListener.
 */
package app.scanner.ocr.model;

import android.content.Context;

public interface ScannerDevice {

    void start();

    void stop();

    void setListener(ScanListener listener);

    void setOcrMode(boolean ocrMode);

    void attachContext(Context context);

    String getModel();

}
