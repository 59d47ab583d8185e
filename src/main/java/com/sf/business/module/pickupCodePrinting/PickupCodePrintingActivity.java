/*
 * Pickup-code printing screen. onCreate binds the layout and routes the template, printer and
 * settings taps to presenter.navigateTo with actions 3, 2 and 1. It sends the values from the
 * confirm tap's fields to printLabels, then loads data. The show and set methods only copy
 * presenter data into bound views.
 */
package com.sf.business.module.pickupCodePrinting;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.PrintDeviceInfo;
import com.sf.api.bean.userSystem.PrintSettingData;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.PrintSettingBindingBase;

public class PickupCodePrintingActivity extends BaseMvpActivity<PickupCodePresenter> implements PickupCodeView {
    PrintSettingBindingBase binding;

    @Override
    public void setPickupCode(String pickupCode) {
        binding.printTemplateView.setText(pickupCode);
    }

    @Override
    public String getPickupCode() {
        return binding.printTemplateView.getText();
    }


    @Override
    public void showPrintDevice(PrintDeviceInfo deviceInfo) {
        binding.selectPrintItem.setText(deviceInfo.model);
    }

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    @Override
    public void showPrintSetting(PrintSettingData printSettingData) {
        binding.selectPrintView.setText(printSettingData.model);
        binding.printSizeView.setText(printSettingData.printSize);
        // The check mark is selected only when automaticPrinting equals 1.
        binding.checkImage.setSelected(printSettingData.automaticPrinting == 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pickup_code_printing);
        binding.tabBarView.setLeftClickListener(v -> finish());
        binding.printTemplateView.setViewClickListener(view -> presenter.navigateTo(3));
        binding.selectPrintItem.setViewClickListener(view -> presenter.navigateTo(2));
        // Argument order matters: printLabels receives the printer item text, the template text,
        // then the trimmed print-number, table and initial-value fields, as printModel, printSize,
        // fixedValue, beginValue and printNum.
        binding.confirmButton.setOnClickListener(view -> presenter.printLabels(binding.selectPrintItem.getText(), binding.printTemplateView.getText(), binding.printNumberEdit.getText().toString().trim(), binding.tableEdit.getText().toString().trim(), binding.initialValueEdit.getText().toString().trim()));
        binding.settingText.setOnClickListener(view -> presenter.navigateTo(1));
        presenter.loadData();

    }

    @Override
    protected PickupCodePresenter createPresenter() {
        return new PickupCodePresenterImpl();
    }

}
