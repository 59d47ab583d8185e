/*
 * Lists withdrawal records with pull-to-refresh and automatic load-more, and passes paging to the
 * presenter. showRecords receives the model's record list and the server total. The adapter is
 * built once around that list and afterwards only notified. This works because the model always
 * returns the same list instance, which it clears and appends to. After each request the presenter
 * calls setLoadMoreEnabled and then finishLoading to stop both indicators.
 */
package com.sf.business.module.collectionFee.withdrawRecord;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sf.api.bean.finance.YbDetailsBean;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ActivityCollectionFeeWithdrawRecordBinding;

import app.adapter.WithdrawRecordAdapter;

import java.util.List;

/**
 * 提现记录
 */
public class WithdrawRecordActivity extends BaseMvpActivity<WithdrawRecordPresenter> implements WithdrawRecordView {
    private ActivityCollectionFeeWithdrawRecordBinding binding;
    private WithdrawRecordAdapter adapter;

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    @Override
    protected WithdrawRecordPresenter createPresenter() {
        return new WithdrawRecordPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collection_fee_withdraw_record);

        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        //顶部标题栏
        binding.titleBar.setLeftClickListener(v -> finish());

        binding.listLayout.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
        binding.listLayout.refreshLayout.setEnableAutoLoadMore(true);
        presenter.initData(getIntent());
    }

    @Override
    public void showRecords(List<YbDetailsBean> list, String total) {
        // An empty result shows the empty view and hides the total, but the adapter below is still
        // created.
        if (list == null || list.size() == 0) {
            binding.listLayout.emptyView.setVisibility(View.VISIBLE);
            binding.totalText.setVisibility(View.GONE);
        } else {
            binding.listLayout.emptyView.setVisibility(View.GONE);
            String tips = getString(R.string.withdraw_total_count, total);
            SpannableStringBuilder ssb = new SpannableStringBuilder(tips);
            // Colors everything except the first two and last two characters of the formatted
            // text. For a 12-character string that is indices 2 through 9.
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.auto_orange_FF9700)), 2, tips.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.totalText.setVisibility(View.VISIBLE);
            binding.totalText.setText(ssb);
        }

        if (adapter == null) {
            // The adapter keeps this list reference, so later calls only need
            // notifyDataSetChanged.
            adapter = new WithdrawRecordAdapter(this, list);
            binding.listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            binding.listLayout.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        binding.listLayout.refreshLayout.setEnableLoadMore(enable);
        if (adapter != null) {
            // The adapter's no-more-data state is the reverse of load-more being enabled.
            adapter.setNoMoreData(!enable);
        }
    }

    @Override
    public void finishLoading() {
        // Both indicators are stopped, because the presenter does not say whether a refresh or a
        // load-more started the request.
        binding.listLayout.refreshLayout.finishRefresh();
        binding.listLayout.refreshLayout.finishLoadMore();
    }
}
