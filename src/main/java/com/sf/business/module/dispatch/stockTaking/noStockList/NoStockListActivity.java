/*
 * Paged list screen for items not yet counted. It wires a title bar and a load-more refresh
 * layout, then passes the launching intent to its presenter. It renders each page the presenter
 * delivers through showList, asks for the next page on pull-up, and stops the loading indicator
 * through finishLoadMore.
 */
package com.sf.business.module.dispatch.stockTaking.noStockList;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.ui.business.list.adapter.ScanSignListAdapter;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.databinding.ActivityNoStockListBinding;

import java.util.List;

public class NoStockListActivity extends BaseMvpActivity<NoStockListPresenter> implements NoStockListView {

    private ActivityNoStockListBinding binding;
    private ScanSignListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_no_stock_list);
        initView();
    }

    @Override
    protected NoStockListPresenter createPresenter() {
        return new NoStockListPresenterImpl();
    }

    private void initView() {
        binding.titleBar.tvTitle.setText("未盘点件");
        binding.titleBar.ivBack.setOnClickListener((v) -> finish());

        // Pulling up past the end starts the loading indicator and calls loadMore; finishLoadMore
        // stops that indicator.
        binding.listLayout.refreshLayout.setOnLoadMoreListener((refreshlayout) -> {
            presenter.loadMore();
        });
        binding.listLayout.refreshLayout.setEnableLoadMore(true);

        // The intent is handed over only after the views are wired, since the presenter may call
        // back into showList.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void finishLoadMore() {
        binding.listLayout.refreshLayout.finishLoadMore();
    }

    @Override
    public void showList(List<DalsaVioUiData> showList, boolean noMore) {
        // The adapter is built once, from the first list. Later calls only refresh it and never
        // pass it the new showList, so they show changes only if that first list object was
        // changed.
        if( adapter == null ) {
            adapter = new ScanSignListAdapter(this, showList);
            adapter.setOnItemClickListener((position, data) -> {
                presenter.onItemClick(position, data);
            });
            binding.listLayout.recyclerView.setLayoutManager( new LinearLayoutManager(this, RecyclerView.VERTICAL, false) );
            binding.listLayout.recyclerView.setAdapter( adapter );
        } else{
            adapter.notifyDataSetChanged();
        }
        adapter.setNoMoreData(noMore);

        // Once noMore is true, load-more is switched off, so pulling up no longer calls loadMore.
        binding.listLayout.refreshLayout.setEnableLoadMore(!noMore);
    }
}
