/*
 * Bottom-anchored dialog that collects a card number and bank name and hands both, trimmed, to the
 * subclass through onSubmit. The constructor inflates and attaches the layout; initViews must be
 * called afterwards to clear the inputs and wire the buttons.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.AddBankCardBinding;

import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;

/**
 * @Description 添加银行卡
 */
public abstract class AddBankCardDialog extends BaseDialog {

    private AddBankCardBinding binding;

    public AddBankCardDialog(Context context) {
        super(context, R.style.dialog_style);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_add_bank_card, null, false);
        ActionDialog.showWithLayout(this, binding.getRoot(), 1f, 0, Gravity.BOTTOM);
    }

    protected abstract void onSubmit(String bankId, String name);

    public void initViews() {
        binding.cardNumberInput.setText("");
        binding.bankNameInput.setText("");

        binding.cancelButton.setOnClickListener(v -> dismiss());
        // Confirm does not dismiss or validate; the subclass decides what to do with empty strings
        // and when to close.
        binding.confirmButton.setOnClickListener(v -> {
            onSubmit(binding.cardNumberInput.getText().toString().trim(), binding.bankNameInput.getText().toString().trim());
        });
    }
}
