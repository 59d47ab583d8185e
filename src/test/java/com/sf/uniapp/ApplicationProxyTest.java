/*
 * ApplicationProxy.onCreate starts the plug-in before each test. broadcast then sends one extra on
 * the "com.sf.frame.Config" intent and idles the main looper, so the receiver has run before the
 * assertions. The tests check that a token is stored with a "Bearer " prefix in both Config and
 * SessionStore, and that broadcasts without a token leave it as it was.
 */
package com.sf.uniapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sf.frame.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.network.SessionStore;

/**
 * The host starts the plug-in through ApplicationProxy.onCreate; BusinessModule.init then sends
 * the token on the "com.sf.frame.Config" broadcast (the same intent is sent here, since
 * BusinessModule builds only with every screen).
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationProxyTest {
    private Application application;

    @Before
    public void startPlugin() {
        application = RuntimeEnvironment.getApplication();
        new ApplicationProxy().onCreate(application);
    }

    private void broadcast(String key, String value) {
        Intent intent = new Intent("com.sf.frame.Config");
        // Limits the intent to this app's package, the same way the real sender addresses it.
        intent.setPackage(application.getPackageName());
        intent.putExtra(key, value);
        application.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void configAndSessionStoreKeepTheBroadcastToken() {
        broadcast("token", "abc123");

        // The raw token "abc123" is stored as "Bearer abc123", and both stores must agree.
        assertEquals("Bearer abc123", Config.getToken());
        assertEquals("Bearer abc123", SessionStore.getSessionId());
    }

    @Test
    public void aBroadcastWithoutTokenKeepsTheTokenAndSetsTheUrl() {
        broadcast("token", "def456");
        // This broadcast and the next carry no token extra. The token from the first must survive
        // them while the url is updated.
        broadcast("AppUserInfo", "{\"name\":\"a\"}");
        broadcast("url", "http://127.0.0.1:8080/");

        assertEquals("Bearer def456", Config.getToken());
        assertEquals("http://127.0.0.1:8080/", Config.getUrl());
    }
}
