/*
 * Owns the single cached Printer and sends print jobs to it. print returns a cold Observable that
 * does nothing until subscribed. When it runs, it checks type and mac, maps type through
 * DeviceType, and reuses or replaces the cached printer. It then connects if needed, converts the
 * data and prints. A failed print calls disconnect, which clears the cache, so the next job builds
 * a new printer. print sets no scheduler, so the subscriber decides which thread this work runs
 * on.
 */
package app.printer;

import android.text.TextUtils;

import app.common2.LogUtils;
import app.net.ExecuteException;
import app.printer.bluetooth.BluetoothPrinter;
import app.printer.connection.Printer;
import app.printer.data.PrintData;
import app.printer.data.PrintDataFactory;
import app.printer.util.PrinterUtils;

import com.sf.print.util.DeviceType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Vector;

/**<br/>
 * 打票管理<br/>
 */
public class PrinterManager {
    private static PrinterManager instance;

    /**
     * The only printer shared by print and disconnect; null means the next print creates one.
     */
    private Printer printer;

    private PrinterManager() {
        new Vector<>();
    }

    public static PrinterManager getInstance() {
        if (instance == null) {
            synchronized (PrinterManager.class) {
                if (instance == null) {
                    instance = new PrinterManager();
                }
            }
        }
        return instance;
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // The connection state is checked again inside because it may change before the emitter body runs.
        // printer is set to null before the disconnect runs.
        if(printer != null && printer.isConnected()) {
            // The local copy keeps the detached instance for the background close after the field
            // is cleared.
            Printer target = printer;
            printer = null;
            Observable.create(emitter -> {
                if (target.isConnected()) {
                    target.disconnect();
                }
                // Emits TRUE whether or not a disconnect actually happened.
                emitter.onNext(Boolean.TRUE);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        LogUtils.debug("断开连接成功： " + String.valueOf(result));
                    }, throwable -> {
                        LogUtils.debug("断开连接失败");
                        throwable.printStackTrace();
                    });
        }
    }

    /**
     * 打印数据
     *
     * @param printerModel  打印机型号
     * @param type          打印机类型
     * @param mac           打印机MAC地址
     * @param data          数据内容
     */
    public Observable<Boolean> print(String type, String mac, String printerModel, String data) {
        return Observable.create(emitter -> {
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(mac)) {
                // Code -1 marks bad input; -2 marks connection or print failures further down.
                emitter.onError(new ExecuteException(-1, "必须设置打印机类型和打印机MAC地址"));
            } else {
                String standardType = DeviceType.getDeviceType(type);
                if (TextUtils.isEmpty(standardType)) {
                    emitter.onError(new ExecuteException(-1, "暂不支持该类型打印机"));
                } else {
                    // 检查打印机连接是否有效
                    if (!PrinterUtils.isValidPrinter(printer, mac)) {
                        if (printer != null && printer.isConnected()) {
                            printer.disconnect();
                        }
                        printer = new BluetoothPrinter(standardType, mac);
                    }
                    // The emitted value is not used by the map step, which reads the captured data
                    // argument directly.
                    emitter.onNext(data);
                }
            }

        }).map(o -> {
            boolean connected = printer.isConnected();
            // connect runs only when not already connected. Pairing errors it throws, such as code
            // -6, reach the subscriber as onError unchanged.
            if (!connected && !printer.connect()) {
                throw new ExecuteException(-2, "打印机连接失败");
            }
            //    连接正常！ 开始打印！
            PrintData printData = PrintDataFactory.createPrintData(printer.getType(), printerModel, data);
            if (printer.print(printData)) {
                //    打印完成！
                return Boolean.TRUE;
            } else {
                // Clears the cached printer so the next job reconnects from scratch before the
                // error is raised.
                disconnect();
                throw new ExecuteException(-2, "打印失败");
            }
        });
    }
}
