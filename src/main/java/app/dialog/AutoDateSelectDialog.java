/*
 * Bottom-anchored picker for choosing a day, hour and minute for an ExceptionReason. Confirm
 * writes the chosen string into that reason's selectedDate, passes the same reason and string to
 * onConfirm, then dismisses. Cancel only dismisses.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.sf.mylibrary.R;

import app.common.ViewUtils;
import app.common.dialog.ActionDialog;
import app.ui.dateselect.DayHourMinuteWheelSelector;

public abstract class AutoDateSelectDialog extends ActionDialog {

    private DayHourMinuteWheelSelector dateSelector;
    private ExceptionReason selectedItem;


    public AutoDateSelectDialog(Context context) {
        super(context, 1f, 0, Gravity.BOTTOM, false, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auto_dialog_date_select;
    }

    @Override
    protected void onViewInflated(View rootView) {

        rootView.findViewById(R.id.btnAutoCancel).setOnClickListener(view -> {
            dismiss();
        });

        // setSelectedItem must be called before the user confirms, because the reason object is
        // written to directly. The caller's own instance changes, not a copy.
        rootView.findViewById(R.id.btnAutoConfirm).setOnClickListener(view -> {
            // 当前是日期选择
            selectedItem.selectedDate = dateSelector.getSelectedDateTime();
            onConfirm(selectedItem, selectedItem.selectedDate);
            dismiss();
        });

        View dateView = rootView.findViewById(R.id.ll_date_dateView);
        dateSelector = new DayHourMinuteWheelSelector(dateView, ViewUtils.getDimensionPixelSize2(R.dimen.sp_26));
    }

    public void setSelectedItem(ExceptionReason selected) {
        this.selectedItem = selected;
    }

    protected abstract void onConfirm(ExceptionReason tag, String date);

    @Override
    protected void onButtonClick(int i) {

    }
}
