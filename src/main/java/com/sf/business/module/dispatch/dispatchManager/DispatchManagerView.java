/*
 * View contract the dispatch presenter drives. It covers list refresh and paging, the status
 * panels and their counts, tab and batch-button state, and the filter, courier, exception and
 * transfer dialogs. Statuses are passed as their label text, and implementations must treat those
 * strings as the keys for which panel item and buttons to show.
 */
package com.sf.business.module.dispatch.dispatchManager;

import android.content.Intent;

import com.sf.api.bean.AllStatus;
import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.QuerySendOrderStatistics;
import com.sf.api.bean.sendOrder.ExpressManInfo;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseView;

import app.dialog.ExceptionReason;

import java.util.List;

public interface DispatchManagerView extends BaseView {
    /**
     * Shows the refresh animation from code; the implementation's listener then calls back into
     * the presenter to reload.
     */
    void startRefresh();
    void finishRefresh();
    /**
     * The implementation applies this flag to load-more and to the adapter's no-more-data mark,
     * not to pull-to-refresh.
     */
    void setRefreshEnabled(boolean enabled);

    void finishLoadMore();
    void setLoadMoreEnabled(boolean enabled);

    boolean isAllSelected();

    /**
     * 设置空列表视图
     */
    void setEmptyVisible(boolean visible);

    /**
     * 显示列表
     */
    void showSignList(String type, List<DalsaVioUiData> list);

    /**
     * canReview only controls the courier button, and only in select mode for certain statuses.
     */
    void updateButtons(boolean isSelectMode, String status, boolean canReview);

    /**
     * Has no effect until showSignList has created the list adapter.
     */
    void onListRefreshed(String status);

    void setCountText(String text);

    /**
     * Redeclared from BaseView so the presenter can start screens through this interface.
     */
    @Override
    void launchIntent(Intent value);

    /**
     * The four flags map in order to the outbound panel's handover, waiting-outbound, outbound and
     * locker items.
     */
    void setTabVisibility(boolean all, boolean ready, boolean out, boolean box);

    void setActionVisibility(boolean showReject, boolean showAccept);

    /**
     * The implementation inverts the flag for the left tab: true clears it, and false selects it.
     */
    void setPrimarySelected(boolean selected);

    void setAllSelected(boolean selected);

    void setConfirmEnabled(boolean enabled);

    /**
     * Accepts the same status label strings as updateButtons; an unknown label leaves the panels
     * unchanged.
     */
    void showStatusPanel(String type);

    void setSecondarySelected();

    void showCourierDialog(List<ExpressManInfo> clerkList, String[] toStaffList);

    void showExceptionDialog(List<ExceptionReason> exceptList, DalsaVioUiData scanData);

    void showSendOrderDialog(QuerySendOrder queryBean, List<QueryExpressCompanyList> delList,
                             List<NetworkInfoBean> departList, List<ClerkBean> clerkList, List<AllStatus> statusList, List<AllStatus> collectionList, String status);

    void showDispatchDialog(DalsaVioUiData bean, List<ClerkBean> staffList, List<NetworkInfoBean> orgList);

    /**
     * Fills the counts on both status panels from one statistics object.
     */
    void showStatistics(QuerySendOrderStatistics vo);

    void setBottomTexts(String leftText, String rightText);
}
