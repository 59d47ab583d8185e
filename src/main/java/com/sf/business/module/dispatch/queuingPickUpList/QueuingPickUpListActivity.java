/*
 * Screen listing queued pick-up orders, with paged pull-to-refresh, local and server search,
 * per-item actions and a sign-all button. Refresh and load-more gestures go to the presenter, and
 * the adapter gets the presenter as its item callback. The presenter answers through the view
 * methods here. showList builds the adapter once over the model's filtered list and afterwards
 * only notifies it.
 */
package com.sf.business.module.dispatch.queuingPickUpList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.utils.view.WrapContentLinearLayoutManager;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.QueuingPickUpListBinding;

import app.adapter.DalsaVioAdapter2;

import java.util.List;

/**
 * 排队取件
 *
 */
public class QueuingPickUpListActivity extends BaseMvpActivity<QueuingPickUpListPresenter> implements QueuingPickUpListView {

    private QueuingPickUpListBinding binding;
    private DalsaVioAdapter2 adapter;


    private void initView() {
        binding.footerBinding.tvTitle.setText("排队取件");
        binding.contentBinding.tvConfirm.setText("全部签收");
        binding.footerBinding.ivBack.setOnClickListener(v -> finish());
        binding.contentBinding.tvConfirm.setOnClickListener(v -> presenter.onBatchSignClick());
        binding.searchInputView.setSearchTextListener((type, searchKey) -> presenter.onSearch(type, searchKey));
        // autoRefresh, called from handleIntent, triggers onRefresh here, and that gives the first
        // page load.
        binding.listBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadNextPage();
            }
        });
        binding.listBinding.refreshLayout.setEnableAutoLoadMore(true);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void onLoadComplete(boolean hasMoreData) {
        if (binding.listBinding.refreshLayout.isRefreshing()) {
            binding.listBinding.refreshLayout.finishRefresh();
        }
        binding.listBinding.refreshLayout.setEnableAutoLoadMore(hasMoreData);
    }

    @Override
    public void stopRefreshing() {
        binding.listBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        binding.listBinding.refreshLayout.setEnableLoadMore(enabled);
        if (binding.listBinding.refreshLayout.isLoading()) {
            binding.listBinding.refreshLayout.finishLoadMore();
        }
        // The adapter does not exist until the first page has been shown.
        if (adapter != null) {
            adapter.setNoMoreData(!enabled);
        }
    }

    @Override
    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void autoRefresh() {
        binding.listBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void setEmptyVisible(boolean isVisible) {
        binding.listBinding.emptyView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void stopLoadMore() {
        binding.listBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // This resets the no-more-data state. A following setRefreshEnabled(false) sets it
            // again.
            adapter.setNoMoreData(false);
        }
    }

    @Override
    public void showList(List<DalsaVioUiData> data) {
        if (adapter == null) {
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.listBinding.recyclerView.setLayoutManager(layoutManager);
            // The data is the model's filtered list, reused as the same instance across loads, so
            // later calls only notify.
            adapter = new DalsaVioAdapter2(this, data);
            // The presenter itself handles item actions such as details, sign and remove.
            adapter.setListener(presenter.getItemCallback());
            binding.listBinding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // This is cleared on every showList. loadData then calls setRefreshEnabled, which sets it
        // again when the page had fewer than 20 items.
        adapter.setNoMoreData(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_queuing_pick_up_list);
        initView();
    }

    @Override
    protected QueuingPickUpListPresenter createPresenter() {
        return new QueuingPickUpListPresenterImpl();
    }
}
