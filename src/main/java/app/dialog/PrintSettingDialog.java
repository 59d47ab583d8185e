/*
 * Bottom dialog for print settings: an automatic-printing switch, a template row and a printer
 * row. Switch changes and taps on the two rows are forwarded as onButtonClick codes 2, 3 and 4.
 * Confirm builds a PrintSettingData, hands it to onConfirm, then sends code 1.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.PrintDeviceInfo;
import com.sf.api.bean.userSystem.PrintSettingData;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.CheckItemBindingBase;

import app.common.ToastUtils;
import app.common.dialog.ActionDialog;

public abstract class PrintSettingDialog extends ActionDialog {
    private CheckItemBindingBase binding;

    private PrintDeviceInfo deviceInfo;

    protected PrintSettingDialog(@NonNull Context context) {
        super(context, 1.0f, 0, Gravity.BOTTOM, false, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_print_setting;
    }

    @Override
    protected void bindViews(View layout) {
        super.bindViews(layout);
        // binding exists only after bindViews runs, and every setter below dereferences it.
        binding = DataBindingUtil.bind(layout);
        binding.checkItemView.setCheckedChangeListener(isChecked -> {
            onButtonClick(2);
        });
        // 打印类型
        binding.firstItemView.setViewClickListener(v -> {
            onButtonClick(3);
        });
        // 打印设备
        binding.secondItemView.setViewClickListener(v -> {
            onButtonClick(4);
        });
        binding.titleBinding.btnAutoConfirm.setOnClickListener(v -> {
            PrintSettingData data = new PrintSettingData();
            // Stored as 1 for on and 2 for off.
            data.automaticPrinting = binding.checkItemView.isChecked() ? 1 : 2;
            data.printSize = binding.firstItemView.getText();
            // printSize and model come from the rows' displayed text, so values set by setValues
            // or setDeviceInfo are what gets saved.
            data.model = binding.secondItemView.getText();

            if (TextUtils.isEmpty(data.printSize)) {
                ToastUtils.getInstance().showToast("请选择打印模板");
                return;
            }
            if (TextUtils.isEmpty(data.model)) {
                ToastUtils.getInstance().showToast("请选择打印机");
                return;
            }
            // Without deviceInfo, these device ids are not filled in and only the displayed model
            // name is sent.
            if (deviceInfo != null) {
                data.modelId = deviceInfo.modelId;
                data.deviceCode = deviceInfo.deviceCode;
                data.deviceType = deviceInfo.deviceType;
                data.id = deviceInfo.id;
            }
            onConfirm(data);
            onButtonClick(1);
        });
    }

    public void setDeviceInfo(PrintDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        // A null device or an empty model leaves the row's text unchanged, though deviceInfo is
        // still replaced.
        if (this.deviceInfo != null && !TextUtils.isEmpty(this.deviceInfo.model)) {
            binding.secondItemView.setText(this.deviceInfo.model);
        }
    }

    public void setPrintSize(String printSize) {
        binding.firstItemView.setText(printSize);
    }

    public void setValues(boolean isAutomaticPrinting, String printSize, String model) {
        binding.checkItemView.setChecked(isAutomaticPrinting);
        binding.firstItemView.setText(printSize);
        binding.secondItemView.setText(model);
    }

    public abstract void onConfirm(PrintSettingData printSettingData);
}
