/*
 * Robolectric tests, run with native graphics, drive the photo-sign screen, built directly from an
 * intent whose intoData is a DalsaVioUiData marked as a photo-sign parcel for O3. takePhoto taps
 * the empty slot's add button and lets SignTestSupport pick 拍照 and return a camera photo. Tests
 * then delete that photo, sign with it, or confirm without one. Results are read from the slot's
 * visible views, the saved order and the latest toast, while setUp seeds O3 and tearDown stops the
 * support.
 */
package com.sf.business.module.takePictureSign;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.module.sign.SignTestSupport;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

/**
 * TakePictureSignActivity as the sign flows open it for a photo-sign parcel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakePictureSignActivityTest {
    private SignTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new SignTestSupport();
        support.saveOrder(Map.of("orderId", "O3", "mailno", "JT300", "expressName", "极兔速递"));
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private Activity open() {
        // Only orderId, waybill and isPhotoSign are set; the rest of the parcel keeps its
        // defaults.
        DalsaVioUiData parcel = new DalsaVioUiData();
        parcel.orderId = "O3";
        parcel.waybill = "JT300";
        parcel.isPhotoSign = true;
        Intent intent = new Intent(support.app, TakePictureSignActivity.class);
        intent.putExtra("intoData", parcel);
        // setup() runs the activity through to resumed, so the picture list exists when takePhoto
        // looks for it.
        return Robolectric.buildActivity(TakePictureSignActivity.class, intent).setup().get();
    }

    /** A finger on the empty slot's add button, 拍照 in the sheet, and the camera's photo. */
    private static void takePhoto(Activity activity) throws IOException {
        RecyclerView pictures = activity.findViewById(R.id.rlvImageList);
        // Before any photo is taken, the list holds one slot, the empty one.
        SignTestSupport.waitFor("picture slots shown", () -> pictures.getChildCount() == 1);
        View slot = SignTestSupport.laidOutRow(pictures, 0);
        SignTestSupport.tap(slot, slot.findViewById(R.id.addButton));
        SignTestSupport.cameraPhotoFromSheet(activity);
    }

    @Test
    public void aTakenPhotoIsDeletedByItsDeleteButton() throws Exception {
        Activity activity = open();
        takePhoto(activity);
        RecyclerView pictures = activity.findViewById(R.id.rlvImageList);
        // The slot is fetched again after the photo and now shows its image.
        View slot = SignTestSupport.laidOutRow(pictures, 0);
        assertEquals(View.VISIBLE, slot.findViewById(R.id.imageView).getVisibility());

        SignTestSupport.tap(slot, slot.findViewById(R.id.deleteButton));

        // After delete, the same slot goes back to empty: its add button is shown and its image is
        // gone.
        slot = SignTestSupport.laidOutRow(pictures, 0);
        assertEquals(View.VISIBLE, slot.findViewById(R.id.addButton).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.imageView).getVisibility());
    }

    @Test
    public void aTakenPhotoIsUploadedAndTheParcelSigned() throws Exception {
        Activity activity = open();
        takePhoto(activity);
        activity.findViewById(R.id.tvConfirm).performClick(); // 出库

        // Signing shows as type 4, with signType 4 recorded for a photo sign, and then the screen
        // closing.
        SignTestSupport.waitFor("parcel signed", () -> SignTestSupport.typeOf(support, "JT300") == 4);
        assertEquals(4, support.order("JT300").get("signType").getAsInt());
        SignTestSupport.waitFor("screen closed", activity::isFinishing);
    }

    @Test
    public void signingWithoutAPhotoAsksForOne() {
        Activity activity = open();

        // No photo was taken, so confirm stops at a toast.
        activity.findViewById(R.id.tvConfirm).performClick();

        assertEquals("请先拍照，再签收", ShadowToast.getTextOfLatestToast());
    }
}
