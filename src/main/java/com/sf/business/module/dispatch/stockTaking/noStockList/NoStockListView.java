/*
 * View contract for the uncounted list: showList receives the full accumulated list with a
 * last-page flag, and finishLoadMore ends the load-more state.
 */
package com.sf.business.module.dispatch.stockTaking.noStockList;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface NoStockListView extends BaseView {

    void showList(List<DalsaVioUiData> list, boolean isNoMoreData);

    void finishLoadMore();
}
