/*
 * Printer implementation backed by one BluetoothConnection. It keeps its own connected flag
 * instead of asking the socket. connect calls the connection only while the flag is false, and
 * disconnect always clears it. print encodes content as GBK and sends it in slices of at most 1024
 * characters.
 */
package app.printer.bluetooth;

import app.common2.LogUtils;
import app.printer.connection.Printer;
import app.printer.data.PrintData;

import java.nio.charset.Charset;

/**<br/>
 * 蓝牙打印机<br/>
 */
public class BluetoothPrinter implements Printer {
    private BluetoothConnection connection;

    private final String mac;
    private final String type;
    /**
     * Reflects only the last connect or disconnect call, not whether the socket is still alive.
     */
    private boolean connected;

    public BluetoothPrinter(String type, String mac) {
        this.type = type;
        this.mac = mac;
        this.connection = new BluetoothConnection();
    }

    @Override public String getType() {
        return this.type;
    }

    @Override
    public void disconnect() {
        if(connection != null) {
            // The socket is closed only when the flag says connected; the flag is cleared either
            // way.
            if(connected) {
                connection.disconnect();
            }
        }
        connected = false;
    }

    @Override
    public boolean print(PrintData data) throws Exception {
        String content = data.getContent();
        LogUtils.error("打印数据开始发送");
        boolean result = false;
        // Slicing counts characters, not bytes, so a 1024-character slice can encode to more than
        // 1024 GBK bytes. Content of exactly 1024 characters goes through the single-write branch.
        if(content.length() > 1024) {
            // 分包发送
            LogUtils.error("打印数据开始分包发送");
            // 分包个数
            int num = content.length()/1024;
            // Example: 2500 characters gives 2 full slices plus a remainder, so num is 3:
            // [0,1024), [1024,2048), [2048,2500).
            if(content.length()%1024 != 0) {  // 有余数
                num = num + 1;
            }
            int indexTemp = 0;
            for(int i=1; i<=num; i++) {
                int endIndex = indexTemp + 1024;
                if(endIndex > content.length()) {
                    endIndex = content.length();
                }
                //分割
                String temp = content.substring(indexTemp, endIndex);
                indexTemp = endIndex;
                byte[] sendData = temp.getBytes(Charset.forName("GBK"));
                result = connection.write(sendData, sendData.length);
                // Stops at the first failed write, and slices already sent stay sent. The result
                // then reflects only the last write.
                if (!result) {
                    return false;
                }
            }
        } else {
            LogUtils.error("打印数据开始一次发送");
            byte[] sendData = content.getBytes(Charset.forName("GBK"));
            // Empty content writes zero bytes and still returns true if the stream exists.
            result = connection.write(sendData, sendData.length);
        }

        LogUtils.error("打印数据发送完成");
        return result;
    }

    @Override
    public boolean connect() throws Exception {
        LogUtils.debug("ZiCoxCc3Device connect()" + connected);
        if (!connected) {
            // If connection.connect throws, the flag stays false and the exception reaches the
            // caller.
            connected = connection.connect(type, mac);
        }
        return connected;
    }

    @Override
    public String getMac() {
        return this.mac;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }
}
