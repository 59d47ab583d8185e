/*
 * Shows a paged list of fee records for one waybill, with pull-to-refresh, load-more and a date
 * filter dialog, as the view half of a presenter pair. onCreate binds the layout, then initView
 * wires the title bar, the refresh layout and the click listener before handing the launching
 * intent to the presenter, which starts all loading. The presenter calls back through
 * setRefreshEnabled, showFeeList and finishLoading. The activity keeps only the dialog's selected
 * type and date range, so the dialog can reopen with the last choice.
 */
package com.sf.business.module.collectionFee.details;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sf.api.bean.finance.GetfeeListByMailnoBean;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.TitleTabBarBinding;

import app.common.DateUtils;
import app.dialog.BusinessStatisticsDialog;
import app.adapter.FeeDetailAdapter;

import java.util.List;

public class CollectionFeeDetailsActivity extends BaseMvpActivity<CollectionFeeDetailsPresenter> implements CollectionFeeDetailsView, View.OnClickListener {
    private TitleTabBarBinding binding;
    private BusinessStatisticsDialog filterDialog;
    /**
     * Filter mode last chosen in the dialog; 0 also marks a reset, and the first opening of the
     * dialog sets it to 1 when the account is signed.
     */
    private int selectedType = 0;

    /**
     * Last date range picked, in yyyy-MM-dd; both start as today in initView and are fed back into
     * the dialog each time it opens.
     */
    private String startDate;
    private String endDate;
    private FeeDetailAdapter adapter;

    private void initView() {
        endDate = DateUtils.formatNow("yyyy-MM-dd");
        startDate = endDate;
        binding.tabBarView.setLeftClickListener(v -> finish());
        binding.titleTextView.setOnClickListener(this);

        binding.titleLayout.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
        binding.titleLayout.refreshLayout.setEnableAutoLoadMore(true);
        // Must run last, because the presenter at once reaches back to the view to show a loading
        // dialog and later the list, so the binding and listeners have to be set up first.
        presenter.readIntent(getIntent());
    }

    public void showDateFilterDialog() {
        // The dialog is built once and reused, and the initial selected type is only set here, so
        // later openings keep whatever the user last chose.
        if (filterDialog == null) {
            if (presenter.isSigned()) {
                selectedType = 1;
            } else {
                selectedType = 0;
            }
            // The anonymous subclass writes the choice back into the activity fields before asking
            // the presenter to reload from page one.
            filterDialog = new BusinessStatisticsDialog(CollectionFeeDetailsActivity.this) {
                @Override
                protected void onDateSelected(int selectedType, String startDate, String endDate) {
                    CollectionFeeDetailsActivity.this.startDate = startDate;
                    CollectionFeeDetailsActivity.this.endDate = endDate;
                    CollectionFeeDetailsActivity.this.selectedType = selectedType;
                    presenter.applyDateFilter(startDate, endDate);
                }

                @Override
                protected void onReset() {
                    CollectionFeeDetailsActivity.this.selectedType = 0;
                    presenter.applyDateFilter("", "");
                }
            };
            dialogList.add(filterDialog);
        }
        // Reapplied on every show so the dialog reflects the current type, range and sign status.
        filterDialog.applyDateSelection(selectedType, this.startDate, this.endDate, presenter.isSigned());
        filterDialog.show();
    }

    @Override
    public void setRefreshEnabled(boolean isEnabled) {
        binding.titleLayout.refreshLayout.setEnableLoadMore(isEnabled);
        if (adapter != null) {
            adapter.setNoMoreData(!isEnabled);
        }
    }

    @Override
    public void showFeeList(List<GetfeeListByMailnoBean> list, boolean isSigned, String extraValue) {
        // A null or empty list shows the empty view but still falls through to the adapter setup
        // below.
        if (list == null || list.size() == 0) {
            binding.titleLayout.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.titleLayout.emptyView.setVisibility(View.GONE);
        }
        // The first call creates the adapter and layout manager; later calls pass the same list
        // object, which the model clears and refills in place, so only a notify is issued.
        if (adapter == null) {
            adapter = new FeeDetailAdapter(this, list, isSigned, extraValue);
            binding.titleLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            binding.titleLayout.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    @Override
    public void finishLoading() {
        binding.titleLayout.refreshLayout.finishRefresh();
        binding.titleLayout.refreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSelect) {
            showDateFilterDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collection_fee_details);
        initView();
    }

    @Override
    protected CollectionFeeDetailsPresenter createPresenter() {
        return new CollectionFeeDetailsPresenterImpl();
    }
}
