/*
 * Mutable scan outcome holding barcode, recognized phone text, timing string and optional image,
 * which drivers fill in before delivery.
 */
package app.scanner.ocr.model;

import android.graphics.Bitmap;

public class ScanResult {

    public String barcode;
    public String phone;
    public String time;
    public Bitmap image;
    public ScanResult(String barcode) {
        this.barcode = barcode;
    }

    public ScanResult(String barcode, String phone) {
        this.barcode = barcode;
        this.phone = phone;
    }

}
