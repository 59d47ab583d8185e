/*
 * Declares the three actions the sign-list screen calls on its presenter, on top of the shared
 * DalsaVioPresenter2 base bound to SignListView and SignListModel.
 */
package com.sf.business.module.sign.list;

import android.content.Intent;

import app.dalsavio.DalsaVioPresenter2;

public abstract class SignListPresenter extends DalsaVioPresenter2<SignListView, SignListModel> {
    protected abstract void handleIntent(Intent intent);

    abstract void confirmOut();

    abstract void onSelectAll(boolean isChecked);
}
