/*
 * Declares the actions the payment screen calls on its presenter: confirming, reading the launch
 * intent, and switching between pay mode 0 and pay mode 1.
 */
package com.sf.business.module.sign.pay;

import android.content.Intent;

import app.dalsavio.DalsaVioPresenter2;

public abstract class SignPayPresenter extends DalsaVioPresenter2<SignPayView, SignPayModel> {

    abstract void onConfirm();

    abstract void handleIntent(Intent intent);

    abstract void switchPayMode(int payMode);
}
