/*
 * Robolectric tests drive the instead-sign screen as the send-sign screen reaches it. open draws a
 * signature on SendSignActivity, presses 代签, and builds ReplaceSignActivity from the captured
 * intent, so the screen gets the real order-id and signature extras. Signer-name and place tags
 * are seeded and read back through the support's call to the tag endpoints. Outside edit mode,
 * each list shows its tags plus one add row; in edit mode that add row is gone. Tests add and
 * delete tags, delete by tick, sign with a chosen name and place, and check the toast shown when
 * nothing is chosen.
 */
package com.sf.business.module.sign.send.replaceSign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.sf.business.module.sign.SignTestSupport;
import com.sf.business.module.sign.send.SendSignActivity;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

/**
 * ReplaceSignActivity as SendSign's 代签 opens it, with the parcel ids and the signature.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReplaceSignActivityTest {
    private SignTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new SignTestSupport();
        support.saveOrder(Map.of("orderId", "O9", "mailno", "YD900", "expressName", "韵达快递"));
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /** As SendSign's 代签 opens it, after the customer signed on the pad. */
    private Activity open() {
        Activity sendSign = support.gotoNativePage(SendSignActivity.class, "SendSignActivity", "O9", "1");
        SignTestSupport.drawSignature(sendSign.findViewById(R.id.autographView));
        sendSign.findViewById(R.id.tvCancel).performClick(); // 代签
        SignTestSupport.waitFor("replace sign opened", () -> shadowOf(sendSign).peekNextStartedActivity() != null);
        Intent intent = shadowOf(sendSign).getNextStartedActivity();
        // setup() runs the activity through to resumed, so the tag load has started when open
        // returns.
        return Robolectric.buildActivity(ReplaceSignActivity.class, intent).setup().get();
    }

    private JsonArray tags() throws IOException {
        // Reads the tags straight from the backend, to check what the screen saved rather than
        // what it shows.
        return support.call("GET", "usersystem/system/insteadSignInfo/list", null).getAsJsonArray("data");
    }

    /**
     * Clicks the rootView of the given row, as a finger on a tag would.
     */
    private static void tap(Activity activity, int list, int position) {
        ((ViewGroup) activity.findViewById(list)).getChildAt(position).findViewById(R.id.rootView).performClick();
    }

    @Test
    public void aTagIsAddedAndDeleted() throws Exception {
        Activity activity = open();
        ViewGroup addresses = activity.findViewById(R.id.wwvAddressList);
        // With no tags, the address list holds only the add row.
        SignTestSupport.waitFor("tags loaded", () -> addresses.getChildCount() == 1);

        tap(activity, R.id.wwvAddressList, 0); // 添加
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.etInput)).setText("前台");
        add.findViewById(R.id.tvConfirm).performClick();
        SignTestSupport.waitFor("tag added", () -> addresses.getChildCount() == 2);
        // The new tag is listed first, ahead of the add row, and the backend now holds exactly one
        // tag.
        assertEquals("前台", ((TextView) addresses.getChildAt(0).findViewById(R.id.tvTag)).getText().toString());
        assertEquals(1, tags().size());

        // Edit mode gives each tag a delete button and drops the add row. After the dialog is
        // confirmed, the count therefore falls to 0.
        activity.findViewById(R.id.tvCancel).performClick(); // 编辑
        addresses.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm).performClick();
        SignTestSupport.waitFor("tag deleted", () -> addresses.getChildCount() == 0);
        assertEquals(0, tags().size());
    }

    @Test
    public void theOnlyTagOfATypeIsDeletedByTickAndDelete() throws Exception {
        // A single type-1 tag is seeded before opening, so the name list shows it plus the add
        // row.
        support.call("POST", "usersystem/system/insteadSignInfo/insert", Map.of("type", 1, "signContent", "前台"));
        Activity activity = open();
        ViewGroup names = activity.findViewById(R.id.wwvNameList); // type 1
        SignTestSupport.waitFor("tags loaded", () -> names.getChildCount() == 2);

        activity.findViewById(R.id.tvCancel).performClick(); // 编辑
        // In edit mode a tap ticks the tag instead of choosing it, and tvConfirm acts as delete.
        tap(activity, R.id.wwvNameList, 0); // tick 前台
        activity.findViewById(R.id.tvConfirm).performClick(); // 删除
        // The confirm dialog may appear after async work, so the test waits until the latest
        // dialog holds the confirm button.
        SignTestSupport.waitFor("delete asked", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm).performClick();

        SignTestSupport.waitFor("tag deleted", () -> names.getChildCount() == 0);
        assertEquals(0, tags().size());
    }

    @Test
    public void theChosenSignerAndPlaceSignTheParcelInstead() throws Exception {
        // Type 1 fills the name list and type 2 the address list, with one tag each.
        support.call("POST", "usersystem/system/insteadSignInfo/insert", Map.of("type", 1, "signContent", "前台"));
        support.call("POST", "usersystem/system/insteadSignInfo/insert", Map.of("type", 2, "signContent", "同事"));
        Activity activity = open();
        SignTestSupport.waitFor("tags loaded", () ->
                ((ViewGroup) activity.findViewById(R.id.wwvNameList)).getChildCount() == 2);

        tap(activity, R.id.wwvAddressList, 0);
        tap(activity, R.id.wwvNameList, 0);
        activity.findViewById(R.id.tvConfirm).performClick(); // 确认

        SignTestSupport.waitFor("parcel signed", () -> SignTestSupport.typeOf(support, "YD900") == 4);
        // The order is signed with signType 6, and the chosen name tag is recorded as
        // insteadSignPeople.
        assertEquals(6, support.order("YD900").get("signType").getAsInt());
        assertEquals("前台", support.order("YD900").get("insteadSignPeople").getAsString());
        SignTestSupport.waitFor("screen closed", activity::isFinishing);
    }

    @Test
    public void confirmingWithoutSignerAndPlaceAsksForThem() {
        Activity activity = open();

        // Nothing is chosen, so confirm stops at a toast.
        activity.findViewById(R.id.tvConfirm).performClick();

        assertEquals("请选择签收人和签收地址", ShadowToast.getTextOfLatestToast());
    }
}
