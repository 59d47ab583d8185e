package app.scan.decode;

/**
 * The luminance (Y) plane of a camera preview frame, for ZXing. NV21 (the camera's default), YV12
 * and YUV_420_888 frames all start with width * height luminance bytes. Supports rotation, so a
 * reader can also try a code that lies across the frame.
 */
public class LuminanceSource extends com.google.zxing.LuminanceSource {

    private final byte[] luminance;

    private LuminanceSource(byte[] luminance, int width, int height) {
        super(width, height);
        this.luminance = luminance;
    }

    public static LuminanceSource create(byte[] data, int width, int height, int format) {
        byte[] y = new byte[width * height];
        System.arraycopy(data, 0, y, 0, y.length);
        return new LuminanceSource(y, width, height);
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(luminance, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        return luminance;
    }

    @Override
    public boolean isRotateSupported() {
        return true;
    }

    @Override
    public com.google.zxing.LuminanceSource rotateCounterClockwise() {
        int width = getWidth();
        int height = getHeight();
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[(width - 1 - x) * height + y] = luminance[y * width + x];
            }
        }
        return new LuminanceSource(rotated, height, width);
    }
}
