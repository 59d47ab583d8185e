/*
 * Checks SpUtil against Robolectric's application context: a stored "SessionID" reads back
 * unchanged, and once removed the key is gone and the given default is returned.
 */
package com.sf.frame.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpUtilTest {

    @Test
    public void keepsTheSessionIdThatConfigWritesAndRemovesIt() {
        Context context = RuntimeEnvironment.getApplication();
        SpUtil.put(context, "SessionID", "Bearer abc");
        assertEquals("Bearer abc", SpUtil.getString(context, "SessionID", ""));

        // After remove, isContainsKey is false and getString falls back to its default of "".
        SpUtil.remove(context, "SessionID");
        assertFalse(SpUtil.isContainsKey(context, "SessionID"));
        assertEquals("", SpUtil.getString(context, "SessionID", ""));
    }
}
