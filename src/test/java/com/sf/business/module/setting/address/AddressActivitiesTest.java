/*
 * Drives the address book screens against the backend. One stored address is listed, edited
 * through the editor that the row's change button opens, reloaded and deleted. Typed and
 * photographed addresses are recognized into the region fields, and a bad phone number or an empty
 * pick is refused. Each test builds activities with Robolectric, acts on their views and polls
 * with waitFor, because the screens answer asynchronously. It then reads the backend's list over
 * HTTP, so checks rest on stored records rather than only on what the screen shows.
 */
package com.sf.business.module.setting.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sf.business.module.setting.SettingsTestSupport;
import com.sf.business.module.setting.address.manager.AddressManagerActivity;
import com.sf.business.module.setting.address.newlyAdded.NewlyAddedAddressActivity;
import com.sf.business.module.sign.SignTestSupport;
import com.sf.business.utils.view.CustomItemView;
import com.sf.mylibrary.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * AddressManagerActivity as the send input opens it (intoType 1 for receivers, 4 to pick several),
 * and NewlyAddedAddressActivity as the manager opens it (no extra to add, the contact to edit).
 */
@RunWith(RobolectricTestRunner.class)
public class AddressActivitiesTest {
    /**
     * The backend's address list path; support.list reads its "data" array to check what a screen
     * action stored.
     */
    private static final String LIST = "income-order/wx/system/address/app/list";
    /**
     * A new support is made per test in setUp and stopped in tearDown.
     */
    private SettingsTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new SettingsTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Measuring and laying out the list in a 480 x 800 box is what gives it child rows, so
     * getChildAt(0) has a row whose buttons can be clicked.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /**
     * setup() runs create, start and resume, so the screen's list load has started when this
     * returns. The intoType extra picks the mode: 1 in the edit test, 4 in the pick test.
     */
    private static ActivityController<AddressManagerActivity> manager(SettingsTestSupport support, int intoType) {
        Intent intent = new Intent(support.app, AddressManagerActivity.class);
        intent.putExtra("intoType", intoType);
        return Robolectric.buildActivity(AddressManagerActivity.class, intent).setup();
    }

    @Test
    public void anAddressIsListedEditedAndDeleted() throws IOException {
        // Seeds one type 1 address straight over HTTP, so the manager's list should show exactly
        // one row.
        support.call("POST", "income-order/wx/system/address/app/add", Map.of("type", 1, "name", "李四", "phone", "13900139000",
                "provinceName", "广东省", "cityName", "深圳市", "countyName", "南山区", "address", "科技园1号"));
        ActivityController<AddressManagerActivity> controller = manager(support, 1);
        AddressManagerActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        // The list fills asynchronously; the row count must be 1 before layOut can give a row to
        // click.
        SettingsTestSupport.waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layOut(list);

        list.getChildAt(0).findViewById(R.id.btnChange).performClick();
        // The change button starts the editor for a result; its intent carries the row's contact
        // under "intoData", which is read again below.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity editor = Robolectric.buildActivity(NewlyAddedAddressActivity.class, edit).setup().get();
        ((CustomItemView) editor.findViewById(R.id.civName)).setText("李四四");
        editor.findViewById(R.id.tvConfirm).performClick();
        // The editor finishes once the update call has returned, so the backend can be read only
        // after this wait.
        SettingsTestSupport.waitFor("the update", editor::isFinishing);
        assertEquals("李四四", support.list(LIST).get(0).getAsJsonObject().get("name").getAsString());

        // Back on the list it reloads: the one address, now edited. The editor changed the row's own
        // contact, so the reload has come back once the row is bound to the contact the server sent.
        Object edited = edit.getSerializableExtra("intoData");
        controller.pause().stop().restart().resume(); // restart() starts it again, and with it the reload
        // Each poll lays the list out again so that rows rebound by the reload become children.
        // The identity test (!=) passes only once the row holds a contact object other than the
        // one the editor was given.
        SettingsTestSupport.waitFor("the reload", () -> {
            layOut(list);
            RecyclerView.ViewHolder row = list.getChildCount() == 1 ? list.getChildViewHolder(list.getChildAt(0)) : null;
            return row != null && SettingsTestSupport.field(row, row.getClass(), "contact") != edited;
        });
        // The row text starts with the edited name, as the reload shows the server's copy.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tvNameAndPhone)).getText().toString().startsWith("李四四"));
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        // The row leaves the adapter only after the delete; the backend list must then be empty
        // too.
        SettingsTestSupport.waitFor("the deletion", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, support.list(LIST).size());
    }

