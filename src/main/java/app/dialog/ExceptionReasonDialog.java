/*
 * Bottom dialog that lists exception reasons and reports the confirmed one through onSelected,
 * along with the typeName and DalsaVioUiData given to setData. The selected reason drives one
 * shared text field. A date reason opens an AutoDateSelectDialog and shows the result read-only; a
 * typed reason makes the field editable with the keyboard up; any other reason clears and hides
 * it. On confirm, a required field's text replaces the reason's text in a clone.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.mylibrary.R;

import app.adapter.ListSelectAdapter;
import app.common.ViewUtils;
import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class ExceptionReasonDialog extends BaseDialog {

    private ListView reasonList;
    private TextView confirmButton;
    private TextView titleView;
    private EditText inputView;

    private ListSelectAdapter<ExceptionReason> reasonAdapter;
    private List<ExceptionReason> reasons = new ArrayList<>();
    private DalsaVioUiData uiData;

    private String typeName;


    public ExceptionReasonDialog(@NonNull Context context) {
        this(context, 0.6f);
    }

    public ExceptionReasonDialog(@NonNull Context context, float width) {
        super(context, R.style.dialog_style);
        initView(context, width);
    }

    /**
     * Returns the field to its hidden, empty, non-focusable state. Used for reasons that need no
     * extra text and whenever setData reloads the list.
     */
    private void resetInput() {
        inputView.getText().clear();
        inputView.clearFocus();
        inputView.setFocusable(false);
        inputView.setFocusableInTouchMode(false);
        ViewUtils.hideKeyboard(inputView);
        inputView.setVisibility(View.GONE);
    }

    private void initView(Context context, float width) {
        @SuppressLint("InflateParams")
        View rootView = View.inflate(context, R.layout.dialog_exception_list, null);
        reasonList = rootView.findViewById(R.id.lvAutoReuseList);
        confirmButton = rootView.findViewById(R.id.tvConfirm);
        titleView = rootView.findViewById(R.id.tvTitle);
        inputView = rootView.findViewById(R.id.etInput);
        // 初始化输入框不可编辑
        inputView.setFocusable(false);
        // 触摸时不获取焦点
        inputView.setFocusableInTouchMode(false);
        // 原因输入框
        inputView.setOnClickListener(v -> {
            // A date field is not focusable, so tapping it reopens the picker for the selected
            // reason instead of editing it. For typed reasons this click does nothing.
            ExceptionReason reason = reasonAdapter.getSelectedItem();
            if (reason == null) {
                return;
            }
            if (reason.needsDateSelect) {
                showDateSelect(reason);
            }
        });

        ActionDialog.showWithLayout(this, rootView, 1.0f, width, Gravity.BOTTOM);
        // Each new selection sets the field mode: a date reason opens the picker, a typed reason
        // shows an empty editable field, and any other reason clears and hides it.
        ListSelectAdapter<ExceptionReason> adapter = reasonAdapter = new ListSelectAdapter<ExceptionReason>(reasonList, reasons) {
            @Override
            protected void onItemSelected(ExceptionReason item) {
                // 设置文本框是否可用，是否需要输入
                if (item.needsDateSelect) {
                    showDateSelect(item);
                } else if (item.needsInput) {
                    showInput("", true);
                } else {
                    resetInput();
                }
            }
        };
        reasonList.setAdapter(adapter);

        confirmButton.setText("请选择异常原因");
        confirmButton.setOnClickListener(v -> {

            ExceptionReason reason = reasonAdapter.getSelectedItem();
            if (reason == null) {
                Toast.makeText(getContext(), String.format("请先选择%s原因", typeName), Toast.LENGTH_SHORT).show();
                return;
            }

            // Both date and typed reasons are checked against the field text; for a date reason
            // that text is the string shown by showDateSelect. Whitespace-only text counts as
            // empty because of trim.
            if (reason.needsDateSelect || reason.needsInput) {
                String text = inputView.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    String hint = reason.needsDateSelect ? "请先选择时间" : String.format("请先输入%s原因", typeName);
                    Toast.makeText(getContext(), hint, Toast.LENGTH_SHORT).show();
                    return;
                }

                // 克隆一份，避免修改列表中原因的文本
                dismiss();
                // Example: a typed reason with "box crushed" entered reaches onSelected as a copy
                // whose text is "box crushed" and whose reasonCode is unchanged.
                ExceptionReason clone = reason.clone();
                clone.text = text;
                onSelected(typeName, this.uiData, clone);
            } else {
                // Reasons needing nothing extra are passed as the listed instance itself.
                dismiss();
                onSelected(typeName, this.uiData, reason);
            }
        });
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
    }

    /**
     * 显示编辑框
     */
    private void showInput(String content, boolean canEdit) {
        // canEdit false is the date mode: the field shows the picked date but cannot take focus or
        // raise the keyboard. Tapping it reopens the picker instead.
        inputView.setText(content);
        inputView.setVisibility(View.VISIBLE);

        if (canEdit) {
            inputView.setFocusable(true);
            inputView.setFocusableInTouchMode(true);
            // 请求获得焦点
            inputView.requestFocus();

            inputView.setHint("请输入50字以内的异常原因");
            ViewUtils.showKeyboard(inputView);
        } else {
            inputView.clearFocus();
            inputView.setFocusable(false);
            inputView.setFocusableInTouchMode(false);

            ViewUtils.hideKeyboard(inputView);
        }
    }

    private void showDateSelect(ExceptionReason reason) {
        // A new picker is built on every call. Besides the display here, AutoDateSelectDialog also
        // stores the date in reason.selectedDate, which is the listed instance.
        AutoDateSelectDialog dialog = new AutoDateSelectDialog(getContext()) {
            @Override
            protected void onConfirm(ExceptionReason tag, String date) {
                showInput(date, false);
            }
        };
        dialog.setSelectedItem(reason);
        dialog.show();
    }

    public void setData(String dialogName, String typeName, List<ExceptionReason> data, DalsaVioUiData uiData) {
        this.typeName = typeName;
        titleView.setText(dialogName);

        this.uiData = uiData;
        // The list is refilled in place, and the selection is cleared so no entry from the
        // previous data stays selected.
        reasons.clear();
        reasons.addAll(data);
        reasonAdapter.clearSelection();

        reasonAdapter.notifyDataSetChanged();
        resetInput();
    }

    protected abstract void onSelected(String name, DalsaVioUiData bean, ExceptionReason s);
}
