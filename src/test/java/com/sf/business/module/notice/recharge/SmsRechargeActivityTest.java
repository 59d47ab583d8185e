/*
 * setUp seeds one recharge package, opens SmsRechargeActivity with "0" as intoData, and waits for
 * the package list's adapter. It then measures and lays out the list at 480 by 800 so its rows
 * exist as children. One test picks the package and checks the price shown. It accepts the
 * agreement dialog and waits for the WeChat SDK to log a pay request. It then reads the stored
 * order back from the backend and checks its package id and app type while the screen stays open.
 * The other test confirms with no package picked and checks the toast.
 */
package com.sf.business.module.notice.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sf.business.module.setting.SettingsTestSupport;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

/**
 * SmsRechargeActivity as Transfer opens it: intoData is the SMS count left, "0".
 */
@RunWith(RobolectricTestRunner.class)
public class SmsRechargeActivityTest {
    private SettingsTestSupport support;
    private Activity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        support = new SettingsTestSupport();
        // The seeded id "3" and price "25.00" come back later as the order's chargeMoneyId 3 and
        // the pay text "¥25".
        support.backend.put("finance/wx/chargemoney/v2/listChargeMoney",
                "{\"id\":\"3\",\"appType\":2,\"code1\":\"短信500条\",\"price\":\"25.00\",\"topUpNumber\":\"500\"}");

        Intent intent = new Intent(support.app, SmsRechargeActivity.class);
        intent.putExtra("intoData", "0");
        activity = Robolectric.buildActivity(SmsRechargeActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.rlvRechargeMoneyList);
        SettingsTestSupport.waitFor("the packages", () -> list.getAdapter() != null);
        // A RecyclerView creates its rows only when laid out, so it is measured and laid out by
        // hand before getChildAt(0) is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void aListedPackageIsOrderedAfterTheAgreementAndStaysUnpaid() throws IOException {
        assertEquals(1, list.getAdapter().getItemCount());
        // Tapping the row's tvLayout selects the package, which fills in the pay amount.
        list.getChildAt(0).findViewById(R.id.tvLayout).performClick();
        // The price "25.00" is shown as "¥25", without the decimal part.
        assertEquals("¥25", ((TextView) activity.findViewById(R.id.tvPayMoney)).getText().toString());

        activity.findViewById(R.id.btnConfirm).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        View agree = agreement.findViewById(R.id.btnAgree);
        SettingsTestSupport.waitFor("the agreement countdown", agree::isEnabled);
        agree.performClick();

        // The order's pay parameters go to WeChat, which is not here: the request is refused and
        // nothing is paid.
        SettingsTestSupport.waitFor("the pay request", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq")));
        // The stand-in gave the order the first new key, "1"; a save of that key alone changes
        // nothing and answers the order (its pay parameters) as held.
        JsonObject order = new Gson().fromJson(support.call("POST", "finance/wx/pay/order/savePayOrder", Map.of("prepayid", "1"))
                .get("data").getAsString(), JsonObject.class);
        assertEquals(3, order.get("chargeMoneyId").getAsInt());
        // The order's appType is 3 while the seeded package has 2, so the order does not take the
        // package's value.
        assertEquals(3, order.get("appType").getAsInt());
        // Nothing was paid, so the screen stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void confirmingWithoutAPackageAsksForOne() {
        activity.findViewById(R.id.btnConfirm).performClick();

        assertEquals("请选择充值套餐", ShadowToast.getTextOfLatestToast());
    }
}
