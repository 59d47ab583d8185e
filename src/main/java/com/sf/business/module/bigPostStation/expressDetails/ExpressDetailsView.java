/*
 * Calls the express detail presenter makes on its screen: render the order, open a picker whose
 * choice comes back tagged, and show the operation timeline.
 */
package com.sf.business.module.bigPostStation.expressDetails;

import com.sf.api.bean.sendOrder.QueryOperateRecord;
import com.sf.business.module.data.BaseSelectItemEntity;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface ExpressDetailsView extends BaseView {
    void showOrderData(DalsaVioUiData signUiData);

    <T extends BaseSelectItemEntity> void showSelectDialog(String title, String tag, List<T> items, boolean disableConfirmBtnAtStart, DalsaVioUiData signUiData);

    void showOperateRecords(List<QueryOperateRecord> data);
}
