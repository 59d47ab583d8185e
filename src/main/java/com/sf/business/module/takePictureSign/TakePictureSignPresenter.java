/*
 * The contract the activity calls for submitting, photo-list actions and reading the launch
 * intent.
 */
package com.sf.business.module.takePictureSign;

import android.content.Intent;

import com.sf.frame.base.BasePresenter;

public abstract class TakePictureSignPresenter extends BasePresenter<TakePictureSignView, TakePictureSignModel> {

    abstract void onSubmit();

    abstract void onPhotoAction(int action, int position);

    abstract void loadIntentData(Intent intent);
}
