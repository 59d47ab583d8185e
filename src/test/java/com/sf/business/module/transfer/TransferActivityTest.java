/*
 * Drives TransferActivity, the relocation screen, under Robolectric, opened with no extras.
 * BigStationTestSupport supplies the backend answers and the helpers. Each test gets a fresh
 * support and a fresh activity from setUp, and tearDown stops that support afterwards. Tests first
 * queue backend answers with put or hold, then act on the screen through its binding or presenter.
 * Where the result comes from a backend call, they poll with waitFor until a view or toast shows
 * it.
 */
package com.sf.business.module.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sf.business.module.bigPostStation.BigStationTestSupport;
import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.business.module.notice.recharge.SmsRechargeActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseSettingsBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.scan.model.RecognizeResult;

/**
 * TransferActivity (relocation) as gotoNativePage "TransferActivity" opens it, with no extras,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {
    private BigStationTestSupport support;
    private TransferActivity activity;
    private BaseSettingsBinding binding;

    @Before
    public void setUp() throws Exception {
        support = new BigStationTestSupport();
        activity = Robolectric.buildActivity(TransferActivity.class,
                new Intent(support.app, TransferActivity.class)).setup().get();
        // The binding is read reflectively from the activity's field named "binding9", so this
        // string must match that field's name. The views behind itemFive, itemFour and the other
        // field names are the screen's own, not what the names suggest.
        binding = BigStationTestSupport.field(activity, TransferActivity.class, "binding9");
    }

    @After
    public void tearDown() {
        // Stops the support built in setUp, so backend answers queued by one test do not carry
        // into the next.
        support.stop();
    }

    @Test
    public void aScannedRelocationIsSubmitted() {
        // The parcel as the station put it in stock.
        support.backend.put("send-order/wx/sendorder/getTakeCode",
                "{\"orderId\":\"T1\",\"mailno\":\"SF1234567890123\",\"shelfName\":\"A1\",\"takeCode\":\"5\"}");
        // Feeds the waybill as a recognised scan would. itemFive shows it at once, while the shelf
        // and take code arrive later from the getTakeCode answer.
        activity.showResult(new RecognizeResult("SF1234567890123"));
        // This is checked without waiting, so the waybill must be set on the view synchronously
        // inside showResult.
        assertEquals("SF1234567890123", binding.itemFive.getText());
        // Its shelf and take code, as they are before the move.
        BigStationTestSupport.waitFor("the take code", () -> "A1-5".equals(binding.itemFour.getText()));

        binding.settingsLayout.submitButton.performClick(); // 提交

        // Success is seen only through the toast text, so a change to that wording breaks this
        // wait.
        BigStationTestSupport.waitFor("relocated", () -> "移库成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful submit the waybill view is emptied.
        assertEquals("", binding.itemFive.getText());
    }

    @Test
    public void aRelocationWithNoSmsLeftOffersTheRechargeScreen() {
        // The SMS balance is answered with a count of 0, which the submit path turns into the
        // recharge prompt instead of a plain submit.
        support.backend.hold("smsBalance", "{\"count\":0}");
        support.backend.put("send-order/wx/sendorder/getTakeCode",
                "{\"orderId\":\"T1\",\"mailno\":\"SF1234567890123\",\"shelfName\":\"A1\",\"takeCode\":\"5\"}");
        activity.showResult(new RecognizeResult("SF1234567890123"));
        BigStationTestSupport.waitFor("the take code", () -> "A1-5".equals(binding.itemFour.getText()));

        binding.settingsLayout.submitButton.performClick(); // 提交
        // A one-element array lets the lambda below hand the dialog it found back out, since a
        // lambda cannot assign a local variable.
        Dialog[] prompt = new Dialog[1];
        // Among every dialog shown so far, picks a showing one whose btnAutoConfirm is a TextView
        // reading 去充值. The instanceof test also skips dialogs without that view, because null
        // fails it.
        BigStationTestSupport.waitFor("the recharge prompt", () -> (prompt[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.btnAutoConfirm) instanceof TextView
                        && "去充值".equals(((TextView) d.findViewById(R.id.btnAutoConfirm)).getText().toString()))
                .findFirst().orElse(null)) != null);
        prompt[0].findViewById(R.id.btnAutoConfirm).performClick(); // 去充值

        // The recharge button is expected to start SmsRechargeActivity from this activity, read
        // from Robolectric's queue of started intents.
        Intent recharge = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmsRechargeActivity.class.getName(), recharge.getComponent().getClassName());
    }

    @Test
    public void theNoticeTimeIsSaved() throws Exception {
        binding.itemTwo.performClick(); // 通知时间
        // The notice dialog, whichever dialog the screen's other start-up answers showed after it.
        Dialog[] notice = new Dialog[1];
        // The notice dialog is told apart from other dialogs by its rlLayout6 row being present
        // and actually shown, not just inflated.
        BigStationTestSupport.waitFor("the notice times", () -> (notice[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.rlLayout6) != null && d.findViewById(R.id.rlLayout6).isShown())
                .findFirst().orElse(null)) != null);
        assertFalse(notice[0].findViewById(R.id.rlLayout1).isShown()); // a notice method, not a time
        notice[0].findViewById(R.id.rlLayout6).performClick(); // 稍后手动发送

        BigStationTestSupport.waitFor("saved", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The choice is read back from the backend's noticeTime setting rather than from the
        // screen. Picking rlLayout6 must have saved a sendFlag of "2".
        JsonObject saved = support.call("GET", "usersystem/wx/smssettings/v2/noticeTime", null).getAsJsonObject("data");
        assertEquals("2", saved.get("sendFlag").getAsString());
    }

    @Test
    public void aChosenShelfIsKeptForTheUserAndShownOnReopening() {
        ((TransferPresenter) BigStationTestSupport.presenter(activity)).onTakeNumRuleSelected("确认货架", new TakeNumRuleEntity("B2"));
        assertEquals("B2", binding.valueText.getText().toString());

        // A second instance built from a fresh intent still reports B2 through getPhoneNo, so the
        // choice outlives the first activity.
        TransferActivity reopened = Robolectric.buildActivity(TransferActivity.class,
                new Intent(support.app, TransferActivity.class)).setup().get();
        assertEquals("B2", reopened.getPhoneNo());
    }

    @Test
    public void aTapOnTheShipLabelChoosesShipping() {
        ((View) activity.findViewById(R.id.tvNewSelect).getParent()).performClick(); // 发货

        // Shipping selects arrowIcon and clears avatarImage. The two are kept mutually exclusive.
        assertTrue(binding.arrowIcon.isSelected());
        assertFalse(binding.avatarImage.isSelected());
    }

    @Test
    public void submittingWithoutAWaybillSaysSo() {
        binding.settingsLayout.submitButton.performClick(); // 提交

        // With no waybill scanned, the check happens before any backend call, so the toast is
        // there without waiting.
        assertEquals("运单号不能为空", ShadowToast.getTextOfLatestToast());
    }
}
