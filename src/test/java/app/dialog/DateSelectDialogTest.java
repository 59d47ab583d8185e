package app.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.sf.mylibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a month and a day on the date wheels of DateSelectDialog, the way a finger does, and gets
 * the date back through the dialog's confirm callback.
 */
@RunWith(RobolectricTestRunner.class)
public class DateSelectDialogTest {

    private static void drag(View wheel, float dy) {
        long time = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 10, 200 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 10, 200 + dy, 0));
    }

    @Test
    public void pickingAMonthThenADayConfirmsThatDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] confirmed = new String[2];
        DateSelectDialog dialog = new DateSelectDialog(activity) {
            @Override
            protected void onConfirm(String selectedTag, String selectedDate) {
                confirmed[0] = selectedTag;
                confirmed[1] = selectedDate;
            }
        };
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, -1);
        start.set(Calendar.DAY_OF_MONTH, 1);
        dialog.setTagAndRange("开始日期", start.getTime(), new Date());
        float itemHeight = 32 * activity.getResources().getDisplayMetrics().scaledDensity;

        // One item up on the month wheel is the month before; then the day wheel to its end,
        // which is that month's last day once the month has changed the day list.
        drag(dialog.findViewById(R.id.day), -itemHeight);
        drag(dialog.findViewById(R.id.hour), -40 * itemHeight);
        dialog.findViewById(R.id.btnAutoConfirm).performClick();

        assertEquals("开始日期", confirmed[0]);
        start.set(Calendar.DAY_OF_MONTH, start.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(start.getTime()), confirmed[1]);
    }

    @Test
    public void monthWheelListsTheCalendarMonthsFromTheEndBackToTheStart() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DateSelectDialog dialog = new DateSelectDialog(activity) {
            @Override
            protected void onConfirm(String selectedTag, String selectedDate) {
            }
        };
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        WheelView months = dialog.findViewById(R.id.day);

        dialog.setTagAndRange("开始日期", day.parse("2026-11-01"), day.parse("2026-12-17"));
        WheelAdapter<?> adapter = months.getAdapter();
        assertEquals(2, adapter.getItemsCount());
        assertEquals("2026年12月", adapter.getItem(0));
        assertEquals("2026年11月", adapter.getItem(1));

        // Four months back plus a day, the default range, still spans five calendar months.
        dialog.setTagAndRange("开始日期", day.parse("2026-08-18"), day.parse("2026-12-17"));
        assertEquals(5, months.getAdapter().getItemsCount());
        assertEquals("2026年08月", months.getAdapter().getItem(4));
    }
}
