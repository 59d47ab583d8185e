/*
 * Wraps BluetoothDevice pairing calls, which it reaches through reflection by method name, and
 * adds a few address and adapter checks. Each pairing helper ends in invokeMethod, which looks up
 * the named method on the device's runtime class, invokes it and returns its Boolean result.
 * Lookup and invocation exceptions are logged and turned into false. setPin first converts the PIN
 * string to UTF-8 bytes. The other helpers compare MAC strings, ask the user to turn Bluetooth on,
 * and read a device's bond state.
 */
package com.sf.print.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.sf.frame.utils.LogUtil;
import com.sf.print.device.IDevice;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DeviceBondUtil {

    private static final String TAG = "BleAutoPairHelper";

    public static boolean createBond(BluetoothDevice bd) {
        return invokeMethod(bd, "createBond");
    }

    public static boolean removeBond(BluetoothDevice bd) {
        return invokeMethod(bd, "removeBond");
    }

    public static boolean setPin(BluetoothDevice bd, String pin) {
        // A null or out-of-range PIN becomes null here, and that null is still passed on to the
        // device's setPin.
        byte[] converted = convertPinToBytes(pin);
        return invokeMethod(bd, "setPin", byte[].class, converted);
    }

    public static boolean cancelPairingUserInput(BluetoothDevice bd) {
        return invokeMethod(bd, "cancelPairingUserInput");
    }

    public static boolean setPairingConfirmation(BluetoothDevice bd,
                                                 boolean confirm) {
        return invokeMethod(bd, "setPairingConfirmation", boolean.class,
                Boolean.valueOf(confirm));
    }

    public static boolean cancelBondProcess(BluetoothDevice bd) {
        return invokeMethod(bd, "cancelBondProcess");
    }

    private static boolean invokeMethod(BluetoothDevice bluetoothDevice,
                                        String methodName) {
        // A null paramType makes the other overload take its no-argument lookup path.
        return invokeMethod(bluetoothDevice, methodName, null, null);
    }

    private static boolean invokeMethod(BluetoothDevice bluetoothDevice,
                                        String methodName, Class<?> paramType, Object param) {
        if (bluetoothDevice == null) {
            LogUtil.e("bluetoothDevice can not be null");
            return false;
        }

        Class<? extends BluetoothDevice> clazz = bluetoothDevice.getClass();
        Boolean isSuccess = false;
        try {
            isSuccess = false;
            if (paramType == null) {
                // getMethod finds public methods, including inherited ones.
                Method method = clazz.getMethod(methodName);
                // The invoked method must return a boolean; its boxed result is cast to Boolean.
                isSuccess = (Boolean) method.invoke(bluetoothDevice);
            } else {
                // getDeclaredMethod searches only methods declared on the runtime class itself,
                // public or not, and skips inherited ones.
                Method method = clazz.getDeclaredMethod(methodName, paramType);
                isSuccess = (Boolean) method.invoke(bluetoothDevice,param);
            }

            LogUtil.i(TAG + " invokeMethod"
                    + " clazz=" + clazz.getSimpleName()
                    + " mac" + bluetoothDevice.getAddress()
                    + " methodName=" + methodName
                    + " paramType=" + paramType
                    + " param=" + param
                    + " isSuccess=" + isSuccess);
            return isSuccess;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Convert String to byte by utf-8 code
     */
    private static byte[] convertPinToBytes(String pin) {
        if (pin == null) {
            return null;
        }
        byte[] pinBytes;
        try {
            pinBytes = pin.getBytes("UTF-8");
        } catch (UnsupportedEncodingException uee) {
            Log.e(TAG, "UTF-8 not supported?!?"); // this should not happen
            return null;
        }
        // An empty PIN or one longer than 16 bytes is refused; for example, a four-character ASCII
        // PIN is 4 bytes and passes.
        if (pinBytes.length <= 0 || pinBytes.length > 16) {
            return null;
        }
        return pinBytes;
    }

    /**
     * 判断设备的MAC地址是否与给定地址相同
     */
    public static boolean isIdenticalDevice(IDevice iDevice, String macAddress) {
        // An exact, case-sensitive match: addresses that differ only in letter case count as
        // different, and a null or empty address on either side gives false.
        if (iDevice == null || TextUtils.isEmpty(iDevice.getMacAddress())
                || TextUtils.isEmpty(macAddress)) {
            return false;
        } else {
            return iDevice.getMacAddress().equals(macAddress);
        }
    }

    /**
     * 判断蓝牙是否打开
     */
    public static boolean isBluetoothEnable(BluetoothAdapter bluetoothAdapter, Context context) {
        // Returns false when the adapter is off, after starting the system enable request; it
        // does not wait for the user.
        if (!bluetoothAdapter.isEnabled()) {
            Intent discoverableIntent = new
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            discoverableIntent.putExtra(
                    BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            context.startActivity(discoverableIntent);
            return false;
        }
        return true;
    }

    /**
     * 若未绑定：  返  true
     * 反则：    返  false
     */
    public static boolean isDeviceNoBond(BluetoothAdapter bluetoothAdapter, String macAddress) {
        // A malformed address makes getRemoteDevice throw IllegalArgumentException instead of
        // leading to a false result.
        BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(macAddress);
        if (bluetoothDevice != null) {
            return bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE;
        }
        return false;
    }
}
