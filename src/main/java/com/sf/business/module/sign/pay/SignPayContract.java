/*
 * Pairs a view that shows a QR bitmap with an amount string, an int status and a waybill with
 * company name, with a presenter set up from an Intent.
 */
package com.sf.business.module.sign.pay;

import android.content.Intent;
import android.graphics.Bitmap;

import com.sf.frame.base.BasePresenter;
import com.sf.frame.base.BaseView;

public interface SignPayContract {

    interface View extends BaseView {

        void updatePayQrCode(Bitmap bitmap,String money);

        void updatePayStatus(int type);

        void updateData(String waybill,String companyName);

    }

    abstract class Presenter extends BasePresenter<View, SignPayModel> {
        abstract void init(Intent intent);

        abstract void gotoSign();
    }


}
