/*
 * Declares the actions the verification screen forwards to its presenter, bound to the
 * verification view and model types.
 */
package com.sf.business.module.setting.certification;

import android.content.Intent;

import com.sf.frame.base.BasePresenter;

public abstract class RealNameCertificationPresenter extends BasePresenter<RealNameCertificationView, RealNameCertificationModel> {
    abstract void readIntent(Intent intent);

    abstract void showAgreement();

    abstract void switchMode(int mode);

    abstract void chooseImage(boolean isBack);

    abstract void submit();
}
