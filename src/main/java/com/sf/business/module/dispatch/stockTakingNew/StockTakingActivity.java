/*
 * Scan screen for stock taking. It shows the counted and remaining parcel counts and takes waybill
 * codes from the scanner, from a manual input dialog or from an inline field. It also lets the
 * user narrow the count to chosen shelves. Each user action goes to StockTakingPresenter, which
 * calls back through the StockTakingView methods here to update labels, clear input or open
 * dialogs. initView must run before any callback, since binding5 is only set there.
 */
package com.sf.business.module.dispatch.stockTakingNew;

import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.sendOrder.SelectShelfAndUnCheckNumV2Bean;
import com.sf.business.scan.view.BaseScanActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.FourItemsBinding;

import app.scan.model.RecognizeResult;
import app.common.ClearFocusWatcher;
import app.dialog.ManualInputDialog;
import app.dialog.StockTakingSelectDialog;

import java.util.List;

/**
 * 盘库-盘点
 */
public class StockTakingActivity extends BaseScanActivity<StockTakingPresenter> implements StockTakingView {

    /**
     * Bound in initView from the layout inflated into the scan content area, and null before that.
     */
    private FourItemsBinding binding5;

    /**
     * Both dialogs are created on first use, kept for reuse and registered in dialogList, so later
     * calls only refresh and show them.
     */
    private StockTakingSelectDialog shelfSelectDialog;
    private ManualInputDialog codeInputDialog;


    @Override
    public void showResult(RecognizeResult codeResultBean) {
        presenter.handleScanResult(codeResultBean);
    }

    @Override
    protected StockTakingPresenter createPresenter() {
        return new StockTakingPresenterImpl();
    }

    @Override
    protected void initView() {
        super.initView();
        binding5 = (FourItemsBinding) DataBindingUtil.bind(inflateScanContent(R.layout.activity_stock_taking_new, 0));
        updateControlVisibility(true, false, false, false, false);

        setScanPanelVisible(true);

        // The shelf label opens shelf selection. The total item (tag "1") opens the counted parcel
        // list and the remaining item (tag "0") opens the uncounted one.
        binding5.civCurrentArrearageArea.setViewClickListener(v -> presenter.onSelectShelfClick());
        binding5.civAccumulatedEfficiency1.setViewClickListener(v -> presenter.onNoStockClick("1"));
        binding5.civAccumulatedEfficiency2.setViewClickListener(v -> presenter.onNoStockClick("0"));
        // Text in the inline code field is submitted when the field loses focus, not on each
        // keystroke.
        binding5.civLastMonthAccumulatedEfficiency.getContentView().setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                presenter.onCodeEntered(binding5.civLastMonthAccumulatedEfficiency.getText());
            }
        });
        binding5.civLastMonthAccumulatedEfficiency.getContentView().addTextChangedListener(new ClearFocusWatcher(binding5.civLastMonthAccumulatedEfficiency.getContentView()));

        // Runs last so the first count load can update the views bound above.
        presenter.handleIntent(getIntent());
    }

    @Override
    protected String getPromptTitle() {
        return "库存盘点";
    }

    @Override
    public void showRemainingCount(String text) {
        binding5.civAccumulatedEfficiency2.setHtmlText(text);
    }

    @Override
    public void showTotalCount(String text) {
        binding5.civAccumulatedEfficiency1.setHtmlText(text);
    }

    @Override
    public void clearInput() {
        binding5.civLastMonthAccumulatedEfficiency.clearText();
    }

    @Override
    public void showCodeInputDialog() {
        if (codeInputDialog == null) {
            codeInputDialog = new ManualInputDialog(this) {
                @Override
                protected void onInput(String text) {
                    presenter.onCodeEntered(text);
                }
            };
            dialogList.add(codeInputDialog);
        }
        codeInputDialog.focusInput();
        codeInputDialog.show();
    }

    @Override
    public void showShelfSelectDialog(List<SelectShelfAndUnCheckNumV2Bean> data, Long[] selectedIds) {
        if (shelfSelectDialog == null) {
            shelfSelectDialog = new StockTakingSelectDialog(this) {
                @Override
                protected void onConfirm(Long[] ids, String shelfNames) {
                    // An empty selection is labelled as all parcels (全部包裹) and still sent as an
                    // empty array. onSave sends null instead, and the presenter treats both as no
                    // shelf filter.
                    if (ids.length > 0) {
                        binding5.civCurrentArrearageArea.setText(shelfNames);
                    } else {
                        binding5.civCurrentArrearageArea.setText("全部包裹");
                    }
                    presenter.onShelfsSelected(ids);
                }

                @Override
                protected void onSave() {
                    binding5.civCurrentArrearageArea.setText("全部包裹");
                    presenter.onShelfsSelected(null);
                }
            };
            dialogList.add(shelfSelectDialog);
        }
        // Fresh data and the current selection are passed on every call because the dialog
        // instance is reused.
        shelfSelectDialog.showShelves(data, selectedIds);
        shelfSelectDialog.show();
    }
}
