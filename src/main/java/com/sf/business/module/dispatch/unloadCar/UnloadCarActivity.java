/*
 * Screen for unloading a vehicle: scanning a seal strip, then checking its packages off against
 * the loaded list. It binds a scan layout, sends button, row and scan events to the presenter, and
 * shows the package list and an input dialog on the presenter's behalf. The list adapter wraps the
 * model's own package list, so the presenter only has to call refreshAdapter after changing the
 * model.
 */
package com.sf.business.module.dispatch.unloadCar;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sf.business.module.data.PackageEntity;
import com.sf.business.scan.view.BaseScanActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ListContentBinding;

import app.adapter.PackageListAdapter;
import app.common.ViewUtils;
import app.common.dialog.ActionDialog;
import app.dialog.InputDialog;
import app.scan.model.RecognizeResult;

import java.util.List;

public class UnloadCarActivity extends BaseScanActivity<UnloadCarPresenter> implements UnloadCarView {
    private ListContentBinding binding;
    private PackageListAdapter adapter;
    /**
     * A single input dialog, created on first use and reused for both manual package entry and
     * vehicle unsealing.
     */
    private InputDialog dialog;

    @Override
    protected UnloadCarPresenter createPresenter() {
        return new UnloadCarPresenterImpl();
    }

    @Override
    public void setHeaderHtml(String html) {
        binding.itemView.setNameHtmlText(html);
    }

    @Override
    protected void initView() {
        super.initView();
        View content = inflateScanContent(R.layout.activity_unload_car, 0);
        binding = DataBindingUtil.bind(content);
        // The title-bar text acts as the one-tap unload button.
        binding.includeListTitle.messageText.setOnClickListener(view -> presenter.onUnloadClick());
        binding.includeListTitle.messageText.setText("一键卸车");
        binding.itemView.setHtmlText(ViewUtils.colorText("手动添加", R.color.auto_warning_text));
        // Routes the header's manual-add tap through the same handler the list rows use, with the
        // action name as the key.
        binding.itemView.setViewClickListener(view -> presenter.handleDialogAction2("手动添加", null));

        presenter.onScanModeChanged(2);
        updateControlVisibility(true, false, false, false, false);
        // handleIntent runs last because it calls showPackages, which needs the binding set up
        // above.
        presenter.handleIntent(getIntent());
    }

    @Override
    public boolean isDialogShowing() {
        return ActionDialog.isDialogShowing(dialog);
    }

    @Override
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showResult(RecognizeResult result) {
        // Scan results go straight to the presenter, which decides whether they fill the dialog, a
        // seal strip or a package.
        presenter.onScanResult3(result);
    }

    @Override
    public void showPackages(List<PackageEntity> packages) {
        // The adapter is built once over the list it is given; later calls only notify it, so
        // callers must keep passing the same list instance.
        if (adapter == null) {
            adapter = new PackageListAdapter(this, packages);
            adapter.setItemClickListener((s, o) -> {
                presenter.handleDialogAction2(s, o);
            });
            binding.rlvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            binding.rlvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setDialogCode(String code) {
        // Only fills the dialog while it is visible, so a scan never writes into a hidden dialog.
        if (isDialogShowing()) {
            dialog.setText(code);
        }
    }

    @Override
    public void dismissDialog() {
        ActionDialog.dismissDialog(dialog);
    }

    @Override
    protected String getPromptTitle() {
        return "卸车";
    }

    @Override
    public void showInputDialog(String title, String rawCode, String buttonText, String hint, Object data) {
        if (dialog == null) {
            // The dialog's input is sent back to the presenter's onDialogConfirm with the action
            // and the data passed to setup.
            dialog = new InputDialog(this) {
                @Override
                protected void onInput(String action, String text, Object dialogData) {
                    presenter.onDialogConfirm(action, text, dialogData);
                }
            };
            // Added to the inherited dialogList once, when it is created.
            dialogList.add(dialog);
        }
        // setup runs on every call, so each reuse replaces the title, hint and attached data.
        dialog.setup(title, rawCode, buttonText, hint, data);
        dialog.show();
    }
}
