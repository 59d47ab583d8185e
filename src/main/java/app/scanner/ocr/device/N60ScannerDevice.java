/*
 * Driver for the N60 scanner, which is configured through the platform ScansManager system service
 * and reports results as broadcasts. attachContext fetches and configures the service and must run
 * before setOcrMode or start. start and stop each change the receiver registration only once. Each
 * broadcast with a non-empty barcode or phone becomes a ScanResult, optionally with a decoded
 * image, which is handed to the listener.
 */
package app.scanner.ocr.device;

import android.app.ScansManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import app.common.ImageUtils;
import app.common2.LogUtils;
import app.scanner.ocr.model.ScanListener;
import app.scanner.ocr.model.ScanResult;
import app.scanner.ocr.model.ScannerDevice;

/** N60 巴枪 */
public class N60ScannerDevice implements ScannerDevice {

    private Context context;
    /**
     * Stays null until attachContext runs, so setOcrMode and incoming broadcasts depend on that
     * call having happened first.
     */
    private ScansManager scansManager = null;
    private ScanListener listener;
    private boolean started;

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

    @Override
    public void setOcrMode(boolean ocrMode) {
        scansManager.setOcrPress(ocrMode);
    }

    @Override
    public void attachContext(Context context) {
        this.context = context;
        // Opens the scanner, sets input mode 0, and switches off the decode sound, the vibration
        // and the OCR confidence check.
        scansManager = (ScansManager) context.getSystemService("scans");
        scansManager.openScan(true);
        scansManager.setInputMode(0);
        scansManager.setDecodeTipAudio(false);
        scansManager.setDecodeTipVibrator(false);
        scansManager.setCheckOCRConfidence(false);
    }

    @Override
    public String getModel() {
        return "N60";
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.error("CKInfraredDevice -- 广播监听 ： " + action);
            if ("android.intent.action.result".equals(action)) {
                String barcode = intent.getStringExtra("barcode");
                // Values are trimmed and empty ones become null, so " 123 " becomes "123", while "
                // " becomes "", which the check below still treats as empty.
                barcode = !TextUtils.isEmpty(barcode) ? barcode.trim() : null;
                String phone = intent.getStringExtra("phone");
                phone = !TextUtils.isEmpty(phone) ? phone.trim() : null;
                LogUtils.error("CKInfraredDevice -- 识别数据 ： " + barcode + "," + phone);
                // A broadcast is dropped only when both barcode and phone are empty after
                // trimming.
                if (TextUtils.isEmpty(barcode) && TextUtils.isEmpty(phone)) return;
                ScanResult result = new ScanResult(barcode, phone);
                try {
                    if (scansManager.isReportImage()){
                        byte[] image = scansManager.getImage();
                        if (image != null) {
                            //复制图片数据后按480x800缩放解码
                            byte[] r = new byte[image.length];
                            System.arraycopy(image, 0, r, 0, r.length);
                            result.image = ImageUtils.decodeSampledBytes(r, 480, 800);
                        }
                    }
                } catch (Throwable e) {
                    LogUtils.logException(e);
                }
                // There is no null check on listener here, so setListener has to be called before
                // start.
                listener.onScanResult(result);
            }
        }
    };

    private void toggleReceiver(boolean append) {
        if (append) {
            IntentFilter ocr_intent = new IntentFilter();
            ocr_intent.addAction("android.intent.action.result");
            context.registerReceiver(receiver, ocr_intent);
        } else {
            context.unregisterReceiver(receiver);
        }
    }

}
