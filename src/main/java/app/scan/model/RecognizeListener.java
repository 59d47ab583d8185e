package app.scan.model;

/**
 * Receives what RecognizeManager and ScannerManager recognise. Failures come with a code: 1 for an
 * engine that could not start, 3 for a frame without a result.
 */
public interface RecognizeListener {

    void onResult(RecognizeResult result);

    void onError(int code, String message);
}
