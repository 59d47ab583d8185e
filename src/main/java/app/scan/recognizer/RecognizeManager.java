/*
 * Runs barcode, QR and phone-number recognition on camera frames off the main thread and reports
 * outcomes to registered listeners on the main thread. The singleton owns one instance of each
 * recognizer. initEngines prepares the barcode and phone engines in the background. parseFrame and
 * parseBarcodeFrame each copy a frame into their own buffer, try barcode then QR, then phone
 * recognition. Each pipeline ignores new frames while its previous one is still active, and stop
 * cancels both and releases the engines once no listener remains. checkRepeat keeps phone-repeat
 * state across calls.
 */
package app.scan.recognizer;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.text.TextUtils;

import app.common.ImageUtils;
import app.common.StopWatch;
import app.common.ToastUtils;
import app.common.ValidationUtils;
import app.common2.CollectionUtils;
import app.common2.RxUtils;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.scan.model.PreviewData;
import app.scan.model.RecognizeListener;
import app.scan.model.RecognizeResult;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Vector;

public class RecognizeManager {

    private static RecognizeManager instance;

    /**
     * Frames are ignored while this list is empty. Listeners are notified in the order they were
     * added.
     */
    private final List<RecognizeListener> listeners = new Vector<>();

    private final StopWatch phoneTimer = new StopWatch("二次识别手机号");

    private final StopWatch scanTimer = new StopWatch("扫描识别耗时");

    private final RecognizerStrategy qrRecognizer = new QrRecognizer();

    private final RecognizerStrategy barRecognizer = new BarcodeRecognizer();

    private final RecognizerStrategy expressRecognizer = new ExpressRecognizer();

    private Disposable initDisposable;

    /**
     * Schedulers.single() returns one shared single-thread scheduler, so this field and
     * parseScheduler run their work on the same thread, one task after another.
     */
    private final Scheduler ocrScheduler = Schedulers.single();

    private final Scheduler parseScheduler = Schedulers.single();

    private Disposable parseDisposable;

    private Disposable barcodeDisposable;

    //重复识别次数
    private int repeatCount;

    //上一次识别结果是否已重复出现
    private boolean hasLastText;

    /**
     * The phone number most recently seen by checkRepeat, compared with each new reading.
     */
    private String lastText;

    private RecognizeManager() {
    }

