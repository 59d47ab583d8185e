/*
 * Calls the presenter uses to drive the transfer screen: tab titles, counts, selection and
 * visibility each take four values in the fixed order wait-door, self-pickup, locker, handover,
 * while the list, load-more, batch-mode and dialog methods update the rest. The activity carries
 * out each one as a direct view update.
 */
package com.sf.business.module.bigPostStation.transferManager;

import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.BaseSelectItemEntity;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface TransferManagerView extends BaseView {
    void showListResult(String createTaskState);

    void setItemCounts(String item, String item1, String item2, String item3);

    void showScanList(String taskNo, List<DalsaVioUiData> list);

    void setCodeInputs(String item, String item1, String item2, String item3);

    void setLoadMoreEnabled(boolean enabled);

    void setBatchHint(String content);

    void setSelectAllChecked(boolean checked);

    <T extends BaseSelectItemEntity> void showSelectDialog(String title, String key, List<T> list, boolean needSearch, Object obj);

    void finishRefresh();

    void setCheckedStates(boolean isFront, boolean isSend, boolean isInput, boolean isTransfer);

    void setItemVisibilities(boolean waitDoorVisible, boolean selfPickupVisible, boolean lockerVisible, boolean handoverVisible);

    void setFooterVisible(boolean visible);

    void setEmptyVisible(boolean visible);

    /**
     * defaultTaskNo picks which batch buttons and which footer tab appear; the activity recognises
     * 到件, 预入仓 and 接驳中.
     */
    void updateButtons(boolean batchModel, String defaultTaskNo);

    void resetRefresh();

    void showSendOrderDialog(QuerySendOrder order,
                             List<QueryExpressCompanyList> expressList,
                             List<NetworkInfoBean> networkInfo,
                             List<ClerkBean> clerkList);
}
