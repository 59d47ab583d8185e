/*
 * Reads barcode text and phone numbers from a rectangle of a camera frame through a native
 * scanner. recognize initializes the SDK on first use and times each native call. decodeExpress
 * crops the frame to the rectangle, reads the scanner's text, and uses its last character as a
 * type code. parseExpressResult then splits the rest into barcode text, a phone number and an
 * optional secondary number. release frees the SDK only after a successful init and clears the
 * ready flag either way.
 */
package app.scan.recognizer;

import android.text.TextUtils;

import com.intsig.exp.sdk.key.ISBaseSDK;
import com.intsig.nativelib.ExpScanner;

import app.common.StopWatch;
import app.common.StringUtils;
import app.net.ExecuteException;
import app.network.ActivityStack;
import app.scan.model.PreviewData;
import app.scan.model.RecognizeResult;

public class ExpressRecognizer implements RecognizerStrategy {

    private ISBaseSDK sdk;

    private boolean initialized;

    //手机号识别耗时
    private StopWatch expressTimer = new StopWatch("手机号识别");


    @Override
    public RecognizeResult recognize(PreviewData image) {
        // Lazy init: a failed init is simply retried on every later call.
        if (!initialized) {
            init();
        }
        if (initialized) {
            expressTimer.start();
            RecognizeResult result = recognizeFrame(image);
            expressTimer.logElapsed();
            return result;
        }
        // An empty result, not null, is returned when the SDK cannot be started.
        return new RecognizeResult();
    }

    private RecognizeResult recognizeFrame(PreviewData frame) {
        return decodeExpress(frame.data, frame.width, frame.height, frame.rect);
    }

    /**
     * model 0 keeps content as barcode text. model 1 treats all of it as phone data. model 2
     * expects barcode text and phone data separated by a newline. Any other value gives a result
     * with only elapsed set. Blank content gives null.
     */
    private RecognizeResult parseExpressResult(String content, int model) {
        RecognizeResult result = null;
        String retText;
        if (!TextUtils.isEmpty(content)) {
            result = new RecognizeResult();
            switch (model) {
                case 0://条形码
                    retText = content.trim();
                    result.text = retText;
                    break;
                case 1://手机号
                    fillExpressFields(result, content);
                    break;
                case 2://条形码+手机号
                    // Example: "A\nB" sets text to "A" and parses "B" for phones. Without a
                    // newline only the text is set, and a third part is ignored.
                    String[] couple = content.split("\n");
                    result.text = couple[0].trim();
                    if (couple.length == 2) {
                        fillExpressFields(result, couple[1]);
                    }
                    break;
            }
            // Uses the timer started in recognize, which is still running at this point.
            result.elapsed = expressTimer.elapsedText();
        }
        return result;
    }

    private RecognizeResult fillExpressFields(RecognizeResult result, String content) {
        // Splits on newline or semicolon, and the first part becomes the phone. If the second part
        // matches the first, it replaces the phone. If neither matches the other, it is kept as
        // secondary. Otherwise it is dropped, and any further parts are ignored.
        String[] couple = content.split("[\n;]");
        result.phone = couple[0].trim();

        if (couple.length > 1) {
            String other = couple[1].trim();
            if (StringUtils.isPhoneMatch(other, result.phone)) {
                result.phone = other;
            } else if (!StringUtils.isPhoneMatch(result.phone, other)) {
                result.secondary = other;
            }
        }
        return result;
    }

    @Override
    public boolean isReady() {
        return initialized;
    }

    @Override
    public void release() {
        if (initialized) {
            sdk.releaseRecognizer();
        }
        initialized = false;
    }

    @Override
    public int init() {
        // Stays -1 if the SDK throws before returning a code. Only code 0 sets initialized.
        int code = -1;
        try {
            sdk = new ISBaseSDK() {

            };
            code = sdk.initRecognizer(ActivityStack.getInstance().getApplication(), "YOUR_INTSIG_APP_KEY");
            if (code == 0) {
                initialized = true;
            }
        } catch (Throwable t) {
            ExecuteException.report(t);
        }
        return code;
    }

    public RecognizeResult decodeExpress(byte[] frameData, int frameWidth, int frameHeight, int[] rect) {
        // The scanner writes into this 200-byte buffer, but only the first 60 bytes are read
        // below.
        byte[] areaData = new byte[200];
        // rect holds left, top, right and bottom, from which width and height are derived. For
        // example, {100, 200, 500, 260} gives a 400x60 box at (100, 200).
        int nx = rect[0];
        int ny = rect[1];
        int nWidth = rect[2] - nx;
        int nHeight = rect[3] - ny;
        boolean spit = ExpScanner.DetectExpressBillBarCodeAndNumberROIBtwBox(frameData, frameWidth, frameHeight, nx, ny, nWidth, nHeight, areaData, 1);
        if (spit) {
            byte[] first20 = new byte[60];
            System.arraycopy(areaData, 0, first20, 0, 60);
            // Zero padding decodes to NUL characters, which trim removes before the emptiness
            // check.
            String text = new String(first20).trim();
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            //末位字符为结果类型
            int type = Integer.parseInt(text.substring(text.length() - 1));
            String value = text.substring(0, text.length() - 1);
            return parseExpressResult(value, type);
        }
        // When nothing is detected the result is empty, not null; blank detected text returns null
        // above.
        return new RecognizeResult();
    }


}
