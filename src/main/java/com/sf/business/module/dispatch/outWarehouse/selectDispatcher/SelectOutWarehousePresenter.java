/*
 * Declares what the select-dispatcher screen calls on its presenter: the initial load, item
 * selection, confirmation and search.
 */
package com.sf.business.module.dispatch.outWarehouse.selectDispatcher;

import android.content.Intent;

import com.sf.api.bean.warehouse.SelectDispatcherBean;
import com.sf.frame.base.BasePresenter;

/**
 * 选择出仓
 *
 */
public abstract class SelectOutWarehousePresenter extends BasePresenter<SelectOutWarehouseView, SelectOutWarehouseModel> {

    abstract void loadIntentData(Intent intent);

    abstract void onItemSelected(int action, int position, SelectDispatcherBean item);

    abstract void confirmSelection();

    abstract void search(int type, String searchKey);
}
