/*
 * Holds one scan result, a barcode number and a phone number, and formats both in toString.
 */
package com.sf.business.scan.decoding;

/**
 * 解析结果
 */
public class DecodeResult {

    // 单号
    public String barcode;
    // 手机号
    public String phone;

    /**
     * Leaves phone null.
     */
    public DecodeResult(String barcode) {
        this.barcode = barcode;
    }

    public DecodeResult(String barcode, String phone) {
        this.barcode = barcode;
        this.phone = phone;
    }

    @Override
    public String toString() {
        return "DecodeResult{" + "barcode='" + barcode + '\'' + ", phone='" + phone + '\'' + '}';
    }
}
