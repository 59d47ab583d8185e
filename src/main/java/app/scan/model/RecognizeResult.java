/*
 * Holds one recognition outcome in public, mutable fields that producers fill in directly. clear
 * resets every field, so one instance can be reused from one recognition to the next.
 */
package app.scan.model;

import android.graphics.Bitmap;

/**
 * One recognition outcome, from a camera frame (RecognizeManager) or a handheld scanner
 * (ScannerManager). text holds the barcode or QR value.
 */
public class RecognizeResult {

    //条码/二维码内容
    public String text;
    //手机号
    public String phone;
    //第二个号码（与手机号不匹配时）
    public String secondary;
    //联系人、快递员、附加码（运单信息）
    public String contact;
    public String courierName;
    public String extraCode;
    //识别图片及其保存路径
    public Bitmap bitmap;
    public String imagePath;
    //是否需要拍照留底
    public boolean pictureFlag;
    //是否为手机号识别结果
    public boolean isPhone;
    //是否来自巴枪（红外扫描）
    public boolean ocr;
    public boolean flipped;
    //识别耗时
    public String elapsed;
    public String time;
    //同一手机号的第几次识别
    public int repeatIndex;
    public long timestamp;
    public long scanTime;

    /**
     * Leaves every field at its default, the same state that clear produces.
     */
    public RecognizeResult() {
    }

    public RecognizeResult(String text) {
        this.text = text;
    }

    /**
     * Pairs a code with a phone number. isPhone stays false until it is set.
     */
    public RecognizeResult(String text, String phone) {
        this.text = text;
        this.phone = phone;
    }

    /**
     * Resets all seventeen fields to null, false or zero. For bitmap this drops only the
     * reference; the bitmap is not recycled here.
     */
    public void clear() {
        text = null;
        phone = null;
        secondary = null;
        contact = null;
        courierName = null;
        extraCode = null;
        bitmap = null;
        imagePath = null;
        pictureFlag = false;
        isPhone = false;
        ocr = false;
        flipped = false;
        elapsed = null;
        time = null;
        repeatIndex = 0;
        timestamp = 0;
        scanTime = 0;
    }

    @Override
    public String toString() {
        // Shows only text and phone, so two results that differ only in other fields print the
        // same.
        return "RecognizeResult{text='" + text + "', phone='" + phone + "'}";
    }
}
