/*
 * Declares what the queued pick-up screen calls on its presenter: the item callback, start-up,
 * search, refresh, next page and sign-all.
 */
package com.sf.business.module.dispatch.queuingPickUpList;

import android.content.Intent;

import app.adapter.DispatchTaskAdapter;
import app.dalsavio.DalsaVioPresenter2;

/**
 * 排队取件
 *
 */
public abstract class QueuingPickUpListPresenter extends DalsaVioPresenter2<QueuingPickUpListView, QueuingPickUpListModel> {


    abstract DispatchTaskAdapter.ItemActionListener getItemCallback();

    abstract void handleIntent(Intent intent);

    abstract void onSearch(int type, String searchKey);

    abstract void refreshList();

    abstract void loadNextPage();

    abstract void onBatchSignClick();
}
