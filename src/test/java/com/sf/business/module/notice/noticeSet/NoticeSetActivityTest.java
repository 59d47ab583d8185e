/*
 * Each test opens NoticeSetActivity through open(tab), which passes the tab index as an int
 * "intoData". The first test saves a choice on the type tab, switches to the time tab and saves
 * another choice. It then opens two fresh activities, one per tab, and checks that each shows its
 * saved choice as selected. The second test seeds the noticeTime response with both flags "1". It
 * turns the automatic notice off through its check and the confirm dialog, then waits for the view
 * to read back unchecked.
 */
package com.sf.business.module.notice.noticeSet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sf.business.module.setting.SettingsTestSupport;
import com.sf.business.utils.view.CustomCheckItemView;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * NoticeSetActivity, which nothing in the code starts: intoData 0 opens the type tab, 1 the time
 * tab, as its own initView reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeSetActivityTest {
    private SettingsTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new SettingsTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private Activity open(int tab) {
        Intent intent = new Intent(support.app, NoticeSetActivity.class);
        // Passed as an int, with 0 for the type tab and 1 for the time tab.
        intent.putExtra("intoData", tab);
        return Robolectric.buildActivity(NoticeSetActivity.class, intent).setup().get();
    }

    @Test
    public void aNoticeTypeAndASendTimeAreSavedAndReadBack() {
        Activity activity = open(0);
        // Picks the first type; the reopened type tab later expects ivCheck1 selected and ivCheck2
        // not.
        activity.findViewById(R.id.rlLayout1).performClick();
        activity.findViewById(R.id.btnConfirm).performClick();
        SettingsTestSupport.waitFor("the type save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // tvTitle2 switches to the time tab, where rlLayout6 picks the choice later read back as
        // ivCheck6.
        activity.findViewById(R.id.tvTitle2).performClick();
        activity.findViewById(R.id.rlLayout6).performClick();
        // Both saves show the same toast, so the record is cleared to let the next wait see only
        // the second save.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle(); // the time tab laid out
        SettingsTestSupport.tap(activity.findViewById(android.R.id.content), activity.findViewById(R.id.btnSave)); // below the check rows
        SettingsTestSupport.waitFor("the time save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // Reopened, each tab shows what the stand-in read back.
        Activity types = open(0);
        SettingsTestSupport.waitFor("the saved type", () -> types.findViewById(R.id.ivCheck1).isSelected());
        assertFalse(types.findViewById(R.id.ivCheck2).isSelected());
        Activity times = open(1);
        SettingsTestSupport.waitFor("the saved time", () -> times.findViewById(R.id.ivCheck6).isSelected());
        assertFalse(times.findViewById(R.id.ivCheck5).isSelected());
        // A selected second title shows that open(1) opened on the time tab.
        assertTrue(times.findViewById(R.id.tvTitle2).isSelected());
    }

    @Test
    public void theAutomaticNoticeIsTurnedOff() {
        // With both flags "1", the automatic notice starts checked, which the test waits for
        // before turning it off.
        support.backend.put("usersystem/wx/smssettings/v2/noticeTime", "{\"sendFlag\":\"1\",\"timeOutFlag\":\"1\"}");
        Activity activity = open(1);
        CustomCheckItemView notice = activity.findViewById(R.id.customSendBt4);
        SettingsTestSupport.waitFor("the notice on", notice::isChecked);

        SettingsTestSupport.tap(activity.findViewById(android.R.id.content), notice.findViewById(R.id.ivCheck));
        assertTrue(notice.isChecked()); // until the save is confirmed
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm).performClick(); // 确认关闭自动通知？

        // The check goes off only once the saved setting is read back.
        SettingsTestSupport.waitFor("the notice off, as read back", () -> !notice.isChecked());
    }
}
