/*
 * Callbacks the queued pick-up presenter uses to show the list and the empty view, control the
 * refresh and load-more state, and start other screens.
 */
package com.sf.business.module.dispatch.queuingPickUpList;

import android.content.Intent;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseView;

import java.util.List;

/**
 * 排队取件
 *
 */
public interface QueuingPickUpListView extends BaseView {


    void showList(List<DalsaVioUiData> data);

    void setEmptyVisible(boolean isVisible);

    void refreshAdapter();

    void autoRefresh();

    void stopLoadMore();

    void setRefreshEnabled(boolean enable);

    void stopRefreshing();

    void onLoadComplete(boolean noMoreData);

    @Override
    void launchIntent(Intent intent);
}
