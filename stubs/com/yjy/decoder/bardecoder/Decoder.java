/*
 * Small replacement for the yjy barcode decoder library (com.yjy.decoder, not served). Decoding
 * hands on to ZXing (com.google.zxing core): the luminance plane of a preview frame is read for
 * one-dimensional barcodes, as it lies and turned by 90 degrees. signatureVerify is the library's
 * check of the host app's signature (its licence): no signature is made here and it always
 * refuses.
 */
package com.yjy.decoder.bardecoder;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public class Decoder {

    /** Returned by signatureVerify: the signature was not accepted. */
    public static final int ERROR_SIGNATURE_REFUSED = -1;

    private final MultiFormatReader reader = new MultiFormatReader();

    public Decoder() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.ITF, BarcodeFormat.EAN_13,
                BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    public int signatureVerify(Context context) {
        return ERROR_SIGNATURE_REFUSED;
    }

    /**
     * Decodes a frame whose first width * height bytes are luminance (NV21 and the like). The text
     * goes into result as bytes, cut to its length, and the rest of result is left as it is.
     */
    public synchronized boolean imagedecode(byte[] frame, int width, int height, byte[] result) {
        Result decoded = decode(new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false));
        if (decoded == null) {
            decoded = decode(new PlanarYUVLuminanceSource(rotate(frame, width, height), height, width, 0, 0, height, width, false));
        }
        if (decoded == null) {
            return false;
        }
        byte[] text = decoded.getText().getBytes(StandardCharsets.UTF_8);
        System.arraycopy(text, 0, result, 0, Math.min(text.length, result.length));
        return true;
    }

    private Result decode(PlanarYUVLuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private static byte[] rotate(byte[] frame, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + (height - 1 - y)] = frame[y * width + x];
            }
        }
        return rotated;
    }
}
