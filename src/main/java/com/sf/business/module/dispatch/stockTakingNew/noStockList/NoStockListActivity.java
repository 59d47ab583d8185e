/*
 * Paged list of counted or uncounted parcels, opened from the stock-taking screen and chosen by
 * the intoType extra. A value of "0" shows the uncounted list with multi-select and a bottom
 * action bar; any other value shows the counted list without them. Clicks and load-more go to
 * NoStockListPresenter, which pushes data back through showList, refreshList, setSelectAllChecked
 * and finishRefresh. onCreate sets the binding before initView, since everything else reads it.
 */
package com.sf.business.module.dispatch.stockTakingNew.noStockList;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.utils.view.CustomLinearLayoutManager;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseBottomSelectAllBinding;

import app.adapter.DispatchAdapter;

import java.util.List;

/**
 * 盘库-盘点-已盘/未盘包裹列表
 */
public class NoStockListActivity extends BaseMvpActivity<NoStockListPresenter> implements NoStockListView, View.OnClickListener {

    private BaseBottomSelectAllBinding binding;
    private DispatchAdapter adapter;

    /**
     * showList repeats this intoType check to switch the adapter's select mode.
     */
    private void initView() {
        String type = getIntent().getStringExtra("intoType");
        if ("0".equals(type)) {
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.titleBar.setTitle("未盘点包裹");
        } else {
            binding.llBottom.setVisibility(View.GONE);
            binding.titleBar.setTitle("已盘点包裹");
        }

        binding.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loading the next page is wired to presenter.onRefresh.
        binding.layoutList.refreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.onRefresh());

        //开启加载更多
        binding.layoutList.refreshLayout.setEnableLoadMore(true);

        binding.llSelectAll.setOnClickListener(this);
        binding.tvAbnormalDelivery.setOnClickListener(this);
        binding.tvOutOfStock.setOnClickListener(this);

        presenter.handleIntent(getIntent());
    }

    @Override
    public void showList(List<DalsaVioUiData> itemList, boolean noMore) {
        // The empty view follows the size of the list passed in.
        if (itemList.size() == 0) {
            binding.layoutList.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.layoutList.emptyView.setVisibility(View.GONE);
        }
        // The adapter keeps the first list it is given, and later calls only notify. The presenter
        // must therefore keep passing the same list instance, such as the model's items, for new
        // pages to appear.
        if (adapter == null) {
            adapter = new DispatchAdapter(2, this, itemList);
            binding.layoutList.recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, RecyclerView.VERTICAL, false));
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_item_gray_3));
            binding.layoutList.recyclerView.addItemDecoration(dividerItemDecoration);
            adapter.setClickListener((key, bean) -> presenter.onItemClick(key, bean));

            String type = getIntent().getStringExtra("intoType");
            adapter.setSelectMode("0".equals(type));
            binding.layoutList.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // noMore true stops further load-more requests; a later call with false enables them
        // again.
        adapter.setNoMoreData(noMore);
        binding.layoutList.refreshLayout.setEnableLoadMore(!noMore);
    }

    @Override
    public void setSelectAllChecked(boolean selected) {
        binding.ivSelectAll.setSelected(selected);
    }

    @Override
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The bottom-bar buttons and the select-all row are dispatched by view id.
        if (v.getId() == R.id.llSelectAll) {
            presenter.onSelectAllClick();
        } else if (v.getId() == R.id.tvAbnormalDelivery) {
            presenter.onAbnormalDeliveryClick();
        } else if (v.getId() == R.id.tvOutOfStock) {
            presenter.onOutOfStockClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (BaseBottomSelectAllBinding) DataBindingUtil.setContentView(this, R.layout.activity_no_stock_list_new);
        initView();
    }

    @Override
    protected NoStockListPresenter createPresenter() {
        return new NoStockListPresenter2();
    }

    @Override
    public void finishRefresh() {
        // Ends the load-more animation without reloading data.
        binding.layoutList.refreshLayout.finishLoadMore();
    }
}
