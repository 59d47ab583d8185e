/*
 * Holds one RFCOMM Bluetooth link to a printer. connect checks the address and adapter, bonds an
 * unbonded device with a PIN chosen by device type, then open creates and connects the socket and
 * takes its streams. write sends bytes through the shared output stream, and disconnect closes the
 * socket. The socket and stream fields are reused across calls, so write and disconnect depend on
 * an earlier successful connect.
 */
package com.sf.print.device.cc3;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.sf.frame.utils.LogUtil;
import com.sf.print.util.DeviceBondUtil;
import com.sf.print.util.DeviceType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class ZpPrinter {
	/**
	 * The standard Serial Port Profile service UUID, used to create the RFCOMM socket.
	 */
	private UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private BluetoothAdapter myBluetoothAdapter;
	private BluetoothDevice myDevice;
	private OutputStream myOutStream = null;
	private InputStream myInStream = null;
	private BluetoothSocket mySocket = null;

	public ZpPrinter() {

	}

	public boolean connect(String deviceType, String macAddress) {
		if (macAddress == null || "".equals(macAddress)) {
			return false;
		}
		myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (myBluetoothAdapter == null) {
			return false;
		}
		myDevice = myBluetoothAdapter.getRemoteDevice(macAddress);
		int deviceType1 = myDevice.getType();
		if (myDevice == null || !(deviceType1 == 1 || deviceType1 == 3)) {
            LogUtil.e("BluetoothDevice not is SPP:" + deviceType1);
			return false;
		}
		// 设备未绑定，进行绑定
        if (myDevice.getBondState() == (BluetoothDevice.BOND_NONE)) {
            DeviceBondUtil.createBond(myDevice);
            try {
                // The result of createBond is ignored; after a one-second wait the PIN is set, and
                // a failed setPin aborts the connect.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            boolean setPin;
            // deviceType must not be null here, because equals is called on it; HM_A300 gets its
            // own PIN and every other type gets the other one.
            if (deviceType.equals(DeviceType.HM_A300)) {
                setPin = DeviceBondUtil.setPin(myDevice, "1234");
            } else {
                setPin = DeviceBondUtil.setPin(myDevice, "0000");
            }
            if (!setPin) {
                return false;
            }
        }
		return open(myBluetoothAdapter, myDevice);

	}

	private boolean open(BluetoothAdapter myBluetoothAdapter, BluetoothDevice myDevice) {
        LogUtil.d("芝柯CC3蓝牙打印机：开始连接");
        this.myBluetoothAdapter = myBluetoothAdapter;
		this.myDevice = myDevice;
		if (!this.myBluetoothAdapter.isEnabled()) {
			return false;
		}
		// A running device scan slows an RFCOMM connection, so discovery is stopped first.
		this.myBluetoothAdapter.cancelDiscovery();

		try {
			mySocket = this.myDevice.createRfcommSocketToServiceRecord(SPP_UUID);
		} catch (IOException e) {
			LogUtil.error(e);
			return false;
		}

		try {
			// This call blocks; a failure here or while fetching either stream closes the socket
			// and returns false.
			mySocket.connect();
		} catch (IOException e) {
			LogUtil.error(e);
			try {
				mySocket.close();
			} catch (IOException e1) {
				LogUtil.error(e1);
			}
			return false;
		}

		try {
			myOutStream = mySocket.getOutputStream();
		} catch (IOException e) {
            LogUtil.error(e);
			try {
				mySocket.close();
			} catch (IOException e1) {
				LogUtil.error(e1);
			}
			return false;
		}

		try {
			myInStream = mySocket.getInputStream();
		} catch (IOException e) {
            LogUtil.error(e);
			try {
				mySocket.close();
			} catch (IOException e1) {
                LogUtil.error(e1);
			}
			return false;
		}
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
		    LogUtil.error(e);
		}
        LogUtil.d("芝柯CC3蓝牙打印机：连接成功");
        return true;
	}

	private void close() {
		try {
			mySocket.close();
		} catch (IOException e) {
            LogUtil.error(e);
		}
	}

	/**
	 * Writes the first offset bytes of buffer, starting at index 0. It is synchronized so that
	 * writes from different callers do not interleave on the stream, and an IO failure is logged
	 * and returned as false.
	 */
	public synchronized boolean write(byte[] buffer, int offset) {
		try {
			myOutStream.write(buffer, 0, offset);
		} catch (IOException e) {
            LogUtil.error(e);
			return false;
		}
		return true;
	}

	public void disconnect() {
		close();
	}
}
