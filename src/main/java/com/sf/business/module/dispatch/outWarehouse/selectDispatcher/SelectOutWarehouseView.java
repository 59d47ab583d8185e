/*
 * Callbacks the presenter uses on top of the base view to toggle the empty prompt and to build or
 * redraw the dispatcher list.
 */
package com.sf.business.module.dispatch.outWarehouse.selectDispatcher;

import com.sf.api.bean.warehouse.SelectDispatcherBean;
import com.sf.frame.base.BaseView;

import java.util.List;

/**
 * 选择出仓
 *
 */
public interface SelectOutWarehouseView extends BaseView {
    void showLoading();

    void hideLoading();

    void refreshList();

    void showList(List<SelectDispatcherBean> dataList);
}
