/*
 * Callbacks the return-record presenter uses to drive its screen: the list and its count, the
 * empty state, the refresh and load-more indicators, and the filter dialog.
 */
package com.sf.business.module.bigPostStation.returnWarehouse;

import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface ReturnWarehouseView extends BaseView {


    /**
     * True when the last page was full, so another page may exist.
     */
    void setLoadingState(boolean hasLoadMore);

    void resetRefresh();

    void setEmptyVisible(boolean visible);

    void finishRefresh();

    void setTitleCount(String count);

    void notifyListChanged();

    void showList(List<DalsaVioUiData> list);

    void showSendDialog(QuerySendOrder sendOrder, List<QueryExpressCompanyList> expressCompanyList, List<NetworkInfoBean> networkInfo,
                        List<ClerkBean> clerkList);
}
