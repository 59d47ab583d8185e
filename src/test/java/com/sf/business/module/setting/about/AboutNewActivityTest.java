/*
 * Opens AboutNewActivity under Robolectric with a logged-in courier, taps the update check and
 * waits for the toast that the backend's version answer produces. Each test gets a fresh support
 * from setUp, which tearDown stops.
 */
package com.sf.business.module.setting.about;

import android.app.Activity;
import android.content.Intent;

import com.sf.business.module.setting.SettingsTestSupport;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * AboutNewActivity as gotoNativePage "AboutActivity" opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutNewActivityTest {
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
    public void updateCheckAnswersFromTheBackendsVersion() {
        Activity activity = Robolectric.buildActivity(AboutNewActivity.class, new Intent(support.app, AboutNewActivity.class)).setup().get();

        activity.findViewById(R.id.checkUpdates).performClick();

        // The check answers over HTTP on another thread, so this polls the latest toast until it
        // equals the up-to-date message.
        SettingsTestSupport.waitFor("the update check", () -> "当前已是最新版本,无需更新!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
