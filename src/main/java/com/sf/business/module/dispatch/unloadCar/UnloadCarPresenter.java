/*
 * Operations the unload screen calls on its presenter: Intent setup, the unload button, scan
 * results, row or header actions, and input-dialog confirmation, all implemented by
 * UnloadCarPresenterImpl.
 */
package com.sf.business.module.dispatch.unloadCar;

import android.content.Intent;

import com.sf.business.scan.view.ScanPresenter;

import app.scan.model.RecognizeResult;

public abstract class UnloadCarPresenter extends ScanPresenter<UnloadCarView, UnloadCarModel>{

    abstract void handleIntent(Intent intent);

    abstract void onUnloadClick();

    abstract void onScanResult3(RecognizeResult result);

    abstract void handleDialogAction2(String removePackage, Object o);

    abstract void onDialogConfirm(String title, String text, Object data);
}
