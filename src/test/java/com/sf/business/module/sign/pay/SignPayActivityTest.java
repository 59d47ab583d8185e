package com.sf.business.module.sign.pay;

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
 * SignPayActivity as gotoNativePage "SignPayActivity" opens it, with the parcel as JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class SignPayActivityTest {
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
    public void payingByMonthlyCardWithoutACardNumberAsksForIt() {
        Activity activity = support.gotoNativePage(SignPayActivity.class, "SignPayActivity",
                "{\"orderId\":\"O4\",\"waybill\":\"SF400\",\"companyName\":\"顺丰速运\"}", "3");

        activity.findViewById(R.id.tabMonthCard).performClick();
        activity.findViewById(R.id.tvConfirm).performClick();

        assertEquals("请输入客户月结卡号", ShadowToast.getTextOfLatestToast());
    }
}
