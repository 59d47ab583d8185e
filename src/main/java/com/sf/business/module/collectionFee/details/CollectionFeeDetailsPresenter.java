/*
 * Declares what the fee-details activity may ask of its presenter: start from the launching
 * intent, page, refresh, filter by date and report sign status.
 */
package com.sf.business.module.collectionFee.details;

import android.content.Intent;

import com.sf.frame.base.BasePresenter;

public abstract class CollectionFeeDetailsPresenter extends BasePresenter<CollectionFeeDetailsView, CollectionFeeDetailsModel> {
    abstract void readIntent(Intent intent);

    abstract void loadMore();

    abstract void refresh();

    abstract void applyDateFilter(String startDate, String endDate);

    abstract boolean isSigned();
}
