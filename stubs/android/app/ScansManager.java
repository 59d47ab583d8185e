/*
 * Stand-in for android.app.ScansManager, the system service ("scans") of the N60 handheld
 * scanner's firmware. It exists only on that device; results arrive by broadcast. This plain
 * stand-in keeps the settings and reports no image.
 */
package android.app;

public class ScansManager {

    private boolean scanOpen;
    private int inputMode;
    private boolean tipAudio;
    private boolean tipVibrator;
    private boolean checkOcrConfidence;
    private boolean ocrPress;

    public void openScan(boolean open) {
        scanOpen = open;
    }

    public void setInputMode(int mode) {
        inputMode = mode;
    }

    public void setDecodeTipAudio(boolean enabled) {
        tipAudio = enabled;
    }

    public void setDecodeTipVibrator(boolean enabled) {
        tipVibrator = enabled;
    }

    public void setCheckOCRConfidence(boolean enabled) {
        checkOcrConfidence = enabled;
    }

    public void setOcrPress(boolean pressed) {
        ocrPress = pressed;
    }

    public boolean isReportImage() {
        return false;
    }

    public byte[] getImage() {
        return null;
    }
}
