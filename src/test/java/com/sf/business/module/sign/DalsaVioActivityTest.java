/*
 * Drives the scan-and-sign screen as the uni-app host opens it, with no extras. setUp saves one
 * send order, and open() starts the screen and switches to manual photo mode, so a scanned parcel
 * shows at once. The tests scan that waybill and sign it at the backend, show a slip photo as a
 * thumbnail that opens a preview, and check the toast for confirming with nothing scanned.
 * tearDown pauses the screen when one was opened, then stops the backend.
 */
package com.sf.business.module.sign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.sf.business.image.ReadBigImageActivity;
import com.sf.business.module.bigPostStation.BigStationTestSupport;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * DalsaVioActivity as gotoNativePage "DalsaVioActivity" opens it (no extras).
 */
@RunWith(RobolectricTestRunner.class)
public class DalsaVioActivityTest {
    /**
     * A fresh backend per test; setUp fills it and tearDown stops it.
     */
    private SignTestSupport support;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        support = new SignTestSupport();
        Map<String, Object> order = new HashMap<>();
        order.put("orderId", "O8");
        order.put("mailno", "YT8001234567");
        order.put("expressName", "圆通速递");
        order.put("encTel", "138****0000");
        order.put("takeCode", "3-2-101");
        // The saved order's company, take code and masked phone are the values the scan test
        // expects on screen.
        support.saveOrder(order);
    }

    @After
    public void tearDown() {
        // activity stays null when a test never called open(), so the pause is skipped then.
        if (activity != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity); // stops the scan
        }
        support.stop();
    }

    private Activity open() {
        // Empty data and intoType, as in the host call that opens this page.
        activity = support.gotoNativePage(DalsaVioActivity.class, "DalsaVioActivity", "", "");
        // Manual photo mode: the parcel is shown at once, without waiting for the auto photo.
        if (activity.findViewById(R.id.tvAutoPhoto).isSelected()) {
            activity.findViewById(R.id.tvAutoPhoto).performClick();
        }
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aScannedWaybillIsShownAndSignedAtTheBackend() {
        Activity activity = open();

        EditText waybill = activity.findViewById(R.id.phoneInput);
        // Focus comes first, as a scanner types into whichever field holds it.
        waybill.requestFocus();
        waybill.setText("YT8001234567"); // a scanner delivers the whole code at once
        // The title, action and detail views take the order's expressName, takeCode and encTel.
        SignTestSupport.waitFor("parcel shown", () -> text(activity, R.id.titleText).equals("圆通速递"));
        assertEquals("3-2-101", text(activity, R.id.actionText));
        assertEquals("138****0000", text(activity, R.id.detailText));

        activity.findViewById(R.id.tvConfirm).performClick();

        // Type 4 is the backend's signed state, as read by typeOf. After signing, the title
        // returns to its 物流公司 placeholder, showing the form was cleared.
        SignTestSupport.waitFor("parcel signed", () -> SignTestSupport.typeOf(support, "YT8001234567") == 4);
        SignTestSupport.waitFor("form cleared", () -> text(activity, R.id.titleText).equals("物流公司"));
    }

    @Test
    public void theSlipPhotoShowsAsAThumbnailThatOpensIt() throws Exception {
        // Without them the scan screen hides itself.
        SignTestSupport.grantScanPermissions();
        Activity activity = open();
        View thumbnail = activity.findViewById(R.id.ivPhoto);
        // Before any photo, the thumbnail is GONE.
        assertEquals(View.GONE, thumbnail.getVisibility()); // no photo yet: the 底单拍照 row alone

        // The photo as the camera leaves it, handed to the screen's presenter.
        File slip = SignTestSupport.photo(support.app.getCacheDir(), "slip.jpg");
        ((SignPresenterImpl) BigStationTestSupport.presenter(activity)).onImagePicked(slip.getPath());
        SignTestSupport.waitFor("thumbnail shown", thumbnail::isShown);
        // Once the thumbnail shows, the llPhotoView row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.llPhotoView).getVisibility());

        ((ScrollView) thumbnail.getParent().getParent()).scrollTo(0, thumbnail.getBottom()); // the form scrolled to its end
        SignTestSupport.tap(activity.findViewById(android.R.id.content), thumbnail);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        // The tap starts ReadBigImageActivity to show the slip full size.
        assertEquals(ReadBigImageActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void confirmingWithoutAWaybillAsksForOne() {
        Activity activity = open();

        activity.findViewById(R.id.tvConfirm).performClick();

        // No waybill scanned, so confirm stops at this toast.
        assertEquals("请先扫描运单", ShadowToast.getTextOfLatestToast());
    }
}
