/*
 * Robolectric tests, run with native graphics so that drawn bitmaps carry real pixels, drive the
 * send-sign screen opened by gotoNativePage with order id O7. setUp seeds O7. Each test then works
 * one path: the drawn signature either signs or hands off to ReplaceSignActivity, the photo tab
 * goes through a faked camera result, the QR tab's bitmap is decoded with ZXing, and the image row
 * opens an upload dialog. Results are read from the support's saved order, started intents,
 * dialogs and toasts, and tearDown stops the support after each test.
 */
package com.sf.business.module.sign.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sf.business.module.sign.SignTestSupport;
import com.sf.business.module.sign.send.replaceSign.ReplaceSignActivity;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * SendSignActivity as gotoNativePage "SendSignActivity" opens it, with the order id as its data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendSignActivityTest {
    private SignTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new SignTestSupport();
        support.saveOrder(Map.of("orderId", "O7", "mailno", "ZT700", "expressName", "中通快递"));
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private Activity open() {
        return support.gotoNativePage(SendSignActivity.class, "SendSignActivity", "O7", "1");
    }

    @Test
    public void aDrawnSignatureIsUploadedAndTheParcelSigned() {
        Activity activity = open();

        // A stroke on the pad lets 本人签 and 代签 go on. The last test confirms without one and gets a
        // toast instead.
        SignTestSupport.drawSignature(activity.findViewById(R.id.autographView));
        activity.findViewById(R.id.tvConfirm).performClick(); // 本人签

        SignTestSupport.waitFor("parcel signed", () -> SignTestSupport.typeOf(support, "ZT700") == 4);
        SignTestSupport.waitFor("screen closed", activity::isFinishing);
    }

    @Test
    public void insteadSignHandsTheParcelAndSignatureToReplaceSign() {
        Activity activity = open();

        SignTestSupport.drawSignature(activity.findViewById(R.id.autographView));
        activity.findViewById(R.id.tvCancel).performClick(); // 代签

        // The hand-off may start after async work, so the test peeks until an intent exists and
        // only then takes it.
        SignTestSupport.waitFor("replace sign opened", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReplaceSignActivity.class.getName(), next.getComponent().getClassName());
        // intoData carries the order ids as a list, here only O7. intoData2 holds the signature
        // and is only checked to be present.
        assertEquals(List.of("O7"), next.getSerializableExtra("intoData"));
        assertNotNull(next.getSerializableExtra("intoData2"));
    }

    @Test
    public void thePhotoTabUploadsTheTakenPhotoAndSigns() throws Exception {
        Activity activity = open();

        activity.findViewById(R.id.tvModePhotograph).performClick();
        activity.findViewById(R.id.tvCancel).performClick(); // 拍照
        // The camera intent names its output file in imgPath. The test writes a photo there itself
        // and replies RESULT_OK, as a camera app would.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        File shot = new File(camera.getStringExtra("imgPath"));
        SignTestSupport.photo(shot.getParentFile(), shot.getName());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        activity.findViewById(R.id.tvConfirm).performClick(); // 上传签收

        SignTestSupport.waitFor("parcel signed", () -> SignTestSupport.typeOf(support, "ZT700") == 4);
        // The saved signsUrl ends in the photo's file name, which ties the upload to the file
        // written above.
        assertTrue(support.order("ZT700").get("signsUrl").getAsString().endsWith(shot.getName()));
    }

    @Test
    public void theQrTabShowsACodeCarryingTheOrderAndTheUser() throws Exception {
        // The userId U9 from this canned profile is the user id the QR text must carry.
        support.backend.put("usersystem/wx/user/getPersonalInfo", "{\"userId\":\"U9\"}");
        Activity activity = open();

        activity.findViewById(R.id.tvModeQrCode).performClick(); // 扫码
        ImageView qr = activity.findViewById(R.id.ivQrCode);
        // The image holds a BitmapDrawable only once the code has been rendered.
        SignTestSupport.waitFor("QR code", () -> qr.getDrawable() instanceof BitmapDrawable);

        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // ZXing's RGBLuminanceSource reads ARGB ints, so every pixel is copied row by row, with
        // the stride equal to the width, into one array.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // Only the tail is checked: the text must end with a JSON object holding qrcode_type 20,
        // the order and the user, and whatever comes before it is not asserted. The text also
        // serves as the failure message.
        assertTrue(text, text.endsWith("{\"qrcode_type\":\"20\",\"orderId\":\"O7\",\"userId\":\"U9\"}"));
    }

    @Test
    public void theImageRowOpensTheUploadDialogWhoseEmptySlotOffersAPhoto() {
        Activity activity = open(); // the signature tab, under which the image row stands
        ViewGroup imageRow = activity.findViewById(R.id.civPhotoNumber);
        assertEquals("图片采集", ((TextView) imageRow.getChildAt(0)).getText().toString());

        SignTestSupport.tap(activity.findViewById(android.R.id.content), imageRow);
        // Of the dialogs shown, the one picked is still showing and holds rlvItemList. orElseThrow
        // fails the test if no such dialog opened.
        Dialog upload = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.rlvItemList) != null).findFirst().orElseThrow();
        // Row 0 is the empty slot, and its addButton is tapped next.
        View slot = SignTestSupport.laidOutRow(upload.findViewById(R.id.rlvItemList), 0);
        SignTestSupport.tap(slot, slot.findViewById(R.id.addButton));

        // The photo/album menu shows as the latest dialog holding lvAutoMenus.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.lvAutoMenus)); // 拍照 / 相册
    }

    @Test
    public void signingWithNeitherSignatureNorImagesAsksForOne() {
        Activity activity = open();

        activity.findViewById(R.id.tvConfirm).performClick(); // 本人签

        assertEquals("请签字或者选择图片", ShadowToast.getTextOfLatestToast());
    }
}
