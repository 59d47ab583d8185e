package com.sf.business.module.collectionFee.bankcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.sf.business.module.collectionFee.FeeTestSupport;
import com.sf.business.module.collectionFee.signup.SignUpActivity;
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

/**
 * BankCardActivity as WithdrawActivity opens it, over the backend stand-in's cards.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardActivityTest {
    private FeeTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new FeeTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private BankCardActivity open() {
        BankCardActivity activity = Robolectric.buildActivity(BankCardActivity.class,
                new Intent(support.app, BankCardActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        FeeTestSupport.waitFor("the card list", () -> list.getAdapter() != null);
        // The add-card entry asks to confirm the notice first, then opens the form.
        activity.findViewById(R.id.civMyTeam).performClick();
        FeeTestSupport.clickInDialog(R.id.btnAutoConfirm);
        return activity;
    }

    private static int cards(ListView list) {
        return list.getCount() - list.getFooterViewsCount();
    }

    @Test
    public void aCardIsAddedThenDeleted() throws Exception {
        BankCardActivity activity = open();
        fillCard();

        ListView list = activity.findViewById(R.id.listView);
        FeeTestSupport.waitFor("the added card", () -> cards(list) == 1);
        assertEquals(1, support.call("GET", "finance/wx/bankCard/getBankCardList", null).getAsJsonArray("data").size());

        list.getAdapter().getView(0, null, list).findViewById(R.id.rlDelete).performClick();
        FeeTestSupport.clickInDialog(R.id.btnAutoConfirm);
        FeeTestSupport.waitFor("the card gone", () -> cards(list) == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, support.call("GET", "finance/wx/bankCard/getBankCardList", null).getAsJsonArray("data").size());
    }

    private static void fillCard() {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.cardNumberInput)).setText("张三");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.bankNameInput)).setText("6222020200000001");
        FeeTestSupport.clickInDialog(R.id.confirmButton);
    }

    @Test
    public void aCardBeforeSignUpSendsSignUpFirst() {
        support.backend.put("finance/wx/finance/fenganghr/getUsersYijiayiStatus", "{\"signingStatus\":0,\"signType\":2}");
        BankCardActivity activity = open();
        fillCard();
        FeeTestSupport.waitFor("the sign-up prompt",
                () -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm) != null);
        FeeTestSupport.clickInDialog(R.id.btnAutoConfirm);

        Intent signUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        SignUpActivity form = Robolectric.buildActivity(SignUpActivity.class, signUp).setup().get();
        ((CustomItemView) form.findViewById(R.id.civName)).setText("张三");
        ((CustomItemView) form.findViewById(R.id.civPhoneNumber)).setText("13800000000");
        ((CustomItemView) form.findViewById(R.id.civIdCard)).setText("110101199001011234");
        ((CustomItemView) form.findViewById(R.id.civAddress)).setText("深圳市南山区");
        form.findViewById(R.id.btnConfirm).performClick();
        FeeTestSupport.waitFor("the sign-up", form::isFinishing);

        activity.findViewById(R.id.civMyTeam).performClick();
        FeeTestSupport.clickInDialog(R.id.btnAutoConfirm);
        fillCard();
        ListView list = activity.findViewById(R.id.listView);
        FeeTestSupport.waitFor("the card added after sign-up", () -> cards(list) == 1);
    }

    @Test
    public void aCardWithoutTheHoldersNameIsNotSent() {
        open();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.bankNameInput)).setText("6222020200000001");
        FeeTestSupport.clickInDialog(R.id.confirmButton);

        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
    }
}
