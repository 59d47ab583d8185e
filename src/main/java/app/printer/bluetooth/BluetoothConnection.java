/*
 * Opens an RFCOMM socket to a bonded Bluetooth device identified by MAC and writes raw bytes to
 * it. connect checks the MAC, the default adapter, the device and its bond state before calling
 * connectSocket. connectSocket creates the socket, connects it and gets both streams, storing each
 * in a field. If a step fails, it closes the socket and returns false. write then uses the stored
 * output stream, and disconnect closes the stored socket.
 */
package app.printer.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import app.common2.LogUtils;
import app.net.ExecuteException;

import com.sf.print.util.DeviceBondUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**<br/>
 * 蓝牙连接，数据输入输出<br/>
 */
public class BluetoothConnection {
    /**
     * Fixed service record UUID handed to createRfcommSocketToServiceRecord.
     */
    private UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private OutputStream outputStream = null;
    private InputStream inputStream = null;
    private BluetoothSocket socket = null;

    /**
     * 关闭Socket连接
     */
    private void closeSocket() {
        try {
            socket.close();
        } catch (IOException e) {
            LogUtils.logException(e);
        }
    }

    /**
     * 连接Socket
     */
    private boolean connectSocket(BluetoothDevice device) throws Exception {
        // Each step below has its own catch. A step that fails returns false after closing any
        // socket that was already created, so callers see false rather than an IOException.
        LogUtils.debug("芝柯CC3蓝牙打印机：开始连接");
        try {
            socket = device.createRfcommSocketToServiceRecord(sppUuid);
        } catch (IOException e) {
            LogUtils.logException(e);
            return false;
        }
        try {
            socket.connect();
        } catch (IOException e) {
            LogUtils.logException(e);
            closeSocket();
            return false;
        }

        try {
            outputStream = socket.getOutputStream();
        } catch (IOException e) {
            LogUtils.logException(e);
            try {
                socket.close();
            } catch (IOException ex) {
                LogUtils.logException(ex);
            }
            return false;
        }
        try {
            inputStream = socket.getInputStream();
        } catch (IOException e) {
            LogUtils.logException(e);
            try {
                socket.close();
            } catch (IOException ex) {
                LogUtils.logException(ex);
            }
            return false;
        }
        try {
            // A 100 ms pause before reporting success. If the sleep is interrupted, the
            // interruption is logged and true is still returned.
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            LogUtils.logException(e);
        }

        LogUtils.debug("芝柯CC3蓝牙打印机：连接成功");

        return true;
    }

    public boolean connect(String type, String mac) throws Exception {
        // Null or empty MAC, no adapter, or no device all give false without throwing.
        if (mac == null || "".equals(mac)) {
            return false;
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }

        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(mac);
        if (device == null) {
            return false;
        }

        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            // Bonding is started and its result logged, but the exception is thrown anyway. The
            // caller has to retry once pairing has finished.
            LogUtils.error("开始配对 1 -- 创建配对：" + DeviceBondUtil.createBond(device));
            throw new ExecuteException(-6, "打印机未配对，请先配对");
        } else if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
            // A device still pairing also fails with code -6 rather than waiting.
            throw new ExecuteException(-6, "打印机正在配对中，请稍后");
        } else {
            return connectSocket(device);
        }
    }

    public void disconnect() {
        closeSocket();
    }

    /**
     * Synchronized so writes from different threads do not interleave on the stream.
     */
    public synchronized boolean write(byte[] buffer, int byteOffset) {
        try {
            if (this.outputStream != null && buffer != null) {
                // The second argument is used as a byte count starting at index 0, so callers pass
                // the full array length.
                this.outputStream.write(buffer, 0, byteOffset);
                return true;
            } else {
                return false;
            }
        } catch (Throwable e) {
            return false;
        }
    }
}
