/*
 * Shows the list of orders waiting to enter the warehouse, with pull-to-refresh, load-more, single
 * and batch selection, and a query dialog, and forwards every user action to
 * WaitWarehousePresenter. The presenter answers through the WaitWarehouseView methods below.
 * showOrders builds or updates the list, finishLoading and resetRefreshState end the refresh
 * animations, and showBatchButtons switches the toolbar between normal and batch mode. Every
 * callback reads views from the data binding created in onCreate, so none may run before it.
 */
package com.sf.business.module.bigPostStation.waitWarehouse;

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
import com.sf.mylibrary.binding.StatusBindingBase;

import app.adapter.TransferAdapter;
import app.dialog.TransferRightSelectDialog;

import java.util.List;

public class WaitWarehouseActivity extends BaseMvpActivity<WaitWarehousePresenter> implements WaitWarehouseView {
    private StatusBindingBase binding;
    private TransferAdapter adapter;
    /**
     * Built on first use and reused for every later query; it is added to the base class's
     * dialogList once, when it is created.
     */
    private TransferRightSelectDialog sendDialog;
    /**
     * Holds the last load-more result so that an adapter created later can still be told.
     * queryPage calls finishLoading before showOrders, so on the first load the adapter is still
     * null and only this field carries the value to showOrders.
     */
    private boolean noMoreData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, since every listener and callback below reads
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wait_warehouse);
        initView();
    }

    private void initView() {
        binding.titleLayout.tvTitle.setText("待入仓");
        binding.titleLayout.ivBack.setOnClickListener(v -> {
            finish();
        });
        binding.thirdText.setOnClickListener(v -> {
            presenter.confirmSendOrder();
        });
        // Lets the refresh layout call onLoadMore when the list is scrolled to its end, without a
        // pull gesture.
        binding.photoGrid.refreshLayout.setEnableAutoLoadMore(true);
        binding.statusLayout.batchHandoverButton.setText("一键交接");
        binding.statusLayout.extraButton.setVisibility(View.GONE);
        binding.statusLayout.extraView.setVisibility(View.GONE);
        binding.thirdText.setOnClickListener((v) -> {
            presenter.confirmSendOrder();
        });

        binding.firstText.setOnClickListener(v -> {
            presenter.setBatchMode(true);
        });
        binding.statusLayout.batchReturnButton.setOnClickListener(v -> {
            presenter.handleAction("批量退回仓库", null);
        });
        binding.statusLayout.batchHandoverButton.setOnClickListener(v -> {
            presenter.handleAction("批量交接", null);
        });
        binding.secondText.setOnClickListener(v -> {
            presenter.setBatchMode(false);
        });
        binding.photoGrid.refreshLayout.setEnableAutoLoadMore(true);
        binding.photoGrid.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
        // Flips the select-all icon and passes the new state on. The presenter then sets the icon
        // again through setSelectAllChecked from the real checked count.
        binding.relativeLayout.setOnClickListener(v -> {
            boolean selected = !binding.imageView.isSelected();
            binding.imageView.setSelected(selected);
            presenter.checkAllItems(selected);
        });
        // Runs last because initData ends in finishRefresh, which starts an automatic refresh.
        // That refresh fires the onRefresh listener registered above, which loads page 1.
        presenter.initData(getIntent());
    }

    @Override
    public void finishLoading(boolean hasMore) {
        // Disables load-more once a page comes back short, and records the same state for the
        // adapter's footer.
        binding.photoGrid.refreshLayout.setEnableLoadMore(hasMore);
        noMoreData = !hasMore;
        // finishLoadMore is only needed while a load-more is running. A pull-to-refresh completion
        // also arrives here and is ended separately by resetRefreshState.
        if (binding.photoGrid.refreshLayout.isLoading()) {
            binding.photoGrid.refreshLayout.finishLoadMore();
        }
        if (adapter != null) {
            adapter.setNoMoreData(!hasMore);
        }
    }

    @Override
    public void setSelectedCount(String s) {
        binding.statusLayout.selectedCountText.setText(s);
    }

    @Override
    public void setSelectAllChecked(boolean checked) {
        binding.imageView.setSelected(checked);
    }

    @Override
    public void showBatchButtons(boolean selectable) {
        if (this.adapter != null) {
            this.adapter.setSelectable(selectable);
        }
        // Batch mode shows the cancel text, the batch button bar and the select-all row, and hides
        // the enter-batch and query texts. Leaving batch mode also clears the select-all icon.
        if (selectable) {
            binding.secondText.setVisibility(View.VISIBLE);
            binding.statusLayout.batchLayout.setVisibility(View.VISIBLE);
            binding.relativeLayout.setVisibility(View.VISIBLE);
            binding.firstText.setVisibility(View.GONE);
            binding.thirdText.setVisibility(View.GONE);
        } else {
            binding.thirdText.setVisibility(View.VISIBLE);
            binding.imageView.setSelected(false);
            binding.secondText.setVisibility(View.GONE);
            binding.statusLayout.batchLayout.setVisibility(View.GONE);
            binding.firstText.setVisibility(View.VISIBLE);
            binding.relativeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishRefresh() {
        // Starts a refresh rather than ending one. autoRefresh shows the header and calls
        // onRefresh, which calls presenter.refresh().
        binding.photoGrid.refreshLayout.autoRefresh();
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        binding.photoGrid.emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void resetRefreshState() {
        // Ends both animations because this is called after every page result, success or failure,
        // whichever gesture started it.
        binding.photoGrid.refreshLayout.finishRefresh();
        binding.photoGrid.refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the layout manager and adapter only on the first call. Later calls ignore the items
     * argument and only notify the adapter; the presenter always passes the model's same list,
     * which it clears and refills in place.
     */
    @Override
    public void showOrders(List<DalsaVioUiData> items) {
        if (adapter == null) {
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.photoGrid.recyclerView.setLayoutManager(layoutManager);

            adapter = new TransferAdapter(this, items);
            // Each row click reports an action type string and its row, and both go unchanged to
            // handleAction.
            adapter.setItemClickListener((s, data) -> {
                presenter.handleAction(s, data);
            });
            binding.photoGrid.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setNoMoreData(noMoreData);
    }

    @Override
    public void showSendOrderDialog(QuerySendOrder param, List<QueryExpressCompanyList> companies, List<NetworkInfoBean> networks, List<ClerkBean> clerks) {
        if (sendDialog == null) {
            // Submitting the dialog runs a new query with the edited parameters.
            sendDialog = new TransferRightSelectDialog(this) {
                @Override
                public void onSubmit(QuerySendOrder querySendOrder) {
                    presenter.query(querySendOrder);
                }
            };
            dialogList.add(sendDialog);
        }
        // Rebinds on every show, so a reused dialog gets the current parameters and lookup lists.
        sendDialog.bindData(param, companies, networks, clerks);
        sendDialog.show();
    }


    @Override
    protected WaitWarehousePresenter createPresenter() {
        return new WaitWarehousePresenterImpl();
    }
}
