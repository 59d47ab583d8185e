package com.sf.business.scan.decoding;

/**
 * what 类型
 */
public class WhatType {

    /**
     *  Recognizer initialization failed
     */
    public static final int INIT_RECOGNIZER_FAIL = 0x100;
    /**
     *  Decoding succeeded
     */
    public static final int DECODE_SUCCEEDED = 0x101;
    /**
     *  Decoding failed
     */
    public static final int DECODE_FAILED = 0x102;
    /**
     *  Auto focus
     */
    public static final int AUTO_FOCUS = 0x103;
    /**
     *  Start decoding
     */
    public static final int DECODE = 0x104;

    /**
     * query express
     */
    public static final int LAUNCH_PRODUCT_QUERY = 0x107;
    /**
     * Quit scan
     */
    public static final int QUIT = 0x108;
    /**
     * Request preview
     */
    public static final int RESTART_PREVIEW = 0x109;
    /**
     * Returns the information obtained by the scan
     */
    public static final int RETURN_SCAN_RESULT = 0x111;

    /**
     * 同时开启解析
     */
    public static final int OPEN_MEANWHILE_DECODE = 0x112;

    /**
     * 同时关闭解析
     */
    public static final int CLOSE_MEANWHILE_DECODE = 0x113;

}