    /**
     * Lazy double-checked creation: the class lock is only taken while instance is still null.
     */
    public static RecognizeManager getInstance() {
        if (instance == null) {
            synchronized (RecognizeManager.class) {
                if (instance == null) {
                    instance = new RecognizeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Converts an NV21 preview frame to a bitmap. It compresses the frame to a full-quality JPEG,
     * decodes that with the ALPHA_8 config, and rotates the result 90 degrees. The decoded source
     * is recycled after rotation.
     */
    public static Bitmap yuvToBitmap(byte[] data, int width, int height) {
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Rect rect = new Rect(0, 0, width, height);
        image.compressToJpeg(rect, 100, out);
        byte[] imageBytes = out.toByteArray();
        Bitmap source = ImageUtils.decodeSampledBytesWithConfig(imageBytes, image.getWidth(), image.getHeight(), Bitmap.Config.ALPHA_8);
        Bitmap angleBitmap = ImageUtils.rotateBitmap(source, 90.0F, source.getWidth(), source.getHeight());
        source.recycle();
        return angleBitmap;
    }

    /**
     * The destination array is sized from the incoming frame and resized whenever the frame length
     * changes, so each call copies the whole frame.
     */
    private PreviewData copyFrame(PreviewData src, PreviewData dst) {
        dst.copyFrom(src);
        if (dst.data == null || dst.data.length != src.data.length) {
            //创建暂存
            dst.data = new byte[src.data.length];
        }
        // Recognition works on this private copy, so later changes to the caller's frame array do
        // not reach a parse already running.
        System.arraycopy(src.data, 0, dst.data, 0, src.data.length);
        return dst;
    }

    /**
     * Barcode is tried first, and QR only when that gives null or empty text. QrRecognizer always
     * returns a non-null result. So either the barcode result object takes the QR text and keeps
     * its other fields, or the QR result is used as is.
     */
    private RecognizeResult recognizeQrOrBar(PreviewData parseBuffer) {
        //优先解析条形码
        RecognizeResult result = barRecognizer.recognize(parseBuffer);
        if (result == null || TextUtils.isEmpty(result.text)) {
            //识别失败兼容二维码
            RecognizeResult qrResult = qrRecognizer.recognize(parseBuffer);
            if (result != null) {
                result.text = qrResult.text;
            } else {
                result = qrResult;
            }
        }
        return result;
    }

    /**
     * checkRepeat returns null the first time a number appears and the number itself when it
     * repeats the previous reading. The result is kept only if that returned value passes the same
     * phone check, and then it is stamped with the frame's timestamp.
     */
    private RecognizeResult recognizeExpress(PreviewData parseBuffer) {
        RecognizeResult expressResult = expressRecognizer.recognize(parseBuffer);
        boolean matched = true;

        if (expressResult != null && ValidationUtils.isPhoneOrMaskedPhone(expressResult.phone)) {
            expressResult.phone = checkRepeat(parseBuffer.repeatCheck, expressResult);
            matched = ValidationUtils.isPhoneOrMaskedPhone(expressResult.phone);
            if (matched) {
                expressResult.timestamp = parseBuffer.timestamp;
                return expressResult;
            }
        }
        return null;
    }

    public boolean isExpressReady() {
        return expressRecognizer != null && expressRecognizer.isReady();
    }

    /**
     * A buffer used only by parseFrame, separate from barBuffer so the two pipelines never share a
     * copy.
     */
    private final PreviewData parseBuffer = new PreviewData();

    public void parseFrame(PreviewData frame) {
        // Drops the frame when nobody is listening or the previous parse is still active, so at
        // most one parseFrame job exists at a time.
        if (listeners.isEmpty() || RxUtils.isActive(parseDisposable)) {
            return;
        }
        parseDisposable = Observable.just(frame)
                .map((PreviewData previewData) -> {
                    scanTimer.start();
                    copyFrame(previewData, parseBuffer);
                    RecognizeResult result = recognizeQrOrBar(parseBuffer);
                    if (result == null || TextUtils.isEmpty(result.text)) {
                        // Throwing sends the pipeline to the error callback, which reports a parse
                        // failure.
                        throw new ExecuteException(3, "解析失败");
                    }
                    // Phone recognition is optional here: a failed phone read still delivers the
                    // barcode result.
                    if (parseBuffer.expressEnabled) {
                        RecognizeResult expressResult = recognizeExpress(parseBuffer);
                        if (expressResult != null) {
                            result.phone = expressResult.phone;
                            result.secondary = expressResult.secondary;
                        }
                    }

                    //需要图
                    if (parseBuffer.needImage) {
                        // Built from the copied buffer, so the bitmap shows exactly the frame that
                        // was decoded.
                        Bitmap bitmap = yuvToBitmap(parseBuffer.data, parseBuffer.width, parseBuffer.height);
                        result.bitmap = bitmap;
                    }

                    return result;
                })
                .subscribeOn(ocrScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    notifyResult(true, result, "解析成功");
                    // Disposed after delivery, because the guard at the top of parseFrame checks
                    // this disposable before starting another parse.
                    RxUtils.dispose(parseDisposable);
                }, throwable -> {
                    notifyResult(false, null, "解析失败");
                    RxUtils.dispose(parseDisposable);
                });
    }

    private final PreviewData barBuffer = new PreviewData();

    public void parseBarcodeFrame(PreviewData frame) {
        // Shares the same listener and busy guards as parseFrame, but tracks its own disposable.
        if (listeners.isEmpty() || expressRecognizer == null || RxUtils.isActive(barcodeDisposable)) {
            return;
        }
        barcodeDisposable = Observable.just(frame)
                .map((PreviewData previewData) -> {
                    copyFrame(previewData, barBuffer);
                    //优先解析条形码
                    RecognizeResult baResult = recognizeQrOrBar(barBuffer);
                    if (baResult != null && !TextUtils.isEmpty(baResult.text)) {
                        //识别手机号
                        RecognizeResult expressResult = recognizeExpress(barBuffer);
                        if (expressResult != null) {
                            baResult.timestamp = barBuffer.timestamp;
                            baResult.phone = expressResult.phone;
                            baResult.secondary = expressResult.secondary;
                            return baResult;
                        }
                    }
                    // Unlike parseFrame, a phone reading is required: a barcode without one also
                    // ends here as a failure.
                    throw new ExecuteException(3, "解析失败");
                })
                .subscribeOn(parseScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    notifyResult(true, result, "解析成功");
                    RxUtils.dispose(barcodeDisposable);
                }, throwable -> {
                    notifyResult(false, null, "解析失败");
                    RxUtils.dispose(barcodeDisposable);
                });
    }

    public void stop() {
        cancelPending();
        if (CollectionUtils.isEmpty(listeners)) {
            // Queued on the recognition thread so it runs after any work already there. It
            // re-checks the listeners because one may have been added in the meantime.
            ocrScheduler.scheduleDirect(() -> {
                if (!CollectionUtils.isEmpty(listeners)) {
                    return;
                }
                if (expressRecognizer != null) {
                    expressRecognizer.release();
                }
                if (barRecognizer != null) {
                    barRecognizer.release();
                }
            });
        }
    }

    /**
     * 识别引擎初始化
     */
    public void initEngines() {
        // Skips when an init is already in flight or the phone engine is already ready.
        if (RxUtils.isActive(initDisposable)) {
            return;
        }
        if (expressRecognizer.isReady()) {
            return;
        }
        //手机号初始化
        initDisposable = RxUtils.subscribe(Observable.create(emitter -> {
            // A barcode init failure is only printed. The reported outcome depends solely on the
            // phone engine's code.
            try {
                barRecognizer.init();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            int errorCode = expressRecognizer.init();
            if (errorCode == 0) {
                emitter.onNext("OCR初始化成功");
            } else {
                String errorMsg = "OCR-初始化失败【" + errorCode + "】";
                ExecuteException error = new ExecuteException(1, errorMsg);
                ExecuteException.report(error);
                emitter.onError(error);
            }
        }), new ExecuteObserver<String>() {
            @Override
            protected void onSuccess(String message) throws Exception {
                // notifyResult with success false calls each listener's onError with code 3, so
                // both init outcomes arrive that way and differ only in the message.
                notifyResult(false, null, "初始化成功");
                RxUtils.dispose(initDisposable);
            }

            @Override
            protected void onFailure(int code, String error) throws Exception {
                notifyResult(false, null, error);
                ToastUtils.getInstance().showToast(error);
                RxUtils.dispose(initDisposable);
            }
        });
    }

    /**
     * Each listener receives every outcome, and failures always use code 3 whatever their cause.
     */
    public void notifyResult(boolean success, RecognizeResult result, String errorMessage) {
        if (listeners.isEmpty()) {
            return;
        }
        for (RecognizeListener l : listeners) {
            if (success) {
                l.onResult(result);
            } else {
                l.onError(3, errorMessage);
            }
        }
    }

    public void cancelPending() {
        RxUtils.dispose(parseDisposable);
        RxUtils.dispose(barcodeDisposable);
    }

    public void removeListener(RecognizeListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void addListener(RecognizeListener listener) {
        // The contains check keeps a listener from being registered twice, so it is never notified
        // twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 重复识别检查
     *
     * @param repeatCheck 是否进行重复检查
     * @param result      识别结果
     * @return 最终的手机号：同一次扫描允许识别到过一次号码
     */
    public String checkRepeat(boolean repeatCheck, RecognizeResult result) {
        // Without repeatCheck the phone passes through unchanged and the counters are left alone.
        if (!repeatCheck) {
            return result.phone;
        }
        String retPhone = null;
        if (ValidationUtils.isPhoneOrMaskedPhone(result.phone)) {
            repeatCount += 1;
            // Example from a fresh state with readings A, A, A, B. The first A stores A and
            // returns null. The second A sets repeatIndex to 2 and elapsed, and returns A. The
            // third A sets repeatIndex to 1 and returns A. B stores B, resets repeatCount to 1,
            // restarts phoneTimer and returns null.
            if (result.phone.equals(lastText)) {
                if (hasLastText) {
                    //同一个电话号码 仅显示一次
                    result.repeatIndex = 1;
                } else {
                    //显示为第二次识别
                    result.repeatIndex = repeatCount;
                    result.elapsed = phoneTimer.elapsedText();
                }
                hasLastText = true;
                //如果是电话号码 只允许返回一次
                retPhone = lastText;
            } else {
                lastText = result.phone;
                if (hasLastText) {
                    repeatCount = 1;
                    phoneTimer.start();
                    hasLastText = false;
                }
            }
        }
        return retPhone;
    }
}
