/*
 * Abstract presenter contract for the dispatch screen; the activity creates a
 * SendOrderDispatchPresenter as its concrete form. It keeps DispatchManagerView and
 * DispatchOrderManager as the base presenter's type arguments. The activity routes every click,
 * list gesture and dialog result to these hooks. All the hooks are package-private, so any
 * subclass must sit in this package.
 */
package com.sf.business.module.dispatch.dispatchManager;

import android.content.Intent;

import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.sendOrder.ExpressManInfo;
import com.sf.business.module.data.DalsaVioUiData;

import app.adapter.DispatchTaskAdapter;
import app.dalsavio.DalsaVioPresenter2;
import app.dialog.ExceptionReason;

public abstract class DispatchManagerPresenter extends DalsaVioPresenter2<DispatchManagerView, DispatchOrderManager> {
    /**
     * Receives the activity's launch Intent; it runs once, after all listeners in initView are
     * registered.
     */
    abstract void initData(Intent intent);
    /**
     * Supplies the single listener shared by the list adapter and the activity's bottom buttons,
     * which send fixed action names with a null item.
     */
    abstract DispatchTaskAdapter.ItemActionListener getItemListener();

    abstract void loadMoreData();

    abstract void refreshData();

    abstract void onSelectAll(boolean selected);

    abstract void switchSelectMode(boolean selectMode);

    abstract void onLeftTabClick();

    abstract void onRightTabClick();

    abstract void onStatusSelected(String tag);

    abstract void onQueryClick();

    abstract void onQuerySubmit(QuerySendOrder queryBean);

    abstract void onConfirmClick();

    abstract void onCourierSelected(String title, ExpressManInfo clerkData, Object tag);

    abstract void onTransferResult(int type, ClerkBean clerkBean, NetworkInfoBean orgBean, DalsaVioUiData bean);

    abstract void onExceptionSelected(ExceptionReason reason, DalsaVioUiData scanData);
}
