package com.sf.business.module.sign.secretKeyAuth;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sf.business.module.sign.SignTestSupport;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * SecretKeyAuthActivity as gotoNativePage "SecretKeyAuthActivity" opens it, with the parcel as JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretKeyAuthActivityTest {
    private SignTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new SignTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void aShortInputIsRefusedWithTheCodesMessage() {
        Activity activity = support.gotoNativePage(SecretKeyAuthActivity.class, "SecretKeyAuthActivity",
                "{\"orderId\":\"O6\",\"waybill\":\"SF600\"}", "3");

        activity.findViewById(R.id.tvConfirm).performClick(); // 出库

        assertEquals("请先输入身份证后六位，再确认", ShadowToast.getTextOfLatestToast());
    }
}
