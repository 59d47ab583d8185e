/*
 * Bottom-anchored dialog around a DayHourWheelSelector. Confirm hands the stored tag and the
 * picked date, formatted yyyy-MM-dd, to onConfirm; cancel dismisses.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.sf.mylibrary.R;

import app.common.dialog.ActionDialog;
import app.ui.dateselect.DayHourWheelSelector;

import java.util.Date;

public abstract class DateSelectDialog extends ActionDialog {
    /**
     * Created in onViewInflated and null until then.
     */
    private DayHourWheelSelector dateSelector;
    private String tag;

    public DateSelectDialog(Context context) {
        super(context, 1f, 0, Gravity.BOTTOM, false, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_custom_date_select;
    }

    @Override
    protected void onViewInflated(View rootView) {
        rootView.findViewById(R.id.btnAutoCancel).setOnClickListener(view -> dismiss());
        rootView.findViewById(R.id.btnAutoConfirm).setOnClickListener(view -> onConfirm(tag, dateSelector.getSelectedDate()));

        View dateView = rootView.findViewById(R.id.ll_date_dateView);
        dateSelector = new DayHourWheelSelector(dateView);
    }

    public void setTag(String selectedTag) {
        this.tag = selectedTag;
    }

    /**
     * Needs dateSelector, so it only works after onViewInflated has run. Setting a range rebuilds
     * both wheels and resets the selection to the end date's day in the newest month.
     */
    public void setTagAndRange(String selectedTag, Date startDate, Date endDate) {
        this.tag = selectedTag;
        dateSelector.setDateRange(startDate, endDate);
    }

    protected abstract void onConfirm(String selectedTag, String selectedDate);

    @Override
    protected void onButtonClick(int widgetId) {

    }
}
