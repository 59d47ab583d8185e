/*
 * Presenter contract for the express detail screen: load the order from the intent, run the
 * labelled actions and handle picker choices.
 */
package com.sf.business.module.bigPostStation.expressDetails;

import android.content.Intent;

import com.sf.business.module.data.BaseSelectItemEntity;

import app.sendorder.mvp.SendOrderPresenter;

public abstract class ExpressDetailsPresenter extends SendOrderPresenter<ExpressDetailsView, ExpressDetailsModel> {
    abstract void handleIntent(Intent intent);

    abstract void handleAction(String tag);

    abstract void onItemSelected(String action, BaseSelectItemEntity item, Object signUiData);
}
