/*
 * Screen for a stock-taking scan. It inflates its layout into the scan base's content area and
 * hands the launching intent and every recognized scan result to a StockTakingPresenter. It then
 * shows the HTML summary and remaining-stock text that the presenter pushes back through showTotal
 * and showRemaining.
 */
package com.sf.business.module.dispatch.stockTaking;

import com.sf.business.scan.view.BaseScanActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.databinding.ActivityStockTakingBinding;

public class StockTakingActivity extends BaseScanActivity<StockTakingPresenter> implements StockTakingView {

    private ActivityStockTakingBinding binding;
    @Override
    protected void initView() {
        super.initView();
        binding = androidx.databinding.DataBindingUtil.bind( inflateScanContent(R.layout.activity_stock_taking, 0) );

        // Tapping the remaining-stock text asks the presenter to open the list of items not yet
        // counted.
        binding.stockInfoText.setViewClickListener((v) -> presenter.openNoStockList());
        presenter.handleIntent( getIntent() );

        updateControlVisibility(true, false, false, false, false);
        // Scanning starts switched off, and nothing in this class turns it back on.
        setScanEnabled(false);
    }

    @Override
    public void showResult(app.scan.model.RecognizeResult result) {
        presenter.handleScan(result);
    }

    @Override
    protected String getPromptTitle() {
        return "盘点库存";
    }

    @Override
    protected StockTakingPresenter createPresenter() {
        return new StockTakingPresenterImpl();
    }

    @Override
    public void showTotal(String msg) {
        binding.summaryText.setHtmlText( msg );
    }

    @Override
    public void showRemaining(String desc) {
        binding.stockInfoText.setHtmlText( desc );
    }
}
