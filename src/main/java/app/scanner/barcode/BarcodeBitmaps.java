/*
 * Turns text into an Android bitmap of either a Code 128 barcode or a QR code. Both methods take
 * the same path. ZXing encodes the contents into a BitMatrix using UTF-8 and high error-correction
 * hints. Each set module then becomes an opaque black pixel and each clear one an opaque white
 * pixel. The row-major pixel array is copied into a new RGB_565 bitmap, and encoding failures
 * surface as WriterException.
 */
package app.scanner.barcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public final class BarcodeBitmaps {
    /**
     * 生成Code128码
     */
    public static Bitmap encodeCode128(String contents, int width, int height) throws WriterException {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);// 指定纠错级别,L--7% M--15% Q--25% H--30%
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");// 指定内容编码
        // The matrix can come back larger than the requested width and height, so the loops and
        // the bitmap use bm's own dimensions rather than the arguments.
        BitMatrix bm = new Code128Writer().encode(contents, BarcodeFormat.CODE_128, width, height, hints);

        int bmWidth = bm.getWidth();
        int bmHeight = bm.getHeight();
        // Pixels are laid out row by row, so the pixel at column x of row y sits at index y *
        // bmWidth + x; in a 200-wide matrix, (3, 2) lands at 403.
        int[] pixels = new int[bmWidth * bmHeight];

        for (int y = 0; y < bmHeight; y++) {
            for (int x = 0; x < bmWidth; x++) {
                if (bm.get(x, y)) {
                    pixels[y * bmWidth + x] = 0xff000000;//黑色
                } else {
                    pixels[y * bmWidth + x] = 0xffffffff & 0xffffffff;//白色
                }
            }
        }

        // RGB_565 stores no alpha, which loses nothing here because every pixel written is fully
        // opaque black or white.
        Bitmap bitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.RGB_565);
        // Offset 0 and stride bmWidth match the packing above, so the whole array fills the bitmap
        // from its top-left corner.
        bitmap.setPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);
        return bitmap;
    }

    /**
     * 生成二维码
     */
    public static Bitmap encodeQrCode(String contents, int width, int height) throws WriterException {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);// 指定纠错级别,L--7% M--15% Q--25% H--30%
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");// 指定内容编码
        // The conversion is the same as in encodeCode128; QRCodeWriter scales the symbol into the
        // requested size and surrounds it with a white quiet-zone margin.
        BitMatrix bm = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, width, height, hints);

        int bmWidth = bm.getWidth();
        int bmHeight = bm.getHeight();
        int[] pixels = new int[bmWidth * bmHeight];//为图片设置像素数组
        for (int y = 0; y < bmHeight; y++) {
            for (int x = 0; x < bmWidth; x++) {
                if (bm.get(x, y)) {
                    pixels[y * bmWidth + x] = 0xff000000;//0xff000000是黑色  0xffffffff是白色
                } else {
                    pixels[y * bmWidth + x] = 0xffffffff & 0xffffffff;//白色背景
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bmWidth, bmHeight,
                Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);
        return bitmap;
    }

}
