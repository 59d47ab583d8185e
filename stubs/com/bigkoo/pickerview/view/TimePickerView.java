// Stand-in for the picker library's TimePickerView (com.bigkoo.pickerview, not served): only the
// members the code calls. A bottom dialog with one wheel for each field the builder's type turns
// on, starting at the current time; submit hands the picked time to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final Calendar calendar = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(builder.context);
        Button cancel = new Button(builder.context);
        cancel.setText("取消");
        cancel.setTextColor(builder.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button submit = new Button(builder.context);
        submit.setText(builder.submitText);
        submit.setOnClickListener(v -> {
            builder.listener.onTimeSelect(getTime().getTime(), v);
            dialog.dismiss();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        LinearLayout wheelRow = new LinearLayout(builder.context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            int field = FIELDS[i];
            // The year wheel runs from ten years before to ten years after now in this stub,
            // unlike the library, whose default range is 1900 to 2100.
            int min = field == Calendar.YEAR ? calendar.get(Calendar.YEAR) - 10 : calendar.getActualMinimum(field);
            // Each wheel's range is fixed from the current date, so the day wheel keeps this
            // month's length whatever month is picked. The library's day wheel instead follows the
            // chosen month and year.
            int max = field == Calendar.YEAR ? calendar.get(Calendar.YEAR) + 10 : calendar.getActualMaximum(field);
            List<String> labels = new ArrayList<>();
            for (int value = min; value <= max; value++) {
                labels.add(String.format(Locale.US, "%02d", field == Calendar.MONTH ? value + 1 : value) + UNITS[i]);
            }
            WheelView wheel = new WheelView(builder.context);
            wheel.setTag(min);
            wheel.setAdapter(new ArrayWheelAdapter<>(labels));
            wheel.setCurrentItem(calendar.get(field) - min);
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheelRow);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private Calendar getTime() {
        Calendar time = (Calendar) calendar.clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                time.set(FIELDS[i], (Integer) wheels[i].getTag() + wheels[i].getCurrentItem());
            }
        }
        return time;
    }

    public void show() {
        dialog.show();
    }
}
