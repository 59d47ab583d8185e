/*
 * Centered dialog that reports a choice to onSelected with the tag from setup. subtitleText
 * reports a confirm and titleText a non-confirm, each with the checkbox state, and both then
 * dismiss.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseCheckBinding;

import app.common.StringUtils;
import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;

public abstract class TemporaryStorageDialog extends BaseDialog {
    private BaseCheckBinding binding;
    /**
     * Only passed back to onSelected.
     */
    private String tag;


    protected TemporaryStorageDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_input_temporary_storage, null, false);
        ActionDialog.showWithLayout(this, binding.getRoot(), 0.85f, 0, Gravity.CENTER);
        bindListeners();
    }

    private void bindListeners() {
        binding.titleText.setOnClickListener(v -> {
            // onSelected runs before dismiss for both options.
            onSelected(tag, false, binding.checkBox.isChecked());
            dismiss();
        });
        binding.subtitleText.setOnClickListener(v -> {
            onSelected(tag, true, binding.checkBox.isChecked());
            dismiss();
        });
    }

    /**
     * confirmText is rendered through StringUtils.toHtml. When isSelection is false, titleText is
     * hidden, so only subtitleText can answer.
     */
    public void setup(String title, String confirmText, boolean isSelection, String tag) {
        this.tag = tag;
        binding.tabBarView.setTitle(title);
        binding.confirmText.setText(StringUtils.toHtml(confirmText));
        binding.titleText.setVisibility(isSelection ? View.VISIBLE : View.GONE);
    }

    protected abstract void onSelected(String tag, boolean isConfirm, boolean isReminder);
}
