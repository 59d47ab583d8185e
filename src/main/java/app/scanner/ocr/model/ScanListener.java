/*
 * Callback through which a scanner driver hands each result to its owner.
 */
package app.scanner.ocr.model;

public interface ScanListener {

    void onScanResult(ScanResult result);

}
