/*
 * Centered single-field input dialog. setup fills the title, hint and prefilled text, and stores
 * the tag and data that confirm passes back through onInput along with the trimmed input. Cancel
 * dismisses; confirming blank input shows a toast instead of calling onInput.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseInputDialogBinding2;

import app.common.ToastUtils;
import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;

public abstract class InputDialog extends BaseDialog {
    private BaseInputDialogBinding2 binding;
    private String tag;
    private Object data;

    protected InputDialog(@NonNull Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_input, null, false);
        ActionDialog.showWithLayout(this, binding.getRoot(), 0.8f, 0, Gravity.CENTER);
        bindListeners();
    }

    private void bindListeners() {
        binding.baseBinding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        binding.baseBinding.tvConfirm.setOnClickListener(v -> {
            String inputStr = binding.inputEdit.getText().toString().trim();
            // Confirm does not dismiss; closing after a valid entry is left to onInput.
            if (!TextUtils.isEmpty(inputStr)) {
                onInput(tag, inputStr, data);
            } else {
                ToastUtils.getInstance().showToast("请先输入后再确认");
            }
        });
    }

    public void setup(String title, String hint, String tag, String lastInput, Object data) {
        this.tag = tag;
        this.data = data;
        binding.titleText.setText(title);
        binding.inputEdit.setHint(hint);

        // An empty lastInput clears the field, so a reused dialog does not show text from an
        // earlier setup. Otherwise the cursor goes after the prefilled text.
        if (!TextUtils.isEmpty(lastInput)) {
            binding.inputEdit.setText(lastInput);
            binding.inputEdit.setSelection(lastInput.length());
        } else {
            binding.inputEdit.getText().clear();
        }
    }

    /**
     * text must not be null, since its length moves the cursor to the end.
     */
    public void setText(String text) {
        binding.inputEdit.setText(text);
        binding.inputEdit.setSelection(text.length());
    }

    protected abstract void onInput(String tag, String input, Object data);
}
