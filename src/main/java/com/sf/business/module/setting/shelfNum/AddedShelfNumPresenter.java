/*
 * Actions the add-shelf screen forwards: field edits, button clicks keyed by label, and the
 * launching intent.
 */
package com.sf.business.module.setting.shelfNum;

import android.content.Intent;

import com.sf.frame.base.BasePresenter;

public abstract  class AddedShelfNumPresenter extends BasePresenter<AddedShelfNumView, AddedShelfNumModel> {

    abstract void onInputChanged(String title, String input);

    abstract void onButtonClick(String btnTxt);

    abstract void handleResult(Intent data);

}
