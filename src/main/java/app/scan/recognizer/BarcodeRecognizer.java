/*
 * Decodes a barcode from a camera frame through a native decoder. init creates the decoder and
 * runs its signature check against the app context, and marks the recognizer ready only when that
 * check returns 0. recognize passes the raw frame to the decoder and wraps the trimmed text.
 */
package app.scan.recognizer;

import android.text.TextUtils;

import com.yjy.decoder.bardecoder.Decoder;

import app.network.ActivityStack;
import app.scan.model.PreviewData;
import app.scan.model.RecognizeResult;

public class BarcodeRecognizer implements RecognizerStrategy {

    private boolean initialized;

    private Decoder decoder;

    @Override
    public RecognizeResult recognize(PreviewData image) {
        return decodeBarcode(image);
    }

    private RecognizeResult decodeBarcode(PreviewData frame) {
        // The decoder writes its text into this fixed 100-byte buffer. Bytes it leaves untouched
        // stay zero, and trim strips them as NUL characters.
        byte[] result = new byte[100];
        // decoder is only assigned in init, so init must run before the first recognize call.
        boolean success = decoder.imagedecode(frame.data, frame.width, frame.height, result);
        if (success) {
            String value = new String(result);
            if (!TextUtils.isEmpty(value)) {
                value = value.trim();
                return new RecognizeResult(value);
            }
        }
        // Returns null when decoding fails or yields empty text. RecognizeManager treats null as
        // no barcode and falls back to QR.
        return null;
    }

    @Override
    public boolean isReady() {
        return initialized;
    }

    @Override
    public synchronized int init() {
        decoder = new Decoder();
        int errorCode = decoder.signatureVerify(ActivityStack.getInstance().getAppContext());
        initialized = errorCode == 0;
        return errorCode;
    }

    @Override
    public void release() {
    }
}
