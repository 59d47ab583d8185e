/*
 * Robolectric tests for the warehouse-entry screen, started with empty intoData, against the
 * backend kept by WarehouseTestSupport. A scanned or typed waybill triggers the queryExpress
 * lookup, which fills the phone and carrier fields; confirming with a take code stores the order,
 * which the test reads back through querySendOrder. Other tests open the carrier list by tapping
 * the company name and refuse a code that is no waybill.
 */
package com.sf.business.module.enterWarehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sf.business.utils.view.CustomItemView;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.dialog.ExpressCompanyDialog;

/**
 * The warehouse-entry screen, opened as gotoNativePage("EnterWarehouseActivity", data) opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterWarehouseActivityTest {
    private WarehouseTestSupport support;
    private ActivityController<EnterWarehouseActivity> controller;

    @Before
    public void setUp() throws Exception {
        support = new WarehouseTestSupport();
        Intent intent = new Intent(support.app, EnterWarehouseActivity.class);
        intent.putExtra("intoData", "");
        controller = Robolectric.buildActivity(EnterWarehouseActivity.class, intent).setup();
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        support.stop();
    }

    @Test
    public void scannedWaybillIsQueriedFilledAndPutIntoStock() throws Exception {
        // The carrier's waybill data the lookup answers with.
        support.backend.put("send-order/wx/sendorder/queryExpress", "{\"mailno\":\"SF1234567890123\",\"tel\":\"13800138000\","
                + "\"expressId\":\"3\",\"expressCode\":\"ZTO\",\"expressName\":\"中通快递\"}");
        // The scan below fills the form only through the stubbed lookup; nothing is typed except
        // the take code.
        EnterWarehouseActivity activity = controller.get();
        CustomItemView phone = activity.findViewById(R.id.etPhone);

        support.scan("SF1234567890123");
        // The lookup is asynchronous; the phone appearing shows its answer has been applied.
        WarehouseTestSupport.waitFor("the phone from the lookup", () -> "13800138000".equals(phone.getText()));
        assertEquals("SF1234567890123", ((CustomItemView) activity.findViewById(R.id.etWaybill)).getText());
        assertEquals("中通快递", ((android.widget.TextView) activity.findViewById(R.id.tvCompanyName)).getText().toString());

        ((EditText) activity.findViewById(R.id.etTakePieceNumber)).setText("12");
        // Stores the parcel with take code "12".
        activity.findViewById(R.id.tvConfirm).performClick();
        // Once stored, the form is cleared for the next parcel.
        WarehouseTestSupport.waitFor("the stored parcel", () -> "".equals(((CustomItemView) activity.findViewById(R.id.etWaybill)).getText()));

        // Read back from the backend, so the checks cover what was stored, not only what the form
        // showed.
        JsonObject order = support.call("POST", "send-order/wx/sendorder/querySendOrder", Map.of("mailno", "SF1234567890123"))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("12", order.get("takeCode").getAsString());
        assertEquals("13800138000", order.get("phone").getAsString());
        // The stub's expressId is the string "3", and the stored order gives it back as the number
        // 3.
        assertEquals(3, order.get("expressId").getAsInt());
    }

    /** A screen tall enough for every row of the form, so that each field can take the focus. */
    @Test
    @Config(qualifiers = "h1280dp")
    public void typedWaybillIsQueriedWhenTheFocusMovesOn() {
        // No tel in this answer, so only the company name can show that the lookup ran.
        support.backend.put("send-order/wx/sendorder/queryExpress", "{\"mailno\":\"SF1234567890123\","
                + "\"expressId\":\"3\",\"expressCode\":\"ZTO\",\"expressName\":\"中通快递\"}");
        EnterWarehouseActivity activity = controller.get();
        // CustomItemView wraps an EditText; focus and typing go to that inner view.
        EditText waybill = ((CustomItemView) activity.findViewById(R.id.etWaybill)).getContentView();

        // Typed key by key into the waybill field, then on into the phone field.
        assertTrue(waybill.requestFocus());
        // Appending one character at a time makes text listeners see each keystroke, as with
        // typing, rather than one setText.
        for (char c : "SF1234567890123".toCharArray()) {
            waybill.append(String.valueOf(c));
        }
        // Moving focus to the phone field triggers the lookup; requestFocus returns true only when
        // the field can take focus, which the tall screen allows.
        assertTrue(((CustomItemView) activity.findViewById(R.id.etPhone)).getContentView().requestFocus());
        WarehouseTestSupport.waitFor("the company from the lookup",
                () -> "中通快递".equals(((android.widget.TextView) activity.findViewById(R.id.tvCompanyName)).getText().toString()));
    }

    @Test
    public void aTapOnTheCompanyNameOpensTheCompanyList() {
        // One carrier for the list to show.
        support.backend.put("usersystem/wx/system/networkExpressProduct/queryList", "{\"logisticsCompanyName\":\"中通快递\",\"logisticsCompanyCode\":\"ZTO\"}");
        EnterWarehouseActivity activity = controller.get();

        // Tapped through the content root, so the touch is dispatched through the view tree to the
        // company name.
        WarehouseTestSupport.tap(activity.findViewById(android.R.id.content), activity.findViewById(R.id.tvCompanyName));

        WarehouseTestSupport.waitFor("the company list", () -> ShadowDialog.getLatestDialog() instanceof ExpressCompanyDialog);
    }

    @Test
    public void aScannedCodeThatIsNoWaybillIsRefused() {
        support.scan("abc");
        // Asserted with no wait: "abc" is refused before any lookup.
        assertEquals("请扫描正确的运单号", WarehouseTestSupport.lastToast());
    }
}
