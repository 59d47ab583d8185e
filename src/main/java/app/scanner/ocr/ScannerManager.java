/*
 * Holds one process-wide scanner front end that picks a hardware driver from the device model
 * string, starts it, and fans its results out to registered listeners. The constructor reads the
 * model and calls selectDevice. selectDevice attaches the application context, starts the driver,
 * and installs a callback that turns each ScanResult into a RecognizeResult flagged as OCR.
 * Listeners live in a Vector, and release stops the driver and clears the singleton only once none
 * remain.
 */
package app.scanner.ocr;

import app.common2.AppUtils;
import app.common2.CollectionUtils;
import app.common2.LogUtils;
import app.network.ActivityStack;
import app.scan.recognizer.RecognizeManager;
import app.scan.model.RecognizeListener;
import app.scan.model.RecognizeResult;
import app.scanner.ocr.device.Hht7ScannerDevice;
import app.scanner.ocr.device.N60ScannerDevice;
import app.scanner.ocr.device.YgfScannerDevice;
import app.scanner.ocr.model.ScannerDevice;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class ScannerManager {

    private static ScannerManager instance;
    private final List<RecognizeListener> listeners;

    private ScannerDevice device;
    /**
     * Stays false when no model matches, and then device stays null, which is why setOcrMode
     * checks isEnabled first.
     */
    private boolean enabled;

    private ScannerManager() {
        listeners = new Vector<>();
        String deviceModel = AppUtils.getDeviceModel();
        selectDevice(deviceModel);
    }

    public static ScannerManager getInstance() {
        if (instance == null) {
            synchronized (RecognizeManager.class) {
                if (instance == null) {
                    instance = new ScannerManager();
                }
            }
        }
        return instance;
    }

    public String getModel() {
        return device != null ? device.getModel() : "";
    }

    /**
     * Matching is a case-sensitive prefix or exact comparison: "YGF-01" picks the YGF driver,
     * "N60X" the N60 one, and an HHT7 model must equal an entry of ScannerModels.models;
     * deviceModel must be non-null.
     */
    public void selectDevice(String deviceModel) {
        LogUtils.error("当前巴枪型号：" + deviceModel);
        if (deviceModel.startsWith("YGF")) {
            enabled = true;
            device = new YgfScannerDevice();
        } else if (deviceModel.startsWith("IWRIST") || deviceModel.equals("iwrist i7YJY")) {
            enabled = true;
            device = new YgfScannerDevice("IWRIST", "com.eastaeon.scanner.ocr", "com.aeon.scanner.image");
        } else if (deviceModel.startsWith("N60")) {
            device = new N60ScannerDevice();
            enabled = true;
        } else if (Arrays.asList(ScannerModels.models).contains(deviceModel)) {
            device = new Hht7ScannerDevice();
            enabled = true;
        }
        // The context is attached before start because the drivers register their receivers on it
        // when started.
        if (enabled) {
            device.attachContext(ActivityStack.getInstance().getAppContext());
            device.start();
            device.setListener(result -> {
                // Results that arrive while no listener is registered are dropped rather than
                // queued.
                if (CollectionUtils.isEmpty(listeners) || result == null) return;
                RecognizeResult event = new RecognizeResult(result.barcode, result.phone);
                event.ocr = true;
                event.bitmap = result.image;
                event.time = result.time;
                dispatchResult(event);
            });
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHht7() {
        return "HHT7".equals(getModel());
    }

    public void dispatchResult(RecognizeResult result) {
        // Looping over an array snapshot lets a listener add or remove listeners from inside
        // onResult without disturbing this loop.
        for (RecognizeListener listener : listeners.toArray(new RecognizeListener[0])) {
            listener.onResult(result);
        }
    }

    public void removeListener(RecognizeListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void addListener(RecognizeListener listener) {
        // Duplicates are ignored, so a listener registered twice still hears each result once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setOcrMode(boolean ocrMode) {
        if (isEnabled()) {
            device.setOcrMode(ocrMode);
        }
    }

    /**
     * Once no listener is left, the device stops listening and the next getInstance starts afresh.
     */
    public void release() {
        // Does nothing while any listener remains; the instance check keeps an older manager from
        // clearing a newer singleton.
        if (listeners.isEmpty() && device != null) {
            device.stop();
            synchronized (RecognizeManager.class) {
                if (instance == this) {
                    instance = null;
                }
            }
        }
    }

}
