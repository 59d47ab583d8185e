/*
 * Drives the screen that signs several of a customer's parcels at once. setUp saves orders O1 and
 * O2, and open() starts SignListActivity through its intoActivity helper with matching parcel data
 * and a slip photo path. One test selects all and signs both with the photo. Another scans one of
 * three parcels that share a phone on the scan screen, takes all out, and counts the listed rows.
 * The last checks the toast when nothing is selected.
 */
package com.sf.business.module.sign.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sf.business.module.AppTestSupport;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.module.sign.DalsaVioActivity;
import com.sf.business.module.sign.SignTestSupport;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ListPageBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SignListActivity as the scan-sign screen opens it for a customer's several parcels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignListActivityTest {
    /**
     * A fresh backend per test; setUp fills it and tearDown stops it.
     */
    private SignTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new SignTestSupport();
        // Backend records for the two parcels open() lists, so signing has orders to update.
        support.saveOrder(Map.of("orderId", "O1", "mailno", "YT100", "expressName", "圆通速递"));
        support.saveOrder(Map.of("orderId", "O2", "mailno", "YT200", "expressName", "圆通速递"));
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Builds the screen-side parcel data whose orderId and waybill match a saved order.
     */
    private static DalsaVioUiData parcel(String orderId, String waybill) {
        DalsaVioUiData data = new DalsaVioUiData();
        data.orderId = orderId;
        data.waybill = waybill;
        data.companyName = "圆通速递";
        return data;
    }

    private Activity open(String photoPath) {
        // A plain activity serves as the launcher. intoActivity starts the list from it with
        // request code 100, and the started intent then builds the screen.
        Activity scanScreen = Robolectric.buildActivity(Activity.class).setup().get();
        List<DalsaVioUiData> parcels = new ArrayList<>();
        parcels.add(parcel("O1", "YT100"));
        parcels.add(parcel("O2", "YT200"));
        SignListActivity.intoActivity(scanScreen, 100, parcels, photoPath);
        Intent intent = shadowOf(scanScreen).getNextStartedActivity();
        return Robolectric.buildActivity(SignListActivity.class, intent).setup().get();
    }

    @Test
    public void selectedParcelsAreSignedTogetherWithTheSlipPhoto() throws Exception {
        // A real JPEG on disk, so the path handed to the screen points at an existing file.
        String photo = SignTestSupport.photo(support.app.getCacheDir(), "slip.jpg").getPath();
        Activity activity = open(photo);

        // A tap dispatched through the content root at 全选, which selects both parcels.
        SignTestSupport.tap(activity.findViewById(android.R.id.content), activity.findViewById(R.id.tvSelectAll)); // 全选
        activity.findViewById(R.id.tvConfirm).performClick();

        // Both orders must reach type 4. signType 10 and a signsUrl ending in slip.jpg then show
        // the photo went with the batch.
        SignTestSupport.waitFor("both parcels signed", () ->
                SignTestSupport.typeOf(support, "YT100") == 4 && SignTestSupport.typeOf(support, "YT200") == 4);
        assertEquals(10, support.order("YT100").get("signType").getAsInt());
        assertTrue(support.order("YT200").get("signsUrl").getAsString().endsWith("slip.jpg"));
        SignTestSupport.waitFor("screen closed", activity::isFinishing);
    }

    @Test
    public void takingAllOutOnTheScanScreenListsTheCustomersParcels() throws Exception {
        // The customer's three parcels in stock.
        for (String n : List.of("1", "2", "3")) {
            // Three orders share one phone, with waybills SF100000001 to SF100000003.
            support.saveOrder(Map.of("orderId", "O" + n, "mailno", "SF10000000" + n, "phone", "13800138000"));
        }
        Activity scan = support.gotoNativePage(DalsaVioActivity.class, "DalsaVioActivity", "", "");
        if (scan.findViewById(R.id.tvAutoPhoto).isSelected()) {
            scan.findViewById(R.id.tvAutoPhoto).performClick(); // manual photo mode
        }
        scan.findViewById(R.id.phoneInput).requestFocus();
        ((EditText) scan.findViewById(R.id.phoneInput)).setText("SF100000002"); // a scanner delivers the whole code at once
        SignTestSupport.waitFor("the customer's parcels", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvAutoMessage) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAutoMessage)).getText().toString().contains("3个包裹在库"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm).performClick(); // 全部带出

        // 全部带出 starts SignListActivity from the scan screen.
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(SignListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(SignListActivity.class, next).setup().get();
        // binding is read from SignListActivity's field through AppTestSupport.field; its list
        // adapter holds all three parcels, the scanned one included.
        ListPageBinding binding = AppTestSupport.field(list, SignListActivity.class, "binding");
        assertEquals(3, binding.rlvList.getAdapter().getCount());
    }

    @Test
    public void confirmingWithNothingSelectedAsksForASelection() {
        // An empty photo path; the selection check comes first.
        Activity activity = open("");

        activity.findViewById(R.id.tvConfirm).performClick();

        assertEquals("请先选中需要出库的运单", ShadowToast.getTextOfLatestToast());
    }
}
