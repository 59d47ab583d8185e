/*
 * Contract for one printer connection: identity, connect and disconnect, state, and printing
 * converted data.
 */
package com.sf.print.device;

import app.printer.data.PrintData;

/**
 * 打印机
 */

public interface IDevice {

    String getMacAddress();

    String getDeviceType();

    boolean connect();

    void disConnected();

    boolean isConnected();

    boolean print(PrintData printData) throws Exception;
}
