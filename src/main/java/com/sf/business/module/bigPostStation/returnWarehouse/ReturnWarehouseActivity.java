/*
 * Shows a paged, pull-to-refresh list of return records and a filter dialog, as the view half of
 * an MVP pair with ReturnWarehousePresenter. onCreate binds the layout and wires the back button,
 * filter tab and refresh/load-more gestures to the presenter, then hands it the intent. The
 * presenter answers through the ReturnWarehouseView callbacks below. showList fills the list,
 * while setLoadingState, setEmptyVisible and setTitleCount update the surrounding widgets. The
 * adapter and the dialog are built on first use and reused afterwards.
 */
package com.sf.business.module.bigPostStation.returnWarehouse;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.utils.view.WrapContentLinearLayoutManager;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ReturnNumberBinding;

import app.adapter.DalsaVioAdapter;
import app.dialog.TransferRightSelectDialog;

import java.util.List;

public class ReturnWarehouseActivity extends BaseMvpActivity<ReturnWarehousePresenter> implements ReturnWarehouseView {

    private ReturnNumberBinding binding;
    private DalsaVioAdapter adapter;
    private TransferRightSelectDialog orderDialog;
    /**
     * Last known load-more state, kept because setLoadingState can run before showList has created
     * the adapter; showList reapplies it to the new or reused adapter.
     */
    private boolean noMoreData;

    private void initView() {

        binding.refreshListLayout.tvTitle.setText("退仓记录");

        binding.refreshListLayout.ivBack.setOnClickListener(v -> finish());

        binding.screenTabView.setOnClickListener(v -> presenter.onSendClick());

        //初始化列表
        binding.titleLayout.refreshLayout.setEnableAutoLoadMore(true);
        binding.titleLayout.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.onRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.onLoadMore();
            }
        });

        // Must run after the listeners are set: the presenter builds its default query here and
        // calls resetRefresh, whose auto refresh fires onRefresh and so loads the first page.
        presenter.handleIntent(getIntent());

    }

    @Override
    public void setLoadingState(boolean loading) {
        // A true argument means another page may exist, so load-more stays enabled; false disables
        // it and marks the adapter as having no more data. Any load-more animation still running
        // is stopped first.
        binding.titleLayout.refreshLayout.setEnableLoadMore(loading);
        if (binding.titleLayout.refreshLayout.isLoading()) {
            binding.titleLayout.refreshLayout.finishLoadMore();
        }
        noMoreData = !loading;
        if (adapter != null) {
            adapter.setNoMoreData(!loading);
        }
    }

    @Override
    public void resetRefresh() {
        binding.titleLayout.refreshLayout.autoRefresh();
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        binding.titleLayout.emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finishRefresh() {
        // Both indicators are finished because the same request path serves pull-to-refresh and
        // load-more.
        binding.titleLayout.refreshLayout.finishLoadMore();
        binding.titleLayout.refreshLayout.finishRefresh();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_return_warehouse);
        initView();
    }

    @Override
    protected ReturnWarehousePresenter createPresenter() {
        return new ReturnWarehousePresenterImpl();
    }

    @Override
    public void setTitleCount(String count) {
        binding.returnNumberView.setText(count);
    }

    @Override
    public void notifyListChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showList(List<DalsaVioUiData> list) {
        // The adapter is created once and keeps the list it is given, so later calls only notify;
        // this relies on the presenter passing the same model list object each time.
        if (adapter == null) {
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.titleLayout.recyclerView.setLayoutManager(layoutManager);
            adapter = new DalsaVioAdapter(this, list);
            adapter.setListener((type, data) -> presenter.onItemChange(type, data));
            binding.titleLayout.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setNoMoreData(noMoreData);
    }


    @Override
    public void showSendDialog(QuerySendOrder sendOrder, List<QueryExpressCompanyList> expressCompanyList, List<NetworkInfoBean> networkInfo,
                               List<ClerkBean> clerkList) {
        // The dialog is built once and its onSubmit sends the chosen filters to presenter.onQuery;
        // each call rebinds the current query and option lists before showing it.
        if (orderDialog == null) {
            orderDialog = new TransferRightSelectDialog(this) {
                @Override
                public void onSubmit(QuerySendOrder orderParams) {
                    presenter.onQuery(orderParams);
                }
            };
            dialogList.add(orderDialog);
        }
        orderDialog.bindData(sendOrder, expressCompanyList, networkInfo, clerkList);
        orderDialog.show();
    }

}
