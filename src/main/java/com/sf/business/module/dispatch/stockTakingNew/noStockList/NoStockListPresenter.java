/*
 * Presenter contract for the counted and uncounted parcel list. The activity forwards the intent,
 * item and button clicks and load-more here, and NoStockListPresenter2 supplies the behaviour.
 */
package com.sf.business.module.dispatch.stockTakingNew.noStockList;

import android.content.Intent;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BasePresenter;

public abstract class NoStockListPresenter extends BasePresenter<NoStockListView, NoStockListModel> {

    abstract void onAbnormalDeliveryClick();

    abstract void onOutOfStockClick();

    abstract void onItemClick(String key, DalsaVioUiData bean);

    abstract void onRefresh();

    abstract void handleIntent(Intent intent);

    abstract void onSelectAllClick();
}
