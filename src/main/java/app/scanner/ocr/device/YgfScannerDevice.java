/*
 * Driver for YGF-style scanners, also used for IWRIST models by passing different broadcast action
 * names. It listens for two broadcasts: an image broadcast carrying a barcode and an optional
 * JPEG, and an OCR broadcast carrying a code, recognized text and timing. Outside OCR mode the
 * image result is delivered at once. In OCR mode it is parked in pendingResult until the next OCR
 * broadcast fills in barcode, phone and time and delivers it. setOcrMode flips the local flag and
 * also asks the scanner service by broadcast to turn OCR on or off.
 */
package app.scanner.ocr.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.common.ImageUtils;
import app.common2.LogUtils;
import app.scanner.ocr.model.ScanListener;
import app.scanner.ocr.model.ScanResult;
import app.scanner.ocr.model.ScannerDevice;

/** YGF 巴枪 */
public class YgfScannerDevice implements ScannerDevice {

    private final String model;
    /**
     * The action names are fixed at construction and serve both as the receiver's filter and to
     * tell the two broadcasts apart in onReceive.
     */
    private final String ocrAction;
    private final String imageAction;
    private Context context;
    private boolean ocrMode;
    private boolean running;
    private ScanListener listener;

    public YgfScannerDevice() {
        this("YGF", "com.ygf.scanner.ocr", "com.ygf.scanner.image");
    }

    public YgfScannerDevice(String model, String ocrAction, String imageAction) {
        this.model = model;
        this.ocrAction = ocrAction;
        this.imageAction = imageAction;
    }

    /**
     * Holds at most one result, so a newer image broadcast replaces any result not yet completed
     * by OCR.
     */
    private ScanResult pendingResult;

    /**
     * An OCR broadcast with nothing pending is ignored, and one arriving while no listener is set
     * leaves the pending result in place; the OCR code overwrites the barcode from the image
     * broadcast.
     */
    private void deliverOcrResult(String barcode, String phone, String time) {
        if (listener != null) {
            ScanResult scanResult = pendingResult;
            if (scanResult == null) return;
            scanResult.barcode = barcode;
            scanResult.phone = phone;
            scanResult.time = time;
            listener.onScanResult(scanResult);
            pendingResult = null;
        }
    }

    /**
     * The result is always parked first, so in OCR mode, or while no listener is set, it waits for
     * deliverOcrResult; otherwise it is sent at once and cleared.
     */
    private void deliverBarcode(String barcode, Bitmap image) {
        ScanResult scanResult = new ScanResult(barcode);
        pendingResult = scanResult;
        scanResult.image = image;
        if (!ocrMode && listener != null) {
            listener.onScanResult(scanResult);
            pendingResult = null;
        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                LogUtils.error("CKInfraredDevice -- 广播监听 ： " + action);
                if (ocrAction.equals(action)) {
                    String barcode = intent.getStringExtra("code");
                    String phone = intent.getStringExtra("ocr");
                    // A timer extra of 250 becomes "250ms", and a missing extra gives "0ms".
                    String time = intent.getLongExtra("timer", 0) + "ms";
                    LogUtils.error("CKDevice -- OCR识别数据 ： barcode = " + barcode + ", phone =" + phone + ", time = " + time);
                    deliverOcrResult(barcode, phone, time);
                } else if (imageAction.equals(action)) {
                    byte[] data = intent.getByteArrayExtra("jpegData"); //图片
                    boolean rotate = intent.getBooleanExtra("rotate", true); //判断是否旋转180°
                    String barcode = intent.getStringExtra("barcode");
                    Bitmap bitmap = null;
                    // Payloads of 100 bytes or fewer count as no image and leave bitmap null; the
                    // 180-degree rotation applies unless the rotate extra is explicitly false.
                    if (data != null && data.length > 100) {
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (bitmap != null && rotate) {
                            bitmap = ImageUtils.rotateBitmap(bitmap, 180, bitmap.getWidth(), bitmap.getHeight());
                        }
                    }
                    LogUtils.error("CKDevice -- 红外识别数据 ： barcode " + barcode + ",rotate = " + rotate + ", bitmap = " + bitmap) ;
                    deliverBarcode(barcode, bitmap);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };

    private void toggleReceiver(boolean append) {
        if (append) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ocrAction);
            intentFilter.addAction(imageAction);
            context.registerReceiver(receiver,intentFilter);
        } else {
            context.unregisterReceiver(receiver);
        }
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            toggleReceiver(true);
        }
    }

    @Override
    public void stop() {
        if (running) {
            running = false;
            toggleReceiver(false);
        }
    }

    @Override
    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOcrMode(boolean ocrMode) {
        // The local flag changes before the broadcast is sent, so delivery switches modes even if
        // sending fails, for example when no context is attached yet.
        this.ocrMode = ocrMode;
        try {
            Intent intent = new Intent("com.android.scanner.service_settings"); //打开或关闭OCR的识别广播
            intent.putExtra("ocr_mode_control", ocrMode);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public String getModel() {
        return model;
    }
}
