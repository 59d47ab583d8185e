/*
 * Carries an outgoing orderId; the nested Result holds a mailno, a commandType and a wxUrl.
 */
package com.sf.api.bean.sendOrder;

import android.graphics.Bitmap;

public class QueryCommandOrderInfo {
    public String orderId;

    public static class Result {
        public String mailno;
        public String commandType;
        public String wxUrl;
        /**
         * transient keeps the bitmap out of Java serialization, and by default out of Gson as
         * well.
         */
        public transient Bitmap qrCodeBitmap;
    }
}
