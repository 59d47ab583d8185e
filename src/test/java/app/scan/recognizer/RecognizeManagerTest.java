/*
 * Checks RecognizeManager, the shared instance from getInstance, in two ways. One test draws a
 * Code 128 barcode into a 640x480 NV21 preview frame and hands it to parseFrame after initEngines.
 * The listener below gathers the manager's callbacks into results and errors, and runUntil idles
 * the main looper until the wanted callback has arrived. The other test traces checkRepeat across
 * repeated sightings of two phone numbers.
 */
package app.scan.recognizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.ActivityStack;
import app.scan.model.PreviewData;
import app.scan.model.RecognizeListener;
import app.scan.model.RecognizeResult;

@RunWith(RobolectricTestRunner.class)
public class RecognizeManagerTest {

    /**
     * JUnit builds a new test object for each test, so both lists start empty in each test.
     */
    private final List<RecognizeResult> results = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    /**
     * Added to the shared manager and removed in the finally block, so it does not stay registered
     * and record callbacks from later tests.
     */
    private final RecognizeListener listener = new RecognizeListener() {
        @Override
        public void onResult(RecognizeResult result) {
            results.add(result);
        }

        @Override
        public void onError(int code, String message) {
            errors.add(message);
        }
    };

    /** NV21 bytes of a white preview frame with a Code 128 barcode drawn black in its middle. */
    public static byte[] nv21WithCode128(String text, int width, int height) {
        // The barcode is asked for at 400x120; with a 640x480 frame that leaves a white border of
        // 120 columns on each side and 180 rows above and below.
        BitMatrix matrix = new Code128Writer().encode(text, BarcodeFormat.CODE_128, 400, 120);
        // NV21 is a full-resolution Y plane (width*height bytes) followed by interleaved V/U at
        // quarter resolution (width*height/2 bytes): 640*480*3/2 = 460800.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // Luma 235 (0xEB) is white in video-range YUV.
        Arrays.fill(nv21, 0, width * height, (byte) 0xEB);
        // Chroma 128 is neutral, so the frame has no colour.
        Arrays.fill(nv21, width * height, nv21.length, (byte) 0x80);
        // The frame must be at least as large as the matrix; a wider matrix makes left negative,
        // and the writes below go outside the row or the array.
        int left = (width - matrix.getWidth()) / 2;
        int top = (height - matrix.getHeight()) / 2;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    // Only the Y plane is written, at row*width + column; luma 16 is video-range
                    // black.
                    nv21[(top + y) * width + left + x] = (byte) 0x10;
                }
            }
        }
        return nv21;
    }

    /** An NV21 preview frame, white, with the barcode drawn black in its middle. */
    private static PreviewData frameWithCode128(String text, int width, int height) {
        byte[] nv21 = nv21WithCode128(text, width, height);
        PreviewData frame = new PreviewData();
        frame.data = nv21;
        frame.width = width;
        frame.height = height;
        return frame;
    }

    /**
     * Polls up to 500 times with 10 ms sleeps (about 5 s), idling the main looper each time so
     * posted callbacks run. On timeout it returns quietly, and the assertions that follow report
     * the failure.
     */
    private void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void previewFrameWithCode128ComesBackDecoded() throws Exception {
        ActivityStack.getInstance().init(RuntimeEnvironment.getApplication());
        RecognizeManager manager = RecognizeManager.getInstance();
        manager.addListener(listener);
        try {
            // The engines start as a scan screen starts them; the OCR licence is refused.
            manager.initEngines();
            // The refused licence comes back through onError, so the first error shows that
            // initEngines has got that far before a frame is sent.
            runUntil(() -> !errors.isEmpty());

            manager.parseFrame(frameWithCode128("SF1234567890123", 640, 480));
            runUntil(() -> !results.isEmpty());

            // One frame must give exactly one result, not one per engine or per attempt.
            assertEquals(1, results.size());
            assertEquals("SF1234567890123", results.get(0).text);
        } finally {
            manager.removeListener(listener);
        }
    }

    @Test
    public void withRepeatCheckAPhoneCountsFromItsSecondSighting() {
        RecognizeManager manager = RecognizeManager.getInstance();
        String first = "13800138000";
        String next = "13900139000";

        // The manager is shared, so this expects neither number to have been seen earlier in the
        // run: the first sighting returns null.
        assertNull(manager.checkRepeat(true, new RecognizeResult(null, first)));
        RecognizeResult second = new RecognizeResult(null, first);
        assertEquals(first, manager.checkRepeat(true, second));
        // Second sighting: the text comes back and repeatIndex is 2; the third below gets 1.
        assertEquals(2, second.repeatIndex);
        RecognizeResult third = new RecognizeResult(null, first);
        assertEquals(first, manager.checkRepeat(true, third));
        assertEquals(1, third.repeatIndex);

        // A different number starts its own count: null first, then its text.
        assertNull(manager.checkRepeat(true, new RecognizeResult(null, next)));
        assertEquals(next, manager.checkRepeat(true, new RecognizeResult(null, next)));
        assertEquals(first, manager.checkRepeat(false, new RecognizeResult(null, first)));
    }
}
