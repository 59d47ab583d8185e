/*
 * Contract for the uncounted list: handleIntent sets the list type and starts paging, and loadMore
 * fetches the next page.
 */
package com.sf.business.module.dispatch.stockTaking.noStockList;

import android.content.Intent;

import com.sf.frame.base.BasePresenter;

public abstract class NoStockListPresenter extends BasePresenter<NoStockListView,NoStockListModel> {
    abstract void loadMore();
    abstract void handleIntent(Intent intent);
}
