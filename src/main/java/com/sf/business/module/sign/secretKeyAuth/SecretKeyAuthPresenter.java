/*
 * Declares the three actions the key-verification view triggers, on top of the shared scan-sign
 * presenter base.
 */
package com.sf.business.module.sign.secretKeyAuth;

import android.content.Intent;

import app.dalsavio.DalsaVioPresenter2;

public abstract class SecretKeyAuthPresenter extends DalsaVioPresenter2<SecretKeyAuthView, SecretKeyAuthModel> {
    abstract void initFromIntent(Intent intent);
    abstract void submit();
    abstract void switchMode(String type);
}