    @Test
    public void aTypedAddressIsRecognizedAndTheNewAddressAdded() throws IOException {
        // An intent without intoData opens the editor in add mode.
        Activity activity = Robolectric.buildActivity(NewlyAddedAddressActivity.class, new Intent(support.app, NewlyAddedAddressActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.etInputAddress)).setText("广东省深圳市南山区科技园2号");
        // Recognition answers asynchronously; a non-empty city field marks its return.
        activity.findViewById(R.id.tvRecognition).performClick();
        SettingsTestSupport.waitFor("the recognized region", () -> !((CustomItemView) activity.findViewById(R.id.civCity)).getText().isEmpty());
        // The recognized contact fills the whole form, so name and phone are typed after it.
        ((CustomItemView) activity.findViewById(R.id.civName)).setText("王五");
        ((CustomItemView) activity.findViewById(R.id.civPhone)).setText("13700137000");
        // Ticked before confirming; the saved record is then checked for type 1.
        activity.findViewById(R.id.ckReceivedType).performClick();
        activity.findViewById(R.id.tvConfirm).performClick();

        SettingsTestSupport.waitFor("the save", activity::isFinishing);
        // This test adds nothing else, so the backend holds exactly the one saved address.
        JsonArray saved = support.list(LIST);
        assertEquals(1, saved.size());
        JsonObject address = saved.get(0).getAsJsonObject();
        assertEquals("王五", address.get("name").getAsString());
        assertEquals(1, address.get("type").getAsInt());
        // The region came from the typed text; the rest of it is the detail address.
        assertEquals("深圳市", address.get("cityName").getAsString());
        assertEquals("南山区", address.get("countyName").getAsString());
        assertEquals("科技园2号", address.get("address").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the crop screen maps and cuts the photo's pixels
    public void aPhotographedAddressFillsTheRegion() throws IOException {
        Activity activity = Robolectric.buildActivity(NewlyAddedAddressActivity.class, new Intent(support.app, NewlyAddedAddressActivity.class)).setup().get();
        View photo = activity.findViewById(R.id.ivPhoto);
        ((ScrollView) photo.getParent().getParent()).scrollTo(0, photo.getBottom()); // the form scrolled to its end

        SettingsTestSupport.tap(activity.findViewById(android.R.id.content), photo);
        // Picks the camera entry, writes a JPEG at the camera intent's imgPath and returns
        // RESULT_OK to the screen.
        SignTestSupport.cameraPhotoFromSheet(activity);

        // The photo goes to the crop screen; what it crops (request 52) is what is recognized.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The photo is not recognized directly; it is sent to the crop screen under request code
        // 52.
        assertEquals(52, crop.requestCode);
        UCropActivity cropping = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // The crop view loads the photo asynchronously; cropping before its drawable exists would
        // have nothing to cut.
        SettingsTestSupport.waitFor("the photo in the crop frame", () -> ((GestureCropImageView) cropping
                .findViewById(com.luck.picture.lib.R.id.image_view_crop)).getDrawable() != null);
        shadowOf(cropping).clickMenuItem(com.luck.picture.lib.R.id.menu_crop);
        SettingsTestSupport.waitFor("the cropped photo", cropping::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropping).getResultCode());
        // The crop result points at a non-empty output file, which is the image sent on for
        // recognition.
        assertTrue(new File(UCrop.getOutput(shadowOf(cropping).getResultIntent()).getPath()).length() > 0);
        // The OCR answer is registered before the result is handed back, because that result
        // starts the recognition call.
        support.backend.put("usersystem/common/ocrimg/getAddressAccurateBasic",
                "{\"province\":\"广东省\",\"city\":\"深圳市\",\"county\":\"南山区\",\"detail\":\"科技园2号\"}");
        // Returns the crop screen's result intent under the crop request, as the system would
        // after the crop screen finishes.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropping).getResultIntent());

        SettingsTestSupport.waitFor("the recognized region", () -> ((CustomItemView) activity.findViewById(R.id.civCity)).getText().contains("深圳市"));
    }

    @Test
    public void aWrongPhoneNumberIsRefused() {
        // Rejected phone check: "12345" is too short to be taken as a mobile number.
        Activity activity = Robolectric.buildActivity(NewlyAddedAddressActivity.class, new Intent(support.app, NewlyAddedAddressActivity.class)).setup().get();
        ((CustomItemView) activity.findViewById(R.id.civName)).setText("王五");
        ((CustomItemView) activity.findViewById(R.id.civPhone)).setText("12345");
        activity.findViewById(R.id.tvConfirm).performClick();

        // The toast is read right after the click with no wait, so this refusal comes before any
        // backend call.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The editor stays open, so nothing was saved.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void confirmingAPickWithNothingTickedAsksForAnAddress() {
        // Pick mode (intoType 4) over an empty backend list, so no row can be ticked.
        AddressManagerActivity activity = manager(support, 4).get();
        // Only a non-null adapter is awaited; an empty list is expected.
        SettingsTestSupport.waitFor("the list", () -> ((RecyclerView) activity.findViewById(R.id.rvList)).getAdapter() != null);

        activity.findViewById(R.id.tvConfirm).performClick();

        assertEquals("请先选择地址", ShadowToast.getTextOfLatestToast());
    }
}
