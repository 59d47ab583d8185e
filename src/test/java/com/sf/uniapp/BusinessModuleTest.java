/*
 * Tests BusinessModule as the uni-app host calls it. setUp starts the plug-in, builds a plain
 * Activity as the host, and hands the module a WXSDKInstance over it, so pages opened by the
 * module show up as intents started from that host. One test covers restore before start, init,
 * and opening a known page. The other covers the toasts for unknown and empty pages and the 500 ms
 * throttle.
 */
package com.sf.uniapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sf.business.module.setting.about.AboutNewActivity;
import com.sf.frame.Config;
import com.taobao.weex.WXSDKInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.network.SessionStore;
import app.network.StatusHolder;
import uni.UNI0B08D78.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BusinessModuleTest {
    private Activity host;
    private BusinessModule module;

    @Before
    public void setUp() {
        new ApplicationProxy().onCreate(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        module = new BusinessModule();
        // mWXSDKInstance is assigned directly, and its context is the host activity used to start
        // pages.
        module.mWXSDKInstance = new WXSDKInstance(host);
    }

    @Test
    public void initKeepsTheTokenAndGotoNativePageOpensThePage() throws Exception {
        // A screen that Android restores before the host has started hands over to the host.
        StatusHolder.getInstance().setCode(-1);
        AboutNewActivity restored = Robolectric.buildActivity(AboutNewActivity.class).setup().get();
        assertTrue(restored.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(restored).getNextStartedActivity().getComponent().getClassName());

        module.init("app", "abc");
        // init answers through a broadcast, so the main looper is idled before the token is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bearer abc", Config.getToken());
        assertEquals("Bearer abc", SessionStore.getSessionId());

        // The page name "AboutActivity" maps to AboutNewActivity, so the name given does not have
        // to match the class.
        module.gotoNativePage("AboutActivity", "", "");
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(AboutNewActivity.class.getName(), opened.getComponent().getClassName());
        // Now that init has run, the same screen opened from the module's intent stays open.
        assertFalse(Robolectric.buildActivity(AboutNewActivity.class, opened).setup().get().isFinishing());
    }

    @Test
    public void anUnknownOrEmptyPageOnlyShowsTheCodesToastAndCallsAreThrottled() throws Exception {
        module.gotoNativePage("Nowhere", "", "");
        assertEquals("not find page -- Nowhere", ShadowToast.getTextOfLatestToast());

        // A second call within 500 ms is dropped without a toast.
        module.gotoNativePage("", "", "");
        // The empty-page call came within 500 ms of the previous one, so the toast count stays at
        // 1.
        assertEquals(1, ShadowToast.shownToastCount());

        // 600 ms is past the 500 ms window, so this call is handled.
        Thread.sleep(600);
        module.gotoNativePage("", "", "");
        assertEquals("page is null", ShadowToast.getTextOfLatestToast());
        // Neither the unknown name nor the empty name starts any activity.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
