/*
 * Starts CustomSendTimeActivity under SettingsTestSupport and checks its send-time list against
 * the backend's LIST endpoint. The first test adds a time through the picker dialog and checks the
 * toast and that the backend holds one time ending in ":00". It then deletes that time from its
 * row and checks the backend is empty. The second test seeds three times, deletes the middle row,
 * and checks that the two remaining rows keep their order. findButton searches a view tree for a
 * button by its label and is used to press the picker's add button.
 */
package com.sf.business.module.notice.customSendTime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.sf.business.module.setting.SettingsTestSupport;
import com.sf.business.utils.view.CustomItemView;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * CustomSendTimeActivity as NoticeSet and Transfer open it, without extras.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomSendTimeActivityTest {
    /**
     * The same path is read back through support.list and used as the key when seeding
     * support.backend.
     */
    private static final String LIST = "usersystem/system/send/v2/selectByNetworkId";
    private SettingsTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new SettingsTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void aPickedHourIsAddedListedAndDeleted() throws IOException {
        Activity activity = Robolectric.buildActivity(CustomSendTimeActivity.class, new Intent(support.app, CustomSendTimeActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rlvList);

        activity.findViewById(R.id.civSelectTime).performClick();
        // Clicking the time item opens the picker, so the latest dialog is the picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        findButton(picker.getWindow().getDecorView(), "添加").performClick();

        // The row appears only after the save and the reload that follows it, so the test waits on
        // the adapter's count.
        SettingsTestSupport.waitFor("the added hour", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonArray saved = support.list(LIST);
        assertEquals(1, saved.size());
        String time = saved.get(0).getAsJsonObject().get("sendTime").getAsString();
        // substring(2) drops the two hour digits, so "08:00" becomes ":00". Only the minutes are
        // fixed by this check.
        assertEquals(":00", time.substring(2));

        // The row must be laid out before its delete area can be tapped.
        View row = SettingsTestSupport.laidOutRow(list, 0);
        SettingsTestSupport.tap(row, row.findViewById(R.id.rlDelete)); // 删除

        SettingsTestSupport.waitFor("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Runs what is still queued on the main looper before the backend is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, support.list(LIST).size());
    }

    @Test
    public void deletingTheMiddleTimeLeavesTheOtherTwoListed() {
        // Three times are seeded in order, 08:00, 12:30 and 18:00, with ids T1 to T3.
        support.backend.put(LIST, "[{\"id\":\"T1\",\"sendTime\":\"08:00\"},{\"id\":\"T2\",\"sendTime\":\"12:30\"},"
                + "{\"id\":\"T3\",\"sendTime\":\"18:00\"}]");
        Activity activity = Robolectric.buildActivity(CustomSendTimeActivity.class, new Intent(support.app, CustomSendTimeActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rlvList);
        // Waits until all three seeded times are bound as rows.
        SettingsTestSupport.waitFor("the held times", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        View row = SettingsTestSupport.laidOutRow(list, 1);
        SettingsTestSupport.tap(row, row.findViewById(R.id.rlDelete)); // 12:30's 删除

        // The list lays out on every turn, as the screen does while the reload runs.
        SettingsTestSupport.waitFor("the two left", () -> SettingsTestSupport.laidOutRow(list, 0) != null
                && list.getAdapter().getItemCount() == 2);
        // Rows 0 and 1 now hold 08:00 and 18:00, so the middle time was the one removed and the
        // order is kept.
        assertEquals("08:00", ((CustomItemView) SettingsTestSupport.laidOutRow(list, 0).findViewById(R.id.civTime)).getText());
        assertEquals("18:00", ((CustomItemView) SettingsTestSupport.laidOutRow(list, 1).findViewById(R.id.civTime)).getText());
    }

    /**
     * Depth-first search in child order that returns the first Button whose text equals the given
     * label, or null when none does.
     */
    private static Button findButton(View view, String text) {
        // contentEquals compares against any CharSequence, so a styled button text still matches
        // its plain string.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
