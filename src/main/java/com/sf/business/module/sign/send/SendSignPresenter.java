/*
 * Declares the five actions the signing view forwards, on top of the shared scan-sign presenter
 * base whose helpers the implementation calls.
 */
package com.sf.business.module.sign.send;

import android.content.Intent;

import app.dalsavio.DalsaVioPresenter2;

public abstract class SendSignPresenter extends DalsaVioPresenter2<SendSignView, SendSignModel> {
    abstract void initFromIntent(Intent intent);

    abstract void onSubmitTypeSelected(String tab);

    abstract void onImageClicked(int action, int position);

    abstract void switchTab(String tab);

    abstract void refreshImageList();
}
