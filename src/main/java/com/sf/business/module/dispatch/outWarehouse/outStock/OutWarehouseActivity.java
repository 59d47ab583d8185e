/*
 * Out-warehouse scan screen. It inflates its list-and-footer layout into the scan area and wires
 * the submit text, the manual-add item and list row clicks to the presenter, to which it also
 * forwards each recognized scan. The model's package list is shown through one adapter, created on
 * the first showPackages call and refreshed with notifyDataSetChanged afterwards. The input dialog
 * is created once, on first use, and reused for every manual entry.
 */
package com.sf.business.module.dispatch.outWarehouse.outStock;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.data.PackageEntity;
import com.sf.business.scan.view.BaseScanActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ListBottomBaseBinding;

import app.adapter.PackageUnloadAdapter;
import app.dialog.InputDialog;
import app.common.ViewUtils;
import app.common.dialog.ActionDialog;
import app.scan.model.RecognizeResult;

import java.util.List;

public class OutWarehouseActivity extends BaseScanActivity<OutStockPresenter> implements OutStockView {
    private ListBottomBaseBinding binding3;
    private PackageUnloadAdapter adapter;
    private InputDialog inputDialog;

    @Override
    public void showResult(RecognizeResult result) {
        // Each result goes straight to the presenter, which filters out empty and duplicate codes.
        presenter.onScanResult2(result);
    }

    @Override
    protected OutStockPresenter createPresenter() {
        return new OutStockPresenterImpl();
    }

    @Override
    protected String getPromptTitle() {
        return "派件出仓";
    }

    @Override
    protected void initView() {
        super.initView();
        this.binding3 = (ListBottomBaseBinding)
                DataBindingUtil.bind(inflateScanContent(R.layout.activity_out_warehouse, 0));
        this.binding3.contentLayout.messageText.setText("一键出仓");
        this.binding3.contentLayout.messageText.setOnClickListener(v -> presenter.onSubmit());
        // Starts at zero; showScannedCount later rewrites the same label with the model's count.
        this.binding3.itemOne.setNameHtmlText("已扫描" + ViewUtils.colorText("0", R.color.auto_warning_text) + "件");
        this.binding3.itemOne.setHtmlText(ViewUtils.colorText("手动添加", R.color.auto_warning_text));
        this.binding3.itemOne.setViewClickListener(v -> presenter.handleAction("手动添加", null));
        presenter.onScanModeChanged(2);
        updateControlVisibility(true, false, false, false, false);
        // Must run last: it calls showPackages, which needs binding3 already bound.
        presenter.initFromIntent(getIntent());
    }

    @Override
    public void notifyDataChanged() {
        // Does nothing until showPackages has created the adapter.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void showScannedCount(String countText) {
        binding3.itemOne.setNameHtmlText("已扫描" + ViewUtils.colorText(countText, R.color.auto_warning_text) + "件");
    }

    @Override
    public void showPackages(List<PackageEntity> packages) {
        if (adapter == null) {
            adapter = new PackageUnloadAdapter(this, packages);
            // Row clicks reach handleAction with the row's action and data, such as the delete
            // action with its package.
            adapter.setListener((v, data) -> presenter.handleAction(v, data));
            binding3.rlvCharge.setLayoutManager(new LinearLayoutManager(
                    this, RecyclerView.VERTICAL, false));
            binding3.rlvCharge.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dismissInputDialog() {
        ActionDialog.dismissDialog(inputDialog);
    }

    @Override
    public void showInputDialog(String title, String hint, String posTxt,
                                String negTxt, Object data) {
        if (inputDialog == null) {
            inputDialog = new InputDialog(this) {
                @Override
                protected void onInput(String t, String v, Object d) {
                    // The first argument becomes the action and the entered value the data, which
                    // the add branch of handleAction reads as a barcode.
                    presenter.handleAction(t, v);
                }
            };
            // Registered only when first created; later calls reuse the same dialog and just rerun
            // setup.
            dialogList.add(inputDialog);
        }
        inputDialog.setup(title, hint, posTxt, negTxt, data);
        inputDialog.show();
    }
}
