/*
 * Callbacks the presenter uses to update the screen's list, refresh states, batch toolbar and
 * query dialog, on top of the BaseView messages and dialogs.
 */
package com.sf.business.module.bigPostStation.waitWarehouse;

import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface WaitWarehouseView extends BaseView {
    void finishLoading(boolean hasMore);
    void setSelectedCount(String s);
    void setSelectAllChecked(boolean checked);
    /**
     * true shows the batch toolbar and makes rows selectable; false restores normal mode.
     */
    void showBatchButtons(boolean show);
    /**
     * Implemented as starting an automatic refresh, not ending one.
     */
    void finishRefresh();
    void setEmptyVisible(boolean visible);
    /**
     * Ends both the refresh and load-more animations.
     */
    void resetRefreshState();
    void refreshList();
    void showOrders(List<DalsaVioUiData> items);
    void showSendOrderDialog(QuerySendOrder param, List<QueryExpressCompanyList> companies, List<NetworkInfoBean> networks, List<ClerkBean> clerks);
}
