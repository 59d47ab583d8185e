/*
 * Three cyclic wheels for picking a day, an hour and a minute, bound to views inside the given
 * root. The hour and minute wheels start at the current time. getSelectedDateTime returns the day
 * as yyyy-MM-dd, a space, then the raw hour and minute values joined by a colon.
 */
package app.ui.dateselect;

import android.view.View;

import com.sf.business.utils.dateSelect.view.DateWheelAdapter;
import com.sf.business.utils.dateSelect.view.NumberWheelAdapter;
import com.sf.business.utils.dateSelect.view.WheelView;
import com.sf.mylibrary.R;

import app.common.DateUtils;

import java.util.Date;

public class DayHourMinuteWheelSelector {
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private View rootView;
    private DateWheelAdapter dateAdapter;
    private float textSize;


    public DayHourMinuteWheelSelector(View rootView, float textSize) {
        this.rootView = rootView;
        this.textSize = textSize;
        bindViews();
    }

    private void bindViews() {
        dayWheel = rootView.findViewById(R.id.day);
        hourWheel = rootView.findViewById(R.id.hour);
        minuteWheel = rootView.findViewById(R.id.min);
        minuteWheel.setVisibility(View.VISIBLE);
        // The text size is applied to all three wheels before their adapters are set.
        dayWheel.textSize = hourWheel.textSize = minuteWheel.textSize = textSize;

        dateAdapter = new DateWheelAdapter(new Date());
        dayWheel.setAdapter(dateAdapter);
        dayWheel.setVisibleItems(5);
        dayWheel.setCyclic(true);

        hourWheel.setAdapter(new NumberWheelAdapter(0, 23, "%s时"));
        // Both number adapters start at 0, so the current hour or minute doubles as the item
        // index: 14 selects the 14时 entry.
        hourWheel.setCurrentItem(Integer.parseInt(DateUtils.formatNow("HH")));
        hourWheel.setCyclic(true);
        hourWheel.setVisibleItems(5);

        minuteWheel.setAdapter(new NumberWheelAdapter(0, 59, "%s分"));
        minuteWheel.setCurrentItem(Integer.parseInt(DateUtils.formatNow("mm")));
        minuteWheel.setCyclic(true);
        minuteWheel.setVisibleItems(5);
    }


    public String getSelectedDateTime() {
        String date = dateAdapter.formatDate(dayWheel.getCurrentItem(), "yyyy-MM-dd");
        String time = hourWheel.getRawValue() + ":" + minuteWheel.getRawValue();
        return date + " " + time;
    }
}
