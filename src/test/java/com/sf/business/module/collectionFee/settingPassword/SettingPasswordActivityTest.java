package com.sf.business.module.collectionFee.settingPassword;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.Button;

import com.sf.business.module.collectionFee.FeeTestSupport;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * SettingPasswordActivity, which nothing in the code starts, opened directly.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingPasswordActivityTest {
    private FeeTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new FeeTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void askingForACodeStartsTheCountdown() {
        SettingPasswordActivity activity = Robolectric.buildActivity(SettingPasswordActivity.class,
                new Intent(support.app, SettingPasswordActivity.class)).setup().get();
        Button button = activity.findViewById(R.id.btnGetCode);

        button.performClick();

        FeeTestSupport.waitFor("the first tick", () -> "59s后重新获取".contentEquals(button.getText()));
        assertFalse(button.isEnabled());
    }
}
