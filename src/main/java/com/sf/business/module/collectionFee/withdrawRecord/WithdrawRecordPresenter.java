/*
 * Paging actions for the record screen: initData sets up the query and loads page 1, refresh
 * restarts at page 1, and loadMore fetches the next page.
 */
package com.sf.business.module.collectionFee.withdrawRecord;

import android.content.Intent;

import com.sf.frame.base.BasePresenter;

abstract public class WithdrawRecordPresenter extends BasePresenter<WithdrawRecordView, WithdrawRecordModel> {
    abstract void initData(Intent data);
    abstract void refresh();
    abstract void loadMore();
}
