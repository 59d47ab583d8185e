/*
 * Keeps one shared printer device, connects it by type and MAC address, sends label text to it,
 * and reports each outcome to registered listeners. onConnect resolves the type, rebuilds the
 * device only when the address check fails, then connects; onPrint checks its inputs, then print
 * reconnects if needed, converts the text through DataConvertFactory and prints. Device work runs
 * on RxJava IO threads and results come back on the Android main thread through onEvent, which
 * forwards each code and message to every callback. Codes seen here are 0 connected, 1 printed, -1
 * bad input, -2 connect failure, -3 print failure and -4 unconvertible data.
 */
package com.sf.print;

import android.text.TextUtils;
import android.widget.Toast;

import com.sf.frame.AppManager;
import com.sf.frame.execute.ExecuteException;
import com.sf.frame.utils.LogUtil;
import com.sf.print.data.DataConvertFactory;
import com.sf.print.device.IDevice;
import com.sf.print.device.IDeviceCallback;
import com.sf.print.device.cc3.ZiCoxCc3Device;
import com.sf.print.util.DeviceBondUtil;
import com.sf.print.util.DeviceType;

import app.printer.data.PrintData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Vector;

public class DevicePrintManager implements IDeviceCallback {

    /**
     * Volatile is required for the double-checked locking in getDefault, so another thread never
     * sees a reference to a partly built instance.
     */
    private static volatile DevicePrintManager instance;

    /**
     * Null until onConnect creates a device; it is read later on IO threads by connect, print and
     * disConnected.
     */
    private IDevice device;

    /**
     * A Vector so that add and remove calls from different threads are synchronized.
     */
    private Vector<IDeviceCallback> callbackList = new Vector<>();

    private DevicePrintManager() {

    }

    /**
     * Lazily creates the singleton; the second null check inside the lock stops two racing threads
     * from each building an instance.
     */
    public static DevicePrintManager getDefault() {
        if (instance == null) {
            synchronized (DevicePrintManager.class) {
                if (instance == null) {
                    instance = new DevicePrintManager();
                }
            }
        }
        return instance;
    }

    /**
     * 连接打印机
     */
    public void onConnect(String deviceType, String macAddress) {
        LogUtil.d("连接打印机：deviceType = " + deviceType + ", macAddress = " + macAddress);
        // Missing input is reported twice, as a toast for the user and as event -1 for listeners,
        // and no device is touched.
        if (deviceType == null || macAddress == null) {
            Toast.makeText(AppManager.getDefault().getAppBaseContext(), "必须设置打印机类型和打印机MAC地址",
                    Toast.LENGTH_SHORT).show();
            onEvent(-1, "必须设置打印机类型和打印机MAC地址");
            return;
        }
        //获取打印机类型
        String type = DeviceType.getDeviceType(deviceType);
        LogUtil.d("deviceType is:" + type);
        // An empty or null result from DeviceType means the model is unsupported, reported as -1.
        if (!TextUtils.isEmpty(type)) {
            // The device is rebuilt only when DeviceBondUtil says the current device does not
            // match this MAC; otherwise the existing object, with its original type, is reused.
            if (!DeviceBondUtil.isIdenticalDevice(device, macAddress)) {
                // A still-connected old device is closed first so its connection is not left open
                // after the field is replaced.
                if (device != null && device.isConnected()) {
                    LogUtil.d("disConnected()");
                    device.disConnected();
                }
                LogUtil.d("new ZiCoxCc3Device");
                // Every supported type gets a ZiCoxCc3Device; the resolved type string is what
                // later selects the data converter.
                device = new ZiCoxCc3Device(type, macAddress);
            }
            // Runs even when the device was reused, so calling onConnect again retries the
            // connection.
            this.connect(macAddress);
        } else {
            onEvent(-1, "暂不支持该类型打印机");
        }
    }


    /**
     * 打印数据
     */
    public void onPrint(String labelType, String printData) {
        // A null device means onConnect has not yet created one.
        if (device == null) {
            onEvent(-1, "请先设置打印机类型");
            return;
        }
        if (printData == null) {
            onEvent(-1, "打印数据为null");
            return;
        }
        print(labelType, printData);
    }

    /**
     * Connects on an IO thread; true gives event 0, while false or any thrown error gives -2, both
     * on the main thread.
     */
    private void connect(String address) {
        Observable.just(address)
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String macAddrss) throws Exception {
                        LogUtil.w("connect apply is:" + macAddrss);
                        return device.connect();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        LogUtil.w("accept callback:" + aBoolean);
                        if (aBoolean) {
                            onEvent(0, "打印机连接成功");
                        } else {
                            onEvent(-2, "打印机连接失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        onEvent(-2, "打印机连接失败");
                    }
                });
    }

    /**
     * Two-stage pipeline: make sure the device is connected, then convert and print; any failure
     * skips the rest and lands in the error consumer.
     */
    private void print(String labelType, String printData) {
        Observable.just(printData)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String data) throws Exception {
                        // Reconnects only if the link dropped; a failed reconnect throws code -2,
                        // so the print stage never runs.
                        boolean connected = device.isConnected();
                        if (!connected) {
                            connected = device.connect();
                        }
                        if (!connected) {
                            throw new ExecuteException(-2, "打印机连接失败");
                        }
                        return data;
                    }
                })
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String data) throws Exception {
                        try {
                            // DataConvertFactory returns null for unknown types; any exception
                            // raised here is reported as -4.
                            PrintData printData = DataConvertFactory.convert(device.getDeviceType(), labelType, data);
                            return device.print(printData);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new ExecuteException(-4, "打印数据无法识别", e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        // A false result from the device gives -3 and closes the connection, so
                        // the next print reconnects from scratch.
                        if (result) {
                            onEvent(1, "打印成功");
                        } else {
                            onEvent(-3, "打印失败");
                            disConnected();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // ExecuteException carries its own code (-2 or -4 from the stages above);
                        // any other error becomes -3, and the device is disconnected in every
                        // error case.
                        if (throwable instanceof ExecuteException) {
                            ExecuteException exception = (ExecuteException) throwable;
                            onEvent(exception.getCode(), exception.getMsg());
                        } else {
                            onEvent(-3, "打印失败");
                        }
                        disConnected();
                    }
                });
    }

    public void disConnected() {
        // Skips the thread hop when there is nothing to close.
        if (device == null || !device.isConnected()) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Checked again because the state can change before the IO thread runs this block.
                if (null != device && device.isConnected()) {
                    device.disConnected();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        LogUtil.d("断开连接成功： " + aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("断开连接失败");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Ignores null and any callback already registered, so a listener is never notified twice per
     * event.
     */
    public void addCallback(IDeviceCallback deviceCallback) {
        if (null != deviceCallback && !callbackList.contains(deviceCallback)) {
            callbackList.add(deviceCallback);
        }
    }

    public void removeCallback(IDeviceCallback deviceCallback) {
        if (null != deviceCallback) {
            callbackList.remove(deviceCallback);
        }
    }

    @Override
    public void onEvent(int code, String msg) {
        LogUtil.e("打印回调: code = " + code + ", msg = " + msg);
        // Always logs the event, even when no listener is registered.
        if (callbackList.isEmpty()) {
            return;
        }
        for (IDeviceCallback deviceCallback : callbackList) {
            deviceCallback.onEvent(code, msg);
        }
    }
}
