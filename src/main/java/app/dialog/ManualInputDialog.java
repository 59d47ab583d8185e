/*
 * Full-width centered dialog for typing a waybill number. The right button accepts the content
 * only when ValidationUtils.isWaybillNumber passes. It then hides the keyboard, hands the
 * upper-cased value to onInput, clears the field and dismisses. Invalid content is cleared and a
 * toast is shown. The left button hides the keyboard and dismisses.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.InputDialogBaseBinding;

import app.common.ToastUtils;
import app.common.ValidationUtils;
import app.common.ViewUtils;
import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;

public abstract class ManualInputDialog extends BaseDialog {

    private InputDialogBaseBinding binding;

    protected ManualInputDialog(@NonNull Context context) {
        super(context, R.style.dialog_style_four);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_manual_input, null, false);
        ActionDialog.showWithLayout(this, binding.getRoot(), 1.0f, 0.0f, Gravity.CENTER);
        bindListeners();
    }

    private void bindListeners() {
        binding.rightBtn.setOnClickListener(v -> {
            String result = binding.inputView.getInputContent();
            if (ValidationUtils.isWaybillNumber(result)) {
                // 隐藏键盘
                ViewUtils.hideKeyboard(binding.inputView.getEtInput());
                // Validation runs on the text as entered, and upper-casing happens only after it
                // passes. So onInput gets upper case: ab12 becomes AB12 if it validates.
                onInput(result.toUpperCase());
                binding.inputView.clearInput();
                dismiss();
            } else {
                binding.inputView.getEtInput().getText().clear();
                ToastUtils.getInstance().showToast("请输入正确的运单号");
            }
        });
        binding.leftBtn.setOnClickListener(v -> {
            ViewUtils.hideKeyboard(binding.inputView.getEtInput());
            dismiss();
        });
    }

    /**
     * Focuses the input and raises the keyboard; the dialog does not do this on its own.
     */
    public void focusInput() {
        binding.inputView.getEtInput().requestFocus();
        ViewUtils.showKeyboard(binding.inputView.getEtInput());
    }

    protected abstract void onInput(String input);

}
