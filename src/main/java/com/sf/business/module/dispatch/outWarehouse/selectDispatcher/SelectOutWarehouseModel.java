package com.sf.business.module.dispatch.outWarehouse.selectDispatcher;

import android.text.TextUtils;

import com.sf.api.bean.warehouse.SelectDispatcherBean;
import com.sf.frame.base.BaseTaskExecutor;

import app.common2.CollectionUtils;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择出仓
 *
 */
public class SelectOutWarehouseModel extends BaseTaskExecutor {
    /**
     * displayList backs the adapter and is refilled in place, and selection reads it: a server
     * search puts new entries into it alone. allDispatchers holds the last unfiltered result, and
     * it is the list that local filtering reads.
     */
    public List<SelectDispatcherBean> displayList = new ArrayList<>();
    public List<SelectDispatcherBean> allDispatchers = new ArrayList<>();

    public List<SelectDispatcherBean> getDisplayList() {
        return displayList;
    }

    /**
     * Returns the first selected entry shown, or null when none is shown or nothing is selected.
     */
    public SelectDispatcherBean getSelectedDispatcher() {
        if (!CollectionUtils.isEmpty(displayList)) {
            for (SelectDispatcherBean bean : displayList) {
                if (bean.isSelected()) {
                    return bean;
                }
            }
        }
        return null;
    }

    public void filterList(String search) {
        // Until an unfiltered result has arrived, the display list is left as it is.
        if (allDispatchers.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(search)) {
            CollectionUtils.replaceList(displayList, allDispatchers);
        } else {
            List<SelectDispatcherBean> temp = new ArrayList<>();
            for (SelectDispatcherBean bean : allDispatchers) {
                if (bean.isSatisfyFilter(search)) {
                    temp.add(bean);
                }
            }
            CollectionUtils.replaceList(displayList, temp);
        }
    }

    public void fetchDispatchers(String dispatchName, ExecuteObserver<Boolean> listener) {
        execute(ApiManager.getInstance().getUserSystemApi().getSelectDispatchers(dispatchName).map(result -> {
            if (result.code == 200) {
                CollectionUtils.replaceList(displayList, (List<SelectDispatcherBean>) result.data);
                // Only an unfiltered query (null or empty name) replaces allDispatchers. A name
                // query changes only what is shown.
                if (TextUtils.isEmpty(dispatchName)) {
                    CollectionUtils.replaceList(allDispatchers, (List<SelectDispatcherBean>) result.data);
                }
                return true;
            } else {
                throw new ExecuteException(result.code, result.msg);
            }
        }), listener);
    }
}
