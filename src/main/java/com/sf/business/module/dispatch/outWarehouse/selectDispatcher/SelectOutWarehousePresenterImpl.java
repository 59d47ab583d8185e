/*
 * Drives the select-dispatcher screen. It queries dispatchers through the model, shows the model's
 * display list and keeps a single entry selected. On confirm it hands the chosen entry to the
 * out-warehouse screen and closes. The first query uses a null name, so it fills both the display
 * list and the full list, while later server searches refill only the display list.
 */
package com.sf.business.module.dispatch.outWarehouse.selectDispatcher;

import android.content.Intent;
import android.os.Bundle;

import com.sf.api.bean.warehouse.SelectDispatcherBean;
import com.sf.business.module.dispatch.outWarehouse.outStock.OutWarehouseActivity;

import app.net.ExecuteObserver;

/**
 * 选择出仓
 *
 */
public class SelectOutWarehousePresenterImpl extends SelectOutWarehousePresenter {
    @Override
    protected SelectOutWarehouseModel createModel() {
        return new SelectOutWarehouseModel();
    }

    /**
     * On failure this shows the server message and the empty prompt. On success it hides the
     * prompt and passes the refilled display list to the view.
     */
    private void queryDispatchers(String dispatchName) {
        getView().showLoadingDialog("查询中...");
        getModel().fetchDispatchers(dispatchName, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
                getView().showLoading();
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                getView().dismissLoadingDialog();
                getView().hideLoading();
                getView().showList(getModel().getDisplayList());
            }
        });
    }

    @Override
    void loadIntentData(Intent intent) {
        // The intent is not read. A null name makes the model also keep the result as the full
        // list that local filtering reads.
        queryDispatchers(null);
    }

    @Override
    void onItemSelected(int action, int position, SelectDispatcherBean item) {
        // The previous selection is cleared first, shown or hidden by the local filter, so that
        // only one entry stays selected.
        if (action == 0) {
            if (getModel().getSelectedDispatcher() != null) {
                getModel().getSelectedDispatcher().setSelected(false);
            }
            for (SelectDispatcherBean bean : getModel().allDispatchers) {
                bean.setSelected(false);
            }
            item.setSelected(true);
            getView().refreshList();
        }
    }

    @Override
    void confirmSelection() {
        // The selection is read from the display list, so an entry hidden by the current filter,
        // or replaced by a server search, is not found.
        SelectDispatcherBean dispatch = getModel().getSelectedDispatcher();
        if (dispatch == null) {
            getView().showMessage("请先选择数据");
            return;
        }
        Intent intent = new Intent(getView().getContext(), OutWarehouseActivity.class);
        Bundle bundle = new Bundle();
        // The bean travels as a Serializable extra under "intoData".
        bundle.putSerializable("intoData", dispatch);
        intent.putExtras(bundle);
        getView().launchIntent(intent);
        getView().closeActivity();
    }

    @Override
    void search(int type, String searchKey) {
        if (type == 0) {
            getModel().filterList(searchKey);
            getView().refreshList();
        } else {
            // A server search needs at least two characters: "ab" sends a query, "a" is ignored.
            if (searchKey.length() >= 2) {
                queryDispatchers(searchKey);
            }
        }
    }
}
