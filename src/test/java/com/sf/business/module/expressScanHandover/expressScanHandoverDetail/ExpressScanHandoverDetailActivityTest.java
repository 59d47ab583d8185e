/*
 * setUp seeds the backend with send order H1 (its waybill and phones) and a third-party hand-over
 * entry for it. It then starts ExpressScanHandoverDetailActivity with "H1" as intoData and waits
 * until the waybill view shows the seeded waybill, so each test starts on a loaded detail.
 * handoverField reads one field of the first entry on the backend's hand-over list. Tests poll it
 * to see the effect of editing or handing over. Other tests check the dial intent, the copy toast,
 * and that a detail whose load fails copies nothing.
 */
package com.sf.business.module.expressScanHandover.expressScanHandoverDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sf.business.module.bigPostStation.BigStationTestSupport;
import com.sf.mylibrary.binding.ExpressInfoBaseBinding;

import app.common.dialog.MessageDialog;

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
 * ExpressScanHandoverDetailActivity as its list opens it (the row's orderId as intoData), against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressScanHandoverDetailActivityTest {
    private BigStationTestSupport support;
    private ExpressScanHandoverDetailActivity activity;
    private ExpressInfoBaseBinding binding;

    @Before
    public void setUp() throws Exception {
        support = new BigStationTestSupport();
        // The send order supplies the waybill and phone the detail shows. The batch entry puts H1
        // on the list handoverField reads, with sendOrderSource starting at 0.
        support.call("POST", "send-order/order/sendorder/saveSendOrderInput",
                Map.of("orderId", "H1", "mailno", "YT4000000001", "phone", "13800138000", "recipientPhone", "13800138000"));
        support.call("POST", "send-order/input/v2/saveThirdPartySendOrderReadyInputBatch",
                Map.of("orderIds", new String[]{"H1"}, "sendOrderSource", 0));
        Intent intent = new Intent(support.app, ExpressScanHandoverDetailActivity.class);
        intent.putExtra("intoData", "H1");
        activity = Robolectric.buildActivity(ExpressScanHandoverDetailActivity.class, intent).setup().get();
        binding = BigStationTestSupport.field(activity, ExpressScanHandoverDetailActivity.class, "binding");
        // The detail loads asynchronously, so the tests wait until the seeded waybill is bound.
        BigStationTestSupport.waitFor("detail", () -> "YT4000000001".equals(binding.tvWaybill.getText().toString()));
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Returns the field as text, or null when it is absent, JSON null, or the request throws. A
     * poll on it then keeps waiting instead of failing. Only entry 0 is read, and setUp seeds
     * exactly one.
     */
    private String handoverField(String name) {
        try {
            com.google.gson.JsonArray list = support.list("GET",
                    "send-order/input/v2/selectThirdPartySendOrderReadyInput?pageNum=1&pageSize=20", null);
            com.google.gson.JsonObject item = list.get(0).getAsJsonObject();
            // A numeric field is read as text, so a sendOrderSource of 3 comes back as "3".
            return item.has(name) && !item.get(name).isJsonNull() ? item.get(name).getAsString() : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void theRecipientPhoneIsChanged() {
        // After the edit button, the same submitButton that hands the order over in
        // theOrderIsHandedOver completes the edit instead.
        binding.bottomLayout.editButton.performClick(); // 编辑
        binding.etPhone.setText("13600136000");
        binding.bottomLayout.submitButton.performClick(); // 完成

        // The changed recipient phone appears on the hand-over entry as its "tel" field.
        BigStationTestSupport.waitFor("changed", () -> "13600136000".equals(handoverField("tel")));
        BigStationTestSupport.waitFor("told", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theOrderIsHandedOver() {
        binding.bottomLayout.submitButton.performClick(); // 交接

        BigStationTestSupport.waitFor("handed over", () -> "3".equals(handoverField("sendOrderSource")));
    }

    @Test
    public void theRecipientIsDialled() {
        BigStationTestSupport.tap(activity.findViewById(android.R.id.content), binding.ivCall); // 拨打电话

        // The dial intent's data is the seeded recipient phone as a tel: URI.
        assertEquals("tel:13800138000", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theWaybillIsCopied() {
        binding.tvWaybill.performClick();

        assertEquals("已复制运单到粘贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWaybillTapOnAnOrderThatFailedToLoadCopiesNothing() {
        Intent intent = new Intent(support.app, ExpressScanHandoverDetailActivity.class);
        // H9 was never seeded, so this detail's load fails.
        intent.putExtra("intoData", "H9");
        ExpressScanHandoverDetailActivity missing = Robolectric.buildActivity(ExpressScanHandoverDetailActivity.class, intent).setup().get();
        ExpressInfoBaseBinding missingBinding = BigStationTestSupport.field(missing, ExpressScanHandoverDetailActivity.class, "binding");
        // The failed load is detected by a MessageDialog being the latest dialog shown.
        BigStationTestSupport.waitFor("the failed load", () -> ShadowDialog.getLatestDialog() instanceof MessageDialog);

        missingBinding.tvWaybill.performClick();

        // Only checks that the copy toast is not the latest toast; nothing else about the screen
        // is asserted.
        assertNotEquals("已复制运单到粘贴板", ShadowToast.getTextOfLatestToast());
    }
}
