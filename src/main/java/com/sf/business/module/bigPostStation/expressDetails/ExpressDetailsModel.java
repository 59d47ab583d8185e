/*
 * Keeps the order shown on the detail screen and fetches its operation records through the
 * send-order API, using the execute plumbing inherited from SendOrderModel.
 */
package com.sf.business.module.bigPostStation.expressDetails;

import com.sf.api.bean.sendOrder.QueryOperateRecord;
import com.sf.business.module.data.DalsaVioUiData;

import app.sendorder.mvp.SendOrderModel;
import app.net.api.ApiManager;
import app.net.ExecuteObserver;

import java.util.List;

public class ExpressDetailsModel extends SendOrderModel {
    /**
     * Set by the presenter once the order loads; edits change this object in place.
     */
    private DalsaVioUiData signUiData;

    public DalsaVioUiData getSignUiData() {
        return signUiData;
    }

    public void setSignUiData(DalsaVioUiData signUiData) {
        this.signUiData = signUiData;
    }

    /**
     * Needs setSignUiData first, because the order id for the query comes from that object.
     */
    void loadRecords(ExecuteObserver<List<QueryOperateRecord>> observer) {
        execute(ApiManager.getInstance().getSendOrderApi()
                .queryOperateRecords(signUiData.orderId), observer);
    }
}
