/*
 * Drives the real-name certification screen against the test backend. setUp first stores a contact
 * through the address add endpoint, so the contact has a server id. It then opens the screen with
 * that contact and intoType 1. Each success test fills the form, ticks the read box and confirms;
 * certified() then waits for the screen to close, checks the toast and the returned contact, and
 * reads the address list back. The last test checks that a one-character name stops at a toast and
 * leaves the screen open.
 */
package com.sf.business.module.setting.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.business.module.setting.SettingsTestSupport;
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

/**
 * RealNameCertificationActivity as the address screens open it: intoType 1 with the contact.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameCertificationActivityTest {
    /**
     * A new backend per test, created in setUp and stopped in tearDown, so no test sees another's
     * addresses.
     */
    private SettingsTestSupport support;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        support = new SettingsTestSupport();
        ContactsInfo contact = new ContactsInfo();
        contact.type = 2;
        contact.name = "张三";
        contact.phone = "13800138000";
        // The id from the add response's data object is set on the contact before it goes into the
        // intent. certified() reads entry 0 of the address list, which is this contact, since
        // setUp adds no other.
        contact.id = support.call("POST", "income-order/wx/system/address/app/add", contact).getAsJsonObject("data").get("id").getAsString();
        Intent intent = new Intent(support.app, RealNameCertificationActivity.class);
        intent.putExtra("intoType", 1);
        intent.putExtra("intoData", contact);
        // setup() runs the screen through its lifecycle to resumed, so its views can be clicked at
        // once.
        activity = Robolectric.buildActivity(RealNameCertificationActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void typedNameAndIdAreSentAndTheContactComesBackCertified() throws Exception {
        ((EditText) activity.findViewById(R.id.etIdCard)).setText("11010519491231002X");
        // Both success tests tick the read box before 确认; confirm is the last step of each form.
        activity.findViewById(R.id.ccvReadStatus).performClick();
        activity.findViewById(R.id.tvConfirm).performClick();

        JsonObject listed = certified();
        assertEquals("11010519491231002X", listed.get("cardId").getAsString());
    }

    /**
     * Waits for 认证成功: the screen hands the contact back certified, and the address list,
     * reloaded, reads it as certified, with what was sent; the listed contact.
     */
    private JsonObject certified() throws IOException {
        // waitFor polls until isFinishing holds, so the toast and result intent are only read once
        // the screen has closed.
        SettingsTestSupport.waitFor("the certification", activity::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // The result carries the contact back under the same "intoData" key it came in with, now
        // with certification "1".
        ContactsInfo result = (ContactsInfo) shadowOf(activity).getResultIntent().getSerializableExtra("intoData");
        assertEquals("1", result.certification);
        JsonObject listed = support.list("income-order/wx/system/address/app/list").get(0).getAsJsonObject();
        assertEquals("1", listed.get("certification").getAsString());
        return listed;
    }

    /** A finger on the ID card photo, 拍照 in the sheet, and the camera's photo; its file name. */
    private String takePhoto(int photoView) throws IOException {
        // The tap is dispatched from the content root at the photo view's place, so it goes
        // through normal touch handling rather than performClick.
        SettingsTestSupport.tap(activity.findViewById(android.R.id.content), activity.findViewById(photoView));
        return SignTestSupport.cameraPhotoFromSheet(activity);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bothIdCardPhotosAreUploadedAndTheContactComesBackCertified() throws Exception {
        // Photo mode is chosen first; the two photo views are tapped only after it.
        activity.findViewById(R.id.tvPhotoType).performClick(); // 上传图片
        String front = takePhoto(R.id.ivIdCardFront);
        String back = takePhoto(R.id.ivIdCardBehind);
        activity.findViewById(R.id.ccvReadStatus).performClick();
        activity.findViewById(R.id.tvConfirm).performClick(); // 确认

        // The contact keeps the two uploads (the server names each "<n>-<file name>"): front, then back.
        JsonObject listed = certified();
        String avatar = listed.get("avatarUrl").getAsString(), emblem = listed.get("nationalEmblemUrl").getAsString();
        // Example: a front file "a.jpg" stored as "3-a.jpg" passes endsWith("-a.jpg").
        // assertNotEquals then checks that the two fields hold different uploads, not one photo
        // twice.
        assertTrue(avatar, avatar.endsWith("-" + front));
        assertTrue(emblem, emblem.endsWith("-" + back));
        assertNotEquals(avatar, emblem);
    }

    @Test
    public void aOneCharacterNameIsRefused() {
        ((EditText) activity.findViewById(R.id.etName)).setText("张");
        activity.findViewById(R.id.tvConfirm).performClick();

        assertEquals("请输入正确的姓名", ShadowToast.getTextOfLatestToast());
        // The screen stays open after the refusal, so no certification result is produced.
        assertTrue(!activity.isFinishing());
    }
}
