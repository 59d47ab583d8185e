/*
 * Paged list of items not yet counted, filled by the presenter through load-more requests.
 * onCreate binds the layout before initView. initView wires the back button and load-more before
 * handleIntent requests the first page. showList receives the model's whole accumulated list each
 * time: the first call creates the adapter around that list, and later calls only notify it. Row
 * actions from the adapter go to the presenter's handleDialogConfirm.
 */
package com.sf.business.module.dispatch.stockTaking.noStockList;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.AddressEditBindingBase;

import app.adapter.DispatchTaskAdapter2;

import java.util.List;

public class NoStockListActivity_old extends BaseMvpActivity<NoStockListPresenter> implements NoStockListView {

    private AddressEditBindingBase binding;
    private DispatchTaskAdapter2 adapter;

    private void initView() {
        binding.bottomTwoLayout.tvTitle.setText("未盘点件");
        binding.bottomTwoLayout.ivBack.setOnClickListener(v -> finish());
        binding.refreshListLayout.refreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.loadMore());
        binding.refreshListLayout.refreshLayout.setEnableLoadMore(true);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void showList(List<DalsaVioUiData> list, boolean isNoMoreData) {
        // The adapter keeps the list reference from the first call; because the model appends to
        // that same list, notifying is enough for later pages.
        if (adapter == null) {
            adapter = new DispatchTaskAdapter2(this, list);
            adapter.setListener((type, info) -> {
                presenter.handleDialogConfirm(type, info);
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.refreshListLayout.recyclerView.setLayoutManager(layoutManager);
            binding.refreshListLayout.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setNoMoreData(isNoMoreData);
        // Once a short page arrives, load-more is turned off; e.g. 13 rows with a page size of 20.
        binding.refreshListLayout.refreshLayout.setEnableLoadMore(!isNoMoreData);
    }

    @Override
    protected void onCreate(Bundle args) {
        super.onCreate(args);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_no_stock_list);
        initView();
    }

    @Override
    public void finishLoadMore() {
        binding.refreshListLayout.refreshLayout.finishLoadMore();
    }

    @Override
    protected NoStockListPresenter createPresenter() {
        return new NoStockListPresenterImpl();
    }
}
