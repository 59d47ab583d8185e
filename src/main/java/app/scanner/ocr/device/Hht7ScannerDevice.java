/*
 * Driver for the HHT-7 scanner, which delivers barcodes as system broadcasts. start registers a
 * receiver for the scanner-service action on the attached context, and stop unregisters it. Each
 * received barcode is wrapped in a ScanResult with no image and passed to the listener. There is
 * no OCR support, so results carry no phone or time.
 */
package app.scanner.ocr.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import app.common2.LogUtils;
import app.scanner.ocr.model.ScanListener;
import app.scanner.ocr.model.ScanResult;
import app.scanner.ocr.model.ScannerDevice;

/** HHT-7 巴枪 */
public class Hht7ScannerDevice implements ScannerDevice {

    private Context context;
    private ScanListener listener;
    private boolean started;

    /**
     * A result that arrives while no listener is set is discarded, not kept for later.
     */
    private void deliverBarcode(String barcode, Bitmap image) {
        ScanResult scanResult = new ScanResult(barcode);
        scanResult.image = image;
        if (listener != null) {
            listener.onScanResult(scanResult);
        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                LogUtils.error("CKInfraredDevice -- 广播监听 ： " + action);
                if ("com.android.server.scannerservice.broadcast".equals(action)) {
                    String barcode = intent.getStringExtra("scannerdata");
                    deliverBarcode(barcode, null);
                    LogUtils.error("SFInfraredDevice -- 识别数据 ： barcode = " + barcode);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Passing true registers the receiver and false unregisters it; Android throws when
     * unregistering a receiver that is not registered, so start and stop only call this when the
     * started flag changes.
     */
    private void toggleReceiver(boolean append) {
        if (append) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.android.server.scannerservice.broadcast");
            context.registerReceiver(receiver,intentFilter);
        } else {
            context.unregisterReceiver(receiver);
        }
    }

    @Override
    public void start() {
        if (!started) {
            started = true;
            toggleReceiver(true);
        }
    }

    @Override
    public void stop() {
        if (started) {
            started = false;
            toggleReceiver(false);
        }
    }

    @Override
    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing, because this driver has no OCR switch.
     */
    @Override
    public void setOcrMode(boolean ocrMode) {

    }

    /**
     * Must be called before start, because start registers the receiver on this context.
     */
    @Override
    public void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public String getModel() {
        return "HHT7";
    }
}
