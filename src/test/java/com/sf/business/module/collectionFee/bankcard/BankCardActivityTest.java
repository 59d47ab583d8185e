/*
 * Covers the bank-card screen. open builds the activity, waits for the card list's adapter, then
 * taps the add-card entry and accepts its notice, so the add-card dialog is already showing when
 * each test starts. fillCard fills that dialog's holder name and card number and confirms it. The
 * tests compare the list's rows, not counting footers, with the cards that getBankCardList
 * returns. Other tests run the sign-up that comes first for an unsigned user, and check that a
 * missing holder name is refused.
 */
package com.sf.business.module.collectionFee.bankcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sf.api.bean.finance.BankCardListData;
import com.sf.business.module.collectionFee.FeeTestSupport;
import com.sf.business.module.collectionFee.signup.SignUpActivity;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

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
        return open(new Intent(support.app, BankCardActivity.class));
    }

    private BankCardActivity open(Intent intent) {
        BankCardActivity activity = Robolectric.buildActivity(BankCardActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // The add-card entry is used only after the card list has its adapter.
        FeeTestSupport.waitFor("the card list", () -> list.getAdapter() != null);
        // The add-card entry asks to confirm the notice first, then opens the form.
        activity.findViewById(R.id.civMyTeam).performClick();
        FeeTestSupport.clickInDialog(R.id.btnAutoConfirm);
        return activity;
    }

    private static int cards(ListView list) {
        // getCount includes footer views, so they are subtracted to leave just the cards; an empty
        // list gives 0.
        return list.getCount() - list.getFooterViewsCount();
    }

    @Test
    public void aCardIsAddedThenDeleted() throws Exception {
        BankCardActivity activity = open();
        fillCard();

        ListView list = activity.findViewById(R.id.listView);
        FeeTestSupport.waitFor("the added card", () -> cards(list) == 1);
        // The backend holds exactly one card as well, not only the screen's list.
        assertEquals(1, support.call("GET", "finance/wx/bankCard/getBankCardList", null).getAsJsonArray("data").size());
        // getView with a null convertView builds a fresh row for position 0 so its card number can
        // be read.
        assertEquals("6222020200000001", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvCardNum)).getText().toString());

        list.getAdapter().getView(0, null, list).findViewById(R.id.rlDelete).performClick();
        FeeTestSupport.clickInDialog(R.id.btnAutoConfirm);
        // Deleting leaves no card rows and shows the 删除成功 toast.
        FeeTestSupport.waitFor("the card gone", () -> cards(list) == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, support.call("GET", "finance/wx/bankCard/getBankCardList", null).getAsJsonArray("data").size());
    }

    @Test
    public void aCardAddedToTheCardsWithdrawPassedIsListed() throws Exception {
        // One card is added on the backend and its list is passed as intoData, the way
        // WithdrawActivity passes it. One more card then makes 2.
        support.call("POST", "finance/wx/bankCard/addBankCard", Map.of("bankAccount", "李四", "bankCodeNo", "6222020200000002"));
        BankCardListData held = new Gson().fromJson(support.call("GET", "finance/wx/bankCard/getBankCardList", null), BankCardListData.class);
        BankCardActivity activity = open(new Intent(support.app, BankCardActivity.class).putExtra("intoData", held));
        fillCard();

        ListView list = activity.findViewById(R.id.listView);
        FeeTestSupport.waitFor("both cards", () -> cards(list) == 2);
    }

    /**
     * The add-card dialog's input that asks for this, found as a person finds it, by its hint.
     */
    private static EditText input(String hint) {
        // Only these two inputs are searched, and the one whose hint matches is returned whatever
        // its id.
        for (int id : new int[]{R.id.cardNumberInput, R.id.bankNameInput}) {
            EditText input = ShadowDialog.getLatestDialog().findViewById(id);
            if (hint.equals(String.valueOf(input.getHint()))) {
                return input;
            }
        }
        // No match fails the test and names the hint that was sought.
        throw new AssertionError("no input asks " + hint);
    }

    private static void fillCard() {
        input("请输入持卡人姓名").setText("张三");
        input("请输入银行卡号码").setText("6222020200000001");
        // confirmButton sends the dialog once both inputs are filled.
        FeeTestSupport.clickInDialog(R.id.confirmButton);
    }

    @Test
    public void aCardBeforeSignUpSendsSignUpFirst() {
        // With this status served, confirming the card leads to a sign-up prompt instead.
        support.backend.put("finance/wx/finance/fenganghr/getUsersYijiayiStatus", "{\"signingStatus\":0,\"signType\":2}");
        BankCardActivity activity = open();
        fillCard();
        FeeTestSupport.waitFor("the sign-up prompt",
                () -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm) != null);
        FeeTestSupport.clickInDialog(R.id.btnAutoConfirm);

        Intent signUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        // The intent is only recorded by Robolectric, so SignUpActivity is built from it here.
        SignUpActivity form = Robolectric.buildActivity(SignUpActivity.class, signUp).setup().get();
        // type commits text through an input connection, so each field has to take focus.
        FeeTestSupport.type(form.findViewById(R.id.civName), "张三");
        FeeTestSupport.type(form.findViewById(R.id.civPhoneNumber), "13800000000");
        FeeTestSupport.type(form.findViewById(R.id.civIdCard), "110101199001011234");
        FeeTestSupport.type(form.findViewById(R.id.civAddress), "深圳市南山区");
        form.findViewById(R.id.btnConfirm).performClick();
        // The form finishing marks the sign-up as done.
        FeeTestSupport.waitFor("the sign-up", form::isFinishing);

        // The add-card dialog is opened again after sign-up, and this time the card lists once.
        activity.findViewById(R.id.civMyTeam).performClick();
        FeeTestSupport.clickInDialog(R.id.btnAutoConfirm);
        fillCard();
        ListView list = activity.findViewById(R.id.listView);
        FeeTestSupport.waitFor("the card added after sign-up", () -> cards(list) == 1);
    }

    @Test
    public void aCardWithoutTheHoldersNameIsNotSent() {
        open();
        // Only the card number is filled, so the confirm is refused with a toast naming the holder
        // name.
        input("请输入银行卡号码").setText("6222020200000001");
        FeeTestSupport.clickInDialog(R.id.confirmButton);

        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
    }
}
