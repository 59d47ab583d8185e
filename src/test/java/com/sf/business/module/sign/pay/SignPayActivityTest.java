/*
 * Drives the pay-before-sign screen, opened through gotoNativePage with the parcel as JSON and
 * intoType "3". saveParcel stores parcel O4 with card checking allowed, a QR payment of 12.50 and
 * a paid status, and open() waits until the pay panel shows an amount. The tests sign after a paid
 * QR payment, pay by an encrypted monthly card and then sign, and check the toast when the card
 * number is empty. The last test first opens the screen before the parcel exists, to show the fee
 * mode without tabs.
 */
package com.sf.business.module.sign.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.sf.business.module.sign.SignTestSupport;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.common.AesUtils;

/**
 * SignPayActivity as gotoNativePage "SignPayActivity" opens it, with the parcel as JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class SignPayActivityTest {
    /**
     * A fresh backend per test, created in setUp and stopped in tearDown.
     */
    private SignTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new SignTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /** The SF parcel O4 in the stand-in: monthly card allowed, a QR pay of 12.50, paid already. */
    private void saveParcel() throws Exception {
        Map<String, Object> order = new HashMap<>();
        order.put("orderId", "O4");
        order.put("mailno", "SF400");
        order.put("type", 11);
        // With checkCustomerCard true the pay-type tabs show. The last test shows they stay GONE
        // when no parcel has been saved.
        order.put("checkCustomerCard", true);
        order.put("payUrl", "https://pay.invalid/O4");
        order.put("payAmount", "12.50");
        // payStatus 1 marks the QR payment as made, so 去签收 goes straight to signing.
        order.put("payStatus", 1);
        support.saveOrder(order);
    }

    /** Opened as DalsaVio hands on a parcel that signs directly (no sign page). */
    private Activity open() {
        // isDirectSign true, with intoType "3", for a parcel signed without a sign page.
        Activity activity = support.gotoNativePage(SignPayActivity.class, "SignPayActivity",
                "{\"orderId\":\"O4\",\"waybill\":\"SF400\",\"companyName\":\"顺丰速运\",\"isDirectSign\":true}", "3");
        // The order is fetched asynchronously, so the wait requires both the tabs and a non-empty
        // amount.
        SignTestSupport.waitFor("pay panel", () -> activity.findViewById(R.id.llPayType).getVisibility() == View.VISIBLE
                && ((TextView) activity.findViewById(R.id.tvAmount)).getText().length() > 0);
        return activity;
    }

    private JsonObject order() {
        // Exceptions become null so this can sit inside a waitFor condition.
        try {
            return support.order("SF400");
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void aPaidQrPaymentSignsTheParcel() throws Exception {
        saveParcel();
        Activity activity = open();
        // The stored "12.50" is shown with a ￥ prefix.
        assertEquals("￥12.50", ((TextView) activity.findViewById(R.id.tvAmount)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivQrCode)).getDrawable()).getBitmap());

        activity.findViewById(R.id.tvConfirm).performClick(); // 去签收

        // The QR payment is already made, so the parcel reaches type 4 with signType 10.
        SignTestSupport.waitFor("parcel signed", () -> SignTestSupport.typeOf(support, "SF400") == 4);
        assertEquals(10, order().get("signType").getAsInt());
        SignTestSupport.waitFor("screen closed", activity::isFinishing);
    }

    @Test
    public void aMonthlyCardPaysThenSignsTheParcel() throws Exception {
        saveParcel();
        // The card is compared in its AesUtils-encrypted form: the verification reply carries it
        // that way, and the saved order's customerCode is checked against it.
        String card = AesUtils.encrypt("7551234567");
        JsonObject customerCard = new JsonObject();
        customerCard.addProperty("customerCode", card);
        customerCard.addProperty("isAvailable", "1");
        // Makes card verification answer with that card and isAvailable "1".
        support.backend.put("send-order/wx/customerCard/getOrderVerifyCustomerCard", customerCard.toString());
        Activity activity = open();

        activity.findViewById(R.id.tabMonthCard).performClick();
        ((EditText) activity.findViewById(R.id.etCardNumber)).setText("7551234567");
        activity.findViewById(R.id.tvConfirm).performClick(); // 确认

        // The wait is on signType appearing; customerCode and type 4 are then checked on the saved
        // order.
        SignTestSupport.waitFor("parcel signed", () -> order().has("signType"));
        assertEquals(card, order().get("customerCode").getAsString());
        assertEquals(4, order().get("type").getAsInt());
        SignTestSupport.waitFor("screen closed", activity::isFinishing);
    }

    @Test
    public void payingByMonthlyCardWithoutACardNumberAsksForIt() throws Exception {
        // Opened before any parcel is saved and without isDirectSign, the screen falls into fee
        // mode with the 支付运费 title.
        Activity unknown = support.gotoNativePage(SignPayActivity.class, "SignPayActivity",
                "{\"orderId\":\"O4\",\"waybill\":\"SF400\",\"companyName\":\"顺丰速运\"}", "3");
        SignTestSupport.waitFor("fee mode", () -> "支付运费".contentEquals(((TextView) unknown.findViewById(R.id.tvPayTitle)).getText()));
        assertEquals(View.GONE, unknown.findViewById(R.id.llPayType).getVisibility()); // no card check passed: no tabs
        // Only after saving the parcel is the screen opened normally, so the month-card tab is
        // present.
        saveParcel();
        Activity activity = open();

        activity.findViewById(R.id.tabMonthCard).performClick();
        // 确认 is clicked with an empty card number.
        activity.findViewById(R.id.tvConfirm).performClick();

        assertEquals("请输入客户月结卡号", ShadowToast.getTextOfLatestToast());
    }
}
