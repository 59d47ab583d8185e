/*
 * Renders a string as a QR code bitmap. ZXing encodes the text with a UTF-8 hint into a BitMatrix,
 * each module is copied row by row into an int array as opaque black when set and opaque white
 * when clear, and the array is written into an RGB_565 bitmap of the matrix's own size.
 * createQRCode goes through MultiFormatWriter with a square target, while create2DCode calls
 * QRCodeWriter directly with error correction level H and a separate width and height.
 */
package com.sf.business.scan.encoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public final class EncodingHandler {

    private static final int BLACK = 0xff000000;
    // 生成二维码
    public static Bitmap createQRCode(String string, int desiredWidth) throws WriterException {
        Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix = new MultiFormatWriter().encode(string,
                BarcodeFormat.QR_CODE, desiredWidth, desiredWidth, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major buffer: module (x, y) lands at y * width + x, which matches the stride of
        // width passed to setPixels.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = BLACK;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }
        // RGB_565 has no alpha channel, which is enough here since every pixel written is fully
        // opaque.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static Bitmap create2DCode(String code, int width, int height) throws WriterException {
        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        QRCodeWriter qrcode = new QRCodeWriter();
        BitMatrix encode = qrcode.encode(code, BarcodeFormat.QR_CODE, width, height, hst);
        // ZXing can return a matrix larger than the requested size, so the parameters are
        // overwritten with the real size before the buffer is allocated.
        width = encode.getWidth();
        height = encode.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (encode.get(x, y)) {
                    pixels[y * width + x] = BLACK;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
