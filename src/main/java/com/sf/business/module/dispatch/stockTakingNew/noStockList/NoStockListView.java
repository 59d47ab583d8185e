/*
 * Screen callbacks for the parcel list. showList takes the items and whether more pages exist, and
 * finishRefresh ends a load-more.
 */
package com.sf.business.module.dispatch.stockTakingNew.noStockList;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface NoStockListView extends BaseView {

    void showList(List<DalsaVioUiData> itemList, boolean noMore);

    void setSelectAllChecked(boolean selected);

    void refreshList();

    void finishRefresh();
}
