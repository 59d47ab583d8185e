/*
 * Presenter contract for the image viewer: read the launch intent and react to page changes.
 */
package com.sf.business.image;

import android.content.Intent;

import com.sf.frame.base.BaseTaskExecutor;
import com.sf.frame.base.BasePresenter;

public abstract class ReadBigImagePresenter extends BasePresenter<ReadBigImageView, BaseTaskExecutor> {
    abstract void handleIntent(Intent intent);

    abstract void onPageChanged(int position);
}
