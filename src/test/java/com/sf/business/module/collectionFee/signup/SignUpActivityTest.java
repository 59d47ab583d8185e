package com.sf.business.module.collectionFee.signup;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sf.business.module.collectionFee.FeeTestSupport;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * SignUpActivity as BankCardActivity opens it when signing is needed before a card is added.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    private FeeTestSupport support;
    private SignUpActivity activity;

    @Before
    public void setUp() throws Exception {
        support = new FeeTestSupport();
        activity = Robolectric.buildActivity(SignUpActivity.class, new Intent(support.app, SignUpActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private void type(int id, String text) {
        FeeTestSupport.type(activity.findViewById(id), text);
    }

    @Test
    public void theSignUpIsSentAndTheScreenCloses() {
        type(R.id.civName, "张三");
        type(R.id.civPhoneNumber, "13800000000");
        type(R.id.civIdCard, "110101199001011234");
        type(R.id.civAddress, "深圳市南山区");
        activity.findViewById(R.id.btnConfirm).performClick();

        FeeTestSupport.waitFor("the sign-up", activity::isFinishing);
        assertEquals("签约成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSignUpWithoutAName() {
        type(R.id.civPhoneNumber, "13800000000");
        activity.findViewById(R.id.btnConfirm).performClick();

        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
    }
}
