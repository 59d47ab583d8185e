/*
 * Declares the presenter for the fee screen over CollectionFeeView and CollectionFeeModel, adding
 * the entry point the activity calls at the end of its setup.
 */
package com.sf.business.module.collectionFee;

import android.content.Intent;

import com.sf.frame.base.BasePresenter;

public abstract class CollectionFeePresenter extends BasePresenter<CollectionFeeView, CollectionFeeModel> {
    abstract void initWithIntent(Intent intent);
}
