/*
 * Decodes QR codes from camera frames with ZXing. init builds a QRCodeReader plus hints for UTF-8,
 * a harder search and QR-only formats. recognize wraps the frame in a luminance source and a
 * hybrid-binarized bitmap, then decodes it. The result holds either the raw text or only the k5
 * value picked out by ResultExtractor.
 */
package app.scan.recognizer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import app.common2.LogUtils;
import app.scan.decode.LuminanceSource;
import app.scan.model.PreviewData;
import app.scan.model.RecognizeResult;

import java.util.Hashtable;

public class QrRecognizer implements RecognizerStrategy {

    private QRCodeReader reader;
    private Hashtable<DecodeHintType, Object> decodeHints;

    private boolean initialized;

    @Override
    public RecognizeResult recognize(PreviewData image) {
        // init always sets initialized and returns 0, so this branch runs at most once.
        if (!initialized) {
            init();
        }
        LuminanceSource source = LuminanceSource.create(image.data, image.width, image.height, image.format);
        String result = decodeQr(new BinaryBitmap(new HybridBinarizer(source)), image.rawQrText);
        // Always returns a non-null result, whose text is null when no code was decoded.
        return new RecognizeResult(result);
    }

    private String decodeQr(BinaryBitmap binaryBitmap, boolean rawQrText) {
        try {
            String text = reader.decode(binaryBitmap, decodeHints).getText();
            LogUtils.error("二维码数据：" + text);
            // With rawQrText set the raw text is returned; otherwise only the k5 field is kept.
            if (rawQrText) {
                return text;
            }
            return ResultExtractor.extractValue(text);
        } catch (Exception e) {
            return null;
        } finally {
            // Runs after success and failure alike, so each frame starts from a freshly reset
            // reader.
            reader.reset();
        }
    }

    @Override
    public boolean isReady() {
        return initialized;
    }

    @Override
    public int init() {
        //二维码精度设置
        decodeHints = new Hashtable<>();
        decodeHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        decodeHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, BarcodeFormat.QR_CODE);
        //二维码识别器
        reader = new QRCodeReader();
        initialized = true;
        return 0;
    }

    @Override
    public void release() {
        //do nothing
    }
}
