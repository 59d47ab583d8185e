/*
 * Holds the rows shown on the screen, on top of the send-order lookups inherited from
 * SendOrderModel, and answers questions about their checked flags. The presenter fills and clears
 * the single items list in place, and the activity's adapter is given that same list.
 */
package com.sf.business.module.bigPostStation.waitWarehouse;

import com.sf.api.bean.NetworkInfoBean;
import com.sf.business.module.data.DalsaVioUiData;

import app.common2.CollectionUtils;
import app.sendorder.mvp.SendOrderModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class WaitWarehouseModel extends SendOrderModel {
    /**
     * A Vector, whose methods are synchronized; it is one list object for the model's whole life,
     * only cleared and appended to.
     */
    private List<DalsaVioUiData> items = new Vector<>();

    void clearChecked() {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        for (DalsaVioUiData data : items) {
            data.isChecked = false;
        }
    }

    void clearItems() {
        CollectionUtils.clear(items);
    }

    public List<DalsaVioUiData> getItems() {
        return items;
    }

    /**
     * Takes the network from the first row only, so the list must not be empty; get(0) on an empty
     * Vector throws.
     */
    public NetworkInfoBean getNetworkInfo() {
        NetworkInfoBean bean = new NetworkInfoBean();
        bean.networkId = items.get(0).smallNetworkId;
        bean.networkName = items.get(0).smallNetworkName;
        return bean;
    }

    /**
     * Returns checked ids in list order, or null when none are checked. Callers test for both null
     * and length 0, e.g. rows checked as [false, true, true] give two ids.
     */
    String[] getCheckedOrderIds() {
        List<String> list = new ArrayList<>();
        for (DalsaVioUiData data : getItems()) {
            if (data.isChecked) {
                list.add(data.orderId);
            }
        }
        if (!CollectionUtils.isEmpty(list)) {
            return list.toArray(new String[0]);
        }
        return null;
    }

}
