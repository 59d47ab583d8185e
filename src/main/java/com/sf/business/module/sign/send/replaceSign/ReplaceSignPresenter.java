/*
 * Declares what the activity calls: start from the launch intent, tap or delete a tag, add a tag
 * from the dialog, and press a title button by its label.
 */
package com.sf.business.module.sign.send.replaceSign;

import android.content.Intent;

import com.sf.api.bean.userSystem.InsteadInfoBean;

import app.dalsavio.DalsaVioPresenter2;

public abstract class ReplaceSignPresenter extends DalsaVioPresenter2<ReplaceSignView, ReplaceSignModel> {

    abstract void handleIntent(Intent intent);

    abstract void onItemClick(int tagAction, InsteadInfoBean tag);

    abstract void addTag(InsteadInfoBean insteadInfoBean);

    abstract void onAction(String title);
}
