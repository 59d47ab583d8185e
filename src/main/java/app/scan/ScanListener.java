/*
 * Forwards results from the shared ScannerManager to a delegate while enabled. Construction
 * registers the listener at once. pause and resume switch both the enabled flag and the
 * registration, and release also releases ScannerManager itself.
 */
package app.scan;

import app.scanner.ocr.ScannerManager;
import app.scan.model.RecognizeListener;
import app.scan.model.RecognizeResult;

public class ScanListener implements RecognizeListener {

    public ScanListener() {
        initListener();
    }

    private void initListener() {
        registerListener();
    }

    private void registerListener() {
        this.enabled = true;
        ScannerManager.getInstance().addListener(this);
    }

    public static boolean isScannerAvailable() {
        return ScannerManager.getInstance().isEnabled();
    }

    public static boolean isHht7() {
        return ScannerManager.getInstance().isHht7();
    }

    @Override
    public void onResult(RecognizeResult result) {
        // Each result gets the flip setting before it is forwarded. delegate has no null check, so
        // setDelegate must come before the first result arrives.
        if (this.enabled) {
            result.flipped = this.flip;
            this.delegate.onResult(result);
        }
    }

    @Override
    public void onError(int error, String message) {

    }

    public void release() {
        pause();
        ScannerManager.getInstance().removeListener(this);
        ScannerManager.getInstance().release();
    }

    public void resume() {
        this.enabled = true;
        ScannerManager.getInstance().addListener(this);
    }

    public void pause() {
        this.enabled = false;
        ScannerManager.getInstance().removeListener(this);
    }


    public void setFlip(boolean flip) {
        this.flip = flip;
    }

    public void setOcrMode(boolean isOcrMode) {
        // This changes the mode on the shared ScannerManager, not just for this listener.
        ScannerManager.getInstance().setOcrMode(isOcrMode);
    }

    public void setDelegate(RecognizeListener delegate) {
        this.delegate = delegate;
    }

    private RecognizeListener delegate;
    private boolean enabled, flip;
}
