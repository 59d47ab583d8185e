/*
 * Callbacks the presenter uses to drive the handover list screen: binding the list, refresh and
 * load-more state, batch-selection mode, the handover confirmation and the selected count.
 */
package com.sf.business.module.expressScanHandover;

import com.sf.api.bean.sendOrder.ExpressScanHandoverBean;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface ExpressScanHandoverView extends BaseView {
    /**展示列表数据*/
    void showOrders(List<ExpressScanHandoverBean> expressScanOrderList);

    /**结束上拉加载*/

    void finishLoadMore();

    /**结束刷新与加载*/
    void finishRefreshing();

    /**加载完成 */
    void onLoadFinished(boolean isEmpty, boolean isLastPage);

    /**刷新 数据更新*/
    void refreshAdapter();

    /**设置批量*/
    void setBatchMode(boolean selectMode);

    /**展示弹框*/
    void showConfirmDialog();

    /**更新交接数量*/
    void updateHandoverCount(boolean allSelect, int count);
}
