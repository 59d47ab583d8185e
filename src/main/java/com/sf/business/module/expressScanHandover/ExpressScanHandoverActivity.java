/*
 * Shows a paged, pull-to-refresh list of scanned handover orders and passes every user action to
 * the presenter. The presenter then calls back through the ExpressScanHandoverView methods to
 * update the screen. onCreate binds the layout before initView wires the listeners and asks the
 * presenter to start loading, so the binding exists before any presenter callback. The adapter is
 * built once around the list handed to showOrders and later only told to redraw, so the list's
 * contents change in that shared list. Batch mode shows a bottom bar with select-all, delete and
 * one-tap handover controls.
 */
package com.sf.business.module.expressScanHandover;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sf.api.bean.sendOrder.ExpressScanHandoverBean;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseBatchSelectBinding;

import app.adapter.ExpressScanHandoverAdapter;
import app.common.dialog.PromptDialog;

import java.util.List;

public class ExpressScanHandoverActivity extends BaseMvpActivity<ExpressScanHandoverPresenter> implements ExpressScanHandoverView {

    /**
     * Set in onCreate; every view method dereferences it, so they all assume onCreate has already
     * run.
     */
    private BaseBatchSelectBinding binding;
    /**
     * Built lazily on the first showOrders call and reused after that; it is null before then,
     * which is why refreshAdapter, onLoadFinished and setBatchMode check it.
     */
    private ExpressScanHandoverAdapter adapter;
    /**
     * Built on the first showConfirmDialog call and reused on later calls.
     */
    private PromptDialog confirmDialog;

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    @Override
    protected ExpressScanHandoverPresenter createPresenter() {
        return new ExpressScanHandoverPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_express_scan_handover);
        initView();
    }


    private void initView() {
        binding.tabBarView.setLeftClickListener(view -> finish());
        // Sends the inverse of the tab's current selected state, so each tap toggles. The
        // presenter ignores a request to enter batch mode while the list is empty, and then the
        // tab stays unselected.
        binding.tvBatchSelectTab.setOnClickListener(view -> presenter.toggleBatchMode(!binding.tvBatchSelectTab.isSelected()));
        binding.tvDelete.setOnClickListener(view -> presenter.deleteSelected());
        binding.tvComplete.setOnClickListener(view -> presenter.confirmBatchHandover());
        // The checkbox flips locally first, then its new state goes to the presenter, which marks
        // every loaded order and reports the count back through updateHandoverCount.
        binding.rlAllSelect.setOnClickListener(view -> {
            binding.ivAllSelect.setSelected(!binding.ivAllSelect.isSelected());
            presenter.selectAll(binding.ivAllSelect.isSelected());
        });
        binding.layoutRefreshList.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_item_gray_3));
        binding.layoutRefreshList.recyclerView.addItemDecoration(dividerItemDecoration);
        // Auto load-more fires onLoadMore as the list nears its end; onLoadFinished turns
        // load-more off once a short final page has arrived.
        binding.layoutRefreshList.refreshLayout.setEnableAutoLoadMore(true);
        binding.layoutRefreshList.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshFirstPage();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadNextPage();
            }
        });

        // Called last, after the listeners and layout manager exist, because the presenter
        // immediately calls showOrders and starts a first-page load.
        presenter.onIntentData(getIntent());
    }

    /**
     * Empty-state display: shows the empty view, hides the batch tab so batch mode can't be
     * entered from the header, and stops both refresh indicators.
     */
    public void showList() {
        binding.layoutRefreshList.emptyView.setVisibility(View.VISIBLE);
        binding.tvBatchSelectTab.setVisibility(View.GONE);
        finishRefreshing();
    }


    @Override
    public void finishLoadMore() {
        binding.layoutRefreshList.refreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefreshing() {
        binding.layoutRefreshList.refreshLayout.finishRefresh();
        binding.layoutRefreshList.refreshLayout.finishLoadMore();
    }

    @Override
    public void showOrders(List<ExpressScanHandoverBean> orders) {
        // The adapter wraps the list passed on the first call; later calls with another list do
        // not replace it, they only notify.
        if (adapter == null) {
            adapter = new ExpressScanHandoverAdapter(getContext(), orders) {
                @Override
                protected void onItemAction(String actionType, ExpressScanHandoverBean data) {
                    // Row buttons report an action type string, and the presenter decides what to
                    // do based on that string.
                    presenter.onItemAction(actionType, data);
                }
            };
            binding.layoutRefreshList.recyclerView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showConfirmDialog() {
        // On the first call the dialog is created, given its message and button styles, and
        // registered in dialogList; later calls only show the existing instance.
        if (confirmDialog == null) {
            (confirmDialog = new PromptDialog(this) {
                @Override
                protected void onButtonClick(int which) {
                    super.onButtonClick(which);
                    // Button index 0 hands over the selected orders; any other button only runs
                    // the base click handling.
                    if (which == 0) {
                        presenter.handoverSelected();
                    }
                }
            })
                    .setMessageText("确认交接入库吗？");
            confirmDialog.setConfirmStyle("取消", R.color.auto_orange_F5A623, R.drawable.whole_round_stroke_orange_no_bg);
            confirmDialog.setCancelStyle("确定", R.color.auto_orange_F5A623, R.drawable.whole_round_stroke_orange_no_bg);
            dialogList.add(confirmDialog);
        } else {
            confirmDialog.show();
        }
    }

    @Override
    public void onLoadFinished(boolean isEmpty, boolean isLastPage) {
        if (isEmpty) {
            showList();
        } else {
            binding.layoutRefreshList.emptyView.setVisibility(View.GONE);
            binding.tvBatchSelectTab.setVisibility(View.VISIBLE);
        }
        // Load-more stays enabled until a page shorter than the page size arrives. For example, a
        // full page of 20 keeps it on, while a page of 7 turns it off.
        binding.layoutRefreshList.refreshLayout.setEnableLoadMore(!isLastPage);
        if (adapter != null) {
            adapter.setNoMoreData(isLastPage);
        }
    }

    @Override
    public void setBatchMode(boolean isBatchMode) {
        binding.tvBatchSelectTab.setSelected(isBatchMode);
        // The tab doubles as the exit control in batch mode: its text becomes "完成" while the
        // bottom action bar is visible, and goes back to "批量" when the bar hides.
        if (isBatchMode) {
            binding.tvBatchSelectTab.setText("完成");
            binding.bottomView.setVisibility(View.VISIBLE);
        } else {
            binding.bottomView.setVisibility(View.GONE);
            binding.tvBatchSelectTab.setText("批量");
        }
        if (adapter != null) {
            adapter.setSelectMode(isBatchMode);
        }
    }

    @Override
    public void updateHandoverCount(boolean isAllSelect, int count) {
        binding.tvComplete.setText(String.format("一键交接(%s)", count));
    }

}
