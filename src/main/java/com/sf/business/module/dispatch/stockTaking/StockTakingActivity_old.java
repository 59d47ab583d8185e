/*
 * Scan screen for stock taking: it embeds the stock-taking layout into the base scan screen and
 * forwards each recognized code to the presenter. The presenter pushes formatted count text back
 * through showRemaining and showTotal. initView must bind the layout before handleIntent runs,
 * because that call starts the load whose success writes into the binding.
 */
package com.sf.business.module.dispatch.stockTaking;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sf.business.scan.view.BaseScanActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.CustomItemsBinding;

import app.scan.model.RecognizeResult;

public class StockTakingActivity_old extends BaseScanActivity<StockTakingPresenter> implements StockTakingView {

    private CustomItemsBinding binding4;

    @Override
    public void showResult(RecognizeResult result) {
        presenter.handleScan(result);
    }

    @Override
    public void showRemaining(String text) {
        binding4.civNoStockNumber.setHtmlText(text);
    }

    @Override
    protected StockTakingPresenter createPresenter() {
        return new StockTakingPresenterImpl();
    }

    @Override
    protected void initView() {
        super.initView();
        View contentView = inflateScanContent(R.layout.activity_stock_taking, 0);
        binding4 = DataBindingUtil.bind(contentView);
        // Tapping the remaining-count row opens the list of items not yet counted.
        binding4.civNoStockNumber.setViewClickListener(v -> presenter.openNoStockList());

        presenter.handleIntent(getIntent());
        updateControlVisibility(true, false, false, false, false);
    }

    @Override
    public void showTotal(String text) {
        binding4.civAlreadyStockNumber.setHtmlText(text);
    }

    @Override
    protected String getPromptTitle() {
        return "盘点库存";
    }
}
