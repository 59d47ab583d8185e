/*
 * Print settings screen with an auto-printing checkbox, one button showing the chosen label size
 * and another showing the chosen printer model. The views only display values and forward clicks.
 * The presenter validates, opens the size or printer picker, saves, and writes results back
 * through the view methods. Validation and saving read the current texts back from the buttons, so
 * the buttons hold the working state.
 */
package com.sf.business.module.pickupCodePrinting.setting;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.userSystem.PrintSettingData;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ConfirmDialogBaseBinding;

public class PrintTemplateSettingActivity extends BaseMvpActivity<PrintTemplateSettingPresenter>
    implements PrintTemplateSettingView {
    ConfirmDialogBaseBinding binding;

    /**
     * The size is held in btnCancel and the model in btnConfirm, and the click handlers read these
     * texts back.
     */
    @Override
    public void showPrintSize(String size) {
        binding.btnCancel.setText(size);
    }

    @Override
    public void setAutoPrinting(boolean isAutoPrinting) {
        binding.ivCheck.setSelected(isAutoPrinting);
    }

    @Override
    public void showModel(String model) {
        binding.btnConfirm.setText(model);
    }

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    @Override
    public void showSettings(PrintSettingData printSettingData) {
        // automaticPrinting 1 means on; any other value, such as 2, leaves the box unchecked.
        binding.ivCheck.setSelected(printSettingData.automaticPrinting == 1);
        binding.btnConfirm.setText(printSettingData.model);
        binding.btnCancel.setText(printSettingData.printSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pickup_code_printing_setting);
        binding.tabBarView.setLeftClickListener(v -> finish());
        // The box is toggled before the presenter checks it, so a failed check can switch it
        // straight back off.
        binding.ivCheck.setOnClickListener(view -> {
            binding.ivCheck.setSelected(!binding.ivCheck.isSelected());
            presenter.checkSettings(binding.ivCheck.isSelected(),
                binding.btnCancel.getText(), binding.btnConfirm.getText());
        });

        binding.btnCancel.setViewClickListener(v -> {
            // Passes the current size text so the picker can preselect it.
            presenter.openSelectPage(1, binding.btnCancel.getText());
        });
        binding.btnConfirm.setViewClickListener(v -> {
            // 处理确认按钮的点击事件
            presenter.openSelectPage(2, PrintTemplateSettingActivity.class.getName());
        });
        // Saving is bound to the prompt text.
        binding.tvPrompt.setOnClickListener(v -> {
            // 处理提示文本点击事件
            presenter.save(binding.ivCheck.isSelected(), binding.btnCancel.getText(),
                binding.btnConfirm.getText());
        });
        binding.tvName.setOnClickListener(v -> {
            finish();
        });
        // Runs last, after the listeners exist. The presenter fills the views from the passed
        // settings and then refreshes the checkbox from the server.
        presenter.loadIntent(getIntent());
    }

    @Override
    protected PrintTemplateSettingPresenter createPresenter() {
        return new PrintTemplateSettingPresenterImpl();
    }
}
