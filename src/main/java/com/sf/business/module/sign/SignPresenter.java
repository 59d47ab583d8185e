/*
 * Abstract presenter that binds SignView to SignModel. It declares the actions the sign activity
 * forwards: intent setup, reset, confirm, photo tap and waybill input.
 */
package com.sf.business.module.sign;

import android.content.Intent;

import app.scan.model.RecognizeResult;

import com.sf.business.scan.view.ScanPresenter;

public abstract class SignPresenter extends ScanPresenter<SignView, SignModel> {
    abstract void handleIntent(Intent intent);

    abstract void onResetClicked();

    abstract void onConfirmClicked();

    abstract void onPhotoClicked();

    abstract void onPieceInput(RecognizeResult result);

}
