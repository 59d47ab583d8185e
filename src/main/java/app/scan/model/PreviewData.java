package app.scan.model;

import android.graphics.Rect;

/**
 * One camera preview frame (NV21) with the options the recognizers read.
 */
public class PreviewData {

    public byte[] data;
    public int width;
    public int height;
    //图像格式（ImageFormat），0 为相机默认的 NV21
    public int format;
    //识别区域：left, top, right, bottom（帧坐标）
    public int[] rect;
    public Rect cropRect;
    //同时识别手机号
    public boolean expressEnabled;
    //结果带图
    public boolean needImage;
    //手机号重复确认
    public boolean repeatCheck;
    //二维码返回原文
    public boolean rawQrText;
    public boolean decodeMode;
    public long timestamp;

    /**
     * Copies everything but the frame bytes, which the caller copies into its own buffer.
     */
    public void copyFrom(PreviewData src) {
        width = src.width;
        height = src.height;
        format = src.format;
        rect = src.rect;
        cropRect = src.cropRect;
        expressEnabled = src.expressEnabled;
        needImage = src.needImage;
        repeatCheck = src.repeatCheck;
        rawQrText = src.rawQrText;
        decodeMode = src.decodeMode;
        timestamp = src.timestamp;
    }
}
