/*
 * Listener for the integer code and message events from DevicePrintManager.
 */
package com.sf.print.device;

public interface IDeviceCallback {


    /**
     * 打印回调
     */
    void onEvent(int event, String msg);
}
