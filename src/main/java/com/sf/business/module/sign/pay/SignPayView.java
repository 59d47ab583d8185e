/*
 * Callbacks the payment presenter uses to toggle between the freight and month-card panels, read
 * the card number, show the QR code and amount, reveal the tabs and the company info, and launch
 * the next screen.
 */
package com.sf.business.module.sign.pay;

import android.content.Intent;
import android.graphics.Bitmap;

import com.sf.frame.base.BaseView;

public interface SignPayView extends BaseView {
    void showFeeMode();

    String getCardNumber();

    void showQrCode(Bitmap qrCode, String text);

    void showPayPanel();

    void showMonthCardMode();

    @Override
    void launchIntent(Intent intent);

    void showCompanyInfo(String waybill, String logoUrl);
}
