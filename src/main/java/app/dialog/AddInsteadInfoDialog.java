/*
 * Centered input dialog that wraps the typed text, the current type and a selected flag into an
 * InsteadInfoBean and passes it to onInfoConfirmed. setType stores the type used by the next
 * submission and clears the input, so it is meant to be called before each showing; both buttons
 * go through submit and neither dismisses the dialog.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.userSystem.InsteadInfoBean;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseInputDialogBinding;

import app.common.ToastUtils;
import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;

/**
 * @Description 添加代签信息弹框
 */
public abstract class AddInsteadInfoDialog extends BaseDialog {

    private BaseInputDialogBinding binding;
    private int type;

    protected AddInsteadInfoDialog(Context context) {
        super(context, R.style.dialog_style);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_add_instead_info, null, false);
        ActionDialog.showWithLayout(this, binding.getRoot(), 0.8f, 0f, Gravity.CENTER);
        bindListeners();
    }

    /**
     * 提交输入的代签信息
     */
    protected abstract void onInfoConfirmed(InsteadInfoBean data);

    /**
     * isSelected is true only from the confirm button; cancel submits the same content with false.
     * Blank or whitespace-only input shows a toast and sends nothing.
     */
    private void submit(boolean isSelected) {
        String content = binding.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.getInstance().showToast("请先输入内容");
            return;
        }

        InsteadInfoBean codeData = new InsteadInfoBean();
        codeData.signContent = content;
        // type is whatever setType last stored, 0 if it was never called.
        codeData.type = this.type;
        codeData.isSelected = isSelected;

        onInfoConfirmed(codeData);
    }

    private void bindListeners() {
        binding.tvCancel.setOnClickListener(v -> submit(false));
        binding.tvConfirm.setOnClickListener(v -> submit(true));
    }

    public void setType(int type) {
        this.type = type;
        binding.etInput.getText().clear();
    }
}
