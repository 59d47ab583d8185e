/*
 * Adapts a Bluetooth printer to the IDevice interface by owning one ZpPrinter, opening its link
 * through connect, sending a PrintData's text as GBK bytes through print and closing the link in
 * disConnected. The isConnected flag is set only from the result of connect and cleared only by
 * disConnected. print never checks the flag, so connect must succeed before print is called.
 */
package com.sf.print.device.cc3;

import com.sf.frame.utils.LogUtil;
import com.sf.print.device.IDevice;

import app.printer.data.PrintData;

import java.nio.charset.Charset;

public class ZiCoxCc3Device implements IDevice {

    private final String deviceType;
    private final String macAddress;
    private boolean isConnected;
    private ZpPrinter printer;

    /**
     * Chunk size counts characters, not bytes; a 1024-character chunk can encode to more bytes,
     * since GBK uses two bytes for each Chinese character.
     */
    private static final int BYTE_SIZE = 1024;

    public ZiCoxCc3Device(String deviceType, String macAddress) {
        this.deviceType = deviceType;
        this.macAddress = macAddress;
        printer = new ZpPrinter();
    }

    @Override
    public boolean connect() {
        LogUtil.d("ZiCoxCc3Device connect()" + isConnected);
        if (!isConnected) {
            // A link that is already up is reused, so repeated connect calls return the cached
            // true without reopening the socket.
            isConnected = printer.connect(deviceType, macAddress);
        }
        return isConnected;
    }

    @Override
    public boolean print(PrintData data) {
        // getContent must not return null, because length() is called on it directly.
        String printData = data.getContent();
        LogUtil.e("打印数据开始发送");
        if (printData.length() > BYTE_SIZE) {
            LogUtil.e("打印数据开始分包发送");
            // Ceiling division, e.g. 2500 characters gives 2 full chunks plus 1 for the
            // 452-character remainder, so three writes cover [0,1024), [1024,2048) and
            // [2048,2500).
            int packet = printData.length() / BYTE_SIZE;
            if (printData.length() % BYTE_SIZE != 0) {
                packet++;
            }
            int j = 1;
            int k = 0;
            while (j <= packet) {
                int end = Math.min(k + BYTE_SIZE, printData.length());
                String strData = printData.substring(k, end);
                byte[] bytes = strData.getBytes(Charset.forName("GBK"));
                // Stops at the first failed write, and any earlier chunks have already reached the
                // printer by then.
                if (!printer.write(bytes, bytes.length)) {
                    return false;
                }
                k = end;
                j++;
            }
        } else {
            LogUtil.e("打印数据开始一次发送");
            byte[] bytes = printData.getBytes(Charset.forName("GBK"));
            if (!printer.write(bytes, bytes.length)) {
                return false;
            }
        }
        LogUtil.e("打印数据发送完成");
        return true;
    }

    @Override
    public void disConnected() {
        if (printer != null) {
            // The socket exists only after a successful connect, so it is closed only when the
            // flag says the link was opened.
            if (isConnected) {
                printer.disconnect();
            }
        }
        isConnected = false;
    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    @Override
    public String getDeviceType() {
        return deviceType;
    }

    @Override
    public String getMacAddress() {
        return macAddress;
    }
}
