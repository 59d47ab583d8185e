package app.ui.dateselect;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;
import com.sf.mylibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a month and a day on the wheels of the date range selector, the way a finger does, and
 * reads the date back from the selector.
 */
@RunWith(RobolectricTestRunner.class)
public class DayHourWheelSelectorTest {

    private static void drag(View wheel, float dy) {
        long time = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 10, 200 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 10, 200 + dy, 0));
    }

    private static float itemHeight(Context context) {
        return 32 * context.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void pickingAMonthThenADayGivesThatDate() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        WheelView monthWheel = new WheelView(context);
        monthWheel.setId(R.id.day);
        WheelView dayWheel = new WheelView(context);
        dayWheel.setId(R.id.hour);
        root.addView(monthWheel);
        root.addView(dayWheel);

        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, -1);
        start.set(Calendar.DAY_OF_MONTH, 1);
        DayHourWheelSelector selector = new DayHourWheelSelector(root);
        selector.setDateRange(start.getTime(), new Date());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The newest month and the range's last day come first.
        assertEquals(format.format(new Date()), selector.getSelectedDate());

        // One item up on the month wheel is the month before; then the day wheel to its top.
        drag(monthWheel, -itemHeight(context));
        drag(dayWheel, 40 * itemHeight(context));

        assertEquals(format.format(start.getTime()), selector.getSelectedDate());
    }
}
