/*
 * Robolectric tests drive the send-order detail screen opened by gotoNativePage with the order id
 * as JSON. setUp seeds order O5 with state, type, SMS and phone fields, and some tests overwrite
 * fields by saving O5 again. open waits until the waybill line shows the loaded order, so no click
 * comes before the load. Each test presses one action and then checks the outcome: the saved order
 * through field or typeOf, or the started intent, the toast or the sent SDK event. reasonList and
 * shownList find a list inside whichever showing dialog holds the given id.
 */
package com.sf.business.module.sign.sendDetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sf.business.image.ReadBigImageActivity;

import com.sf.business.module.AppTestSupport;
import com.sf.business.module.sign.SignTestSupport;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.OrderDetailBindingBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.dcloud.feature.sdk.DCUniMPSDK;

/**
 * SendDetailActivity as gotoNativePage "SendDetailActivity" opens it, with the order as JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class SendDetailActivityTest {
    private SignTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new SignTestSupport();
        Map<String, Object> order = new HashMap<>();
        order.put("orderId", "O5");
        order.put("mailno", "YT500");
        order.put("expressName", "圆通速递");
        order.put("sendOrderState", 20);
        order.put("orderType", 1);
        // recipientPhone 123 is too short to dial, which the malformed-number test relies on. The
        // phone test replaces it before dialling.
        order.put("smsNoticeStatus", 3);
        order.put("recipientPhone", "123");
        support.saveOrder(order);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private Activity open() {
        Activity activity = support.gotoNativePage(SendDetailActivity.class, "SendDetailActivity", "{\"orderId\":\"O5\"}", "3");
        TextView waybill = activity.findViewById(R.id.tvWaybill);
        // The waybill line joins expressName and mailno with one space, and it appears only once
        // the detail has loaded.
        SignTestSupport.waitFor("detail loaded", () -> waybill.getText().toString().equals("圆通速递 YT500"));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theLoadedDetailIsSignedAtTheBackendByTheUser() throws Exception {
        // This profile's userName and nickName are what the reopened detail shows as the signer's
        // account and name.
        support.backend.put("usersystem/wx/user/getPersonalInfo", "{\"userId\":\"U9\",\"userName\":\"courier01\",\"nickName\":\"张三\"}");
        Activity activity = open();

        activity.findViewById(R.id.rlSignView).performClick(); // 签收

        SignTestSupport.waitFor("parcel signed", () -> SignTestSupport.typeOf(support, "YT500") == 4);
        SignTestSupport.waitFor("screen closed", activity::isFinishing);
        // Reopened, the detail reads the parcel as finished, with no sign button.
        OrderDetailBindingBase reopened = AppTestSupport.field(open(), SendDetailActivity.class, "binding");
        // Opening again reloads the saved order, so these lines show the signed state: 已完成, no
        // bottom buttons, and the signer from the canned profile.
        assertEquals("已完成", reopened.abnormalSignText.getText().toString());
        assertEquals(View.GONE, reopened.bottomOptionLayout.getVisibility());
        assertEquals("签收人账号：courier01", reopened.abnormalReturnText.getText().toString());
        assertEquals("签收人姓名：张三", reopened.abnormalDispatchTypeText.getText().toString());
    }

    @Test
    public void deliveryModeAndSmsButtonsReachTheirCalls() throws Exception {
        Activity activity = open();

        // The button names the mode to switch to. After 客户自取 it reads 派件上门, and the saved
        // orderType moves from 1 to 2.
        activity.findViewById(R.id.tvSelfRaising).performClick(); // 客户自取
        SignTestSupport.waitFor("mode changed", () -> text(activity, R.id.tvSelfRaising).equals("派件上门"));
        assertEquals(2, support.order("YT500").get("orderType").getAsInt());

        activity.findViewById(R.id.tvSendSms).performClick(); // 发送短信
        // Sending the SMS needs a confirm, after which the button reads 重发短信.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm).performClick();
        SignTestSupport.waitFor("sms sent", () -> text(activity, R.id.tvSendSms).equals("重发短信"));
    }

    @Test
    public void anExceptionReasonMarksTheParcelAsAnException() throws Exception {
        // One canned reason. Its stayWhyCode and text are what the saved order must carry after
        // marking.
        support.backend.put("send-order/wx/order/exception/queryByExpressId",
                "{\"type\":1,\"stayWhyCode\":\"12\",\"exceptionReason\":\"客户拒收\"}");
        Activity activity = open();

        activity.findViewById(R.id.rlAbnormalView).performClick(); // 异常
        // The reason dialog fills its list after a call, so the list is looked up anew on each
        // poll.
        SignTestSupport.waitFor("reasons", () -> reasonList() != null && reasonList().getChildCount() == 1);
        reasonList().getChildAt(0).performClick();
        ((View) reasonList().getParent()).findViewById(R.id.tvConfirm).performClick();

        // Marking sets sendOrderState to 60 and copies the reason code and text into stayWhyCode
        // and remark.
        SignTestSupport.waitFor("exception marked", () -> "60".equals(field(support, "sendOrderState")));
        assertEquals("12", field(support, "stayWhyCode"));
        assertEquals("客户拒收", field(support, "remark"));
    }

    /** The reason list of the exception dialog on show, or null. */
    private static ListView reasonList() {
        // getShownDialogs can still list dialogs that have since closed, hence the isShowing
        // check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.lvAutoReuseList) != null) {
                return dialog.findViewById(R.id.lvAutoReuseList);
            }
        }
        return null;
    }

    @Test
    public void reDispatchPutsAnExceptionParcelBackOnTheShelf() throws Exception {
        // State 60 is the exception state set by the marking test, and in it the screen offers
        // 重新派送.
        support.saveOrder(Map.of("orderId", "O5", "sendOrderState", 60));
        Activity activity = open();

        activity.findViewById(R.id.tvAbnormalReDispatch).performClick(); // 重新派送
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm).performClick(); // 重新上架

        // Putting the parcel back on the shelf shows as the type going to 11.
        SignTestSupport.waitFor("back on the shelf", () -> SignTestSupport.typeOf(support, "YT500") == 11);
    }

    @Test
    public void aSignedParcelsSignImagesOpenFullSizeAtTheOneTapped() throws Exception {
        // signsUrl holds two paths split on the comma, which gives two image rows.
        support.saveOrder(Map.of("orderId", "O5", "sendOrderState", 40, "signsUrl", "/a.jpg,/b.jpg"));
        Activity activity = open();
        RecyclerView images = activity.findViewById(R.id.rlvImageList);
        SignTestSupport.waitFor("sign images", () -> images.getChildCount() == 2);

        // Tapping the second image passes both paths as full URLs, each prefixed with the file
        // host. The viewer then starts at position 2 of 2.
        images.getChildAt(1).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(List.of("https://files.example/a.jpg", "https://files.example/b.jpg"),
                opened.getStringArrayListExtra("images"));
        Activity big = Robolectric.buildActivity(ReadBigImageActivity.class, opened).setup().get();
        assertEquals("2/2", text(big, R.id.tvReadPosition));
    }

    /** A ModifyEditText: its first child is the text, its second the 修改/确定 button. */
    private static void modify(Activity activity, int id, String value) {
        // The button toggles: the first click opens the text for editing, setText changes it, and
        // the second click saves.
        ViewGroup field = activity.findViewById(id);
        field.getChildAt(1).performClick();
        ((EditText) field.getChildAt(0)).setText(value);
        field.getChildAt(1).performClick();
    }

    @Test
    public void phoneAndTakeCodeChangesReachTheBackendAndTheNewPhoneIsDialled() throws Exception {
        Activity activity = open();

        modify(activity, R.id.etPhoneNumber, "13912345678");
        // The test awaits the saved phone and then the success toast before dialling, so tvCall
        // reads the new number.
        SignTestSupport.waitFor("phone changed", () -> "13912345678".equals(field(support, "recipientPhone")));
        SignTestSupport.waitFor("修改成功", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.tvCall).performClick(); // 拨打电话 dials the changed number
        // The dial intent's data is the tel: URI of the changed phone.
        assertEquals("tel:13912345678", shadowOf(activity).getNextStartedActivity().getDataString());
        modify(activity, R.id.etTakeCode, "5-1-808");
        SignTestSupport.waitFor("take code changed", () -> "5-1-808".equals(field(support, "takeCode")));
    }

    /**
     * Reads one field of the saved YT500 order as a string. A missing order or field, or an
     * IOException, yields null, so waitFor simply polls again.
     */
    private static String field(SignTestSupport support, String name) {
        try {
            JsonObject order = support.order("YT500");
            return order != null && order.has(name) ? order.get(name).getAsString() : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Test
    public void callingAMalformedNumberShowsTheCodesMessage() {
        Activity activity = open();

        // The seeded phone 123 fails the number check.
        activity.findViewById(R.id.tvCall).performClick();

        assertEquals("收件人号码有误，请确认", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSpecialCardParcelIsReturnedAfterTheCustomerCallPrompt() throws Exception {
        // This is an exception parcel with the special card tag, so 退回 first asks whether the
        // customer was called.
        support.saveOrder(Map.of("orderId", "O5", "sendOrderState", 60, "specialMonthCardTag", "1"));
        Activity activity = open();

        activity.findViewById(R.id.tvAbnormalReturn).performClick(); // 退回
        // Two dialogs come in turn, the call prompt and then the return confirmation, and each is
        // taken as the latest one shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm).performClick(); // 是: customer called
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm).performClick(); // 已退回

        // A return shows as type 12, with statusId 8.
        SignTestSupport.waitFor("returned", () -> SignTestSupport.typeOf(support, "YT500") == 12);
        assertEquals("8", field(support, "statusId"));
        SignTestSupport.waitFor("screen closed", activity::isFinishing);
    }

    @Test
    public void handOverGivesTheParcelToTheChosenClerk() throws Exception {
        // One canned member, so the clerk list has a single row.
        support.backend.put("usersystem/wx/sendOrder/queryNetworkMember", "{\"memberId\":\"M3\",\"memberName\":\"李四\"}");
        Activity activity = open();

        activity.findViewById(R.id.tvTransfer).performClick(); // 移交订单
        // The list is looked up on each poll, since the dialog appears only after the member call.
        SignTestSupport.waitFor("clerks", () -> shownList(R.id.lvItems) != null && shownList(R.id.lvItems).getChildCount() == 1);
        ViewGroup clerks = shownList(R.id.lvItems);
        assertEquals("李四", ((TextView) clerks.getChildAt(0).findViewById(R.id.tvMessage)).getText().toString());
        clerks.getChildAt(0).performClick();
        ((View) clerks.getParent()).findViewById(R.id.tvConfirm).performClick();

        // Handing over writes the member's id and name into dispatcherId and dispatcherName.
        SignTestSupport.waitFor("handed over", () -> "M3".equals(field(support, "dispatcherId")));
        assertEquals("李四", field(support, "dispatcherName"));
        SignTestSupport.waitFor("screen closed", activity::isFinishing);
    }

    @Test
    public void aChosenCourierIsBoundToTheOrder() throws Exception {
        // One canned courier. Its id is checked at the backend after binding, and its name on
        // screen.
        support.backend.put("send-order/expressman/worker/queryExpressman", "{\"expressManId\":\"E7\",\"name\":\"王五\",\"phone\":\"13800000007\",\"expressIcon\":\"/yt.png\"}");
        Activity activity = open();

        activity.findViewById(R.id.tvBindExpressMan).performClick(); // 绑定快递员
        SignTestSupport.waitFor("couriers", () -> shownList(R.id.rlvItemList) != null && shownList(R.id.rlvItemList).getChildCount() == 1);
        ViewGroup couriers = shownList(R.id.rlvItemList);
        couriers.getChildAt(0).performClick();
        // The confirm is the title of the bottom bar, the third child of the dialog's root.
        ((ViewGroup) couriers.getParent()).getChildAt(2).findViewById(R.id.tvTitle).performClick();

        // Binding saves expressManId. The detail then loads again and shows the courier's name.
        SignTestSupport.waitFor("courier bound", () -> "E7".equals(field(support, "expressManId")));
        // The detail loads again with the courier's name.
        TextView courier = ((OrderDetailBindingBase) AppTestSupport.field(activity, SendDetailActivity.class, "binding")).wantedCodeStateText;
        SignTestSupport.waitFor("the courier shown", () -> "快递员：王五".contentEquals(courier.getText()));
    }

    @Test
    public void collectingAWphExchangeParcelOpensTheCollectPageWithItsCollectOrder() throws Exception {
        // wphFlag 1 turns the sign button into 揽收, and incomeOrderId is the collect order passed
        // on.
        support.saveOrder(Map.of("orderId", "O5", "wphFlag", "1", "incomeOrderId", "C9"));
        Activity activity = open();

        activity.findViewById(R.id.rlSignView).performClick(); // 揽收
        // After 去收件 the screen finishes. The last event sent through the uni-app SDK then names
        // the collect success page and carries both order ids and the collect flag as JSON.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm).performClick(); // 去收件

        SignTestSupport.waitFor("screen closed", activity::isFinishing);
        List<DCUniMPSDK.Event> events = DCUniMPSDK.getInstance().getSentEvents();
        DCUniMPSDK.Event last = events.get(events.size() - 1);
        assertEquals("goCollectSuccessPage", last.name);
        assertEquals("{\"dispatchOrderId\":\"O5\",\"collectOrderId\":\"C9\",\"isWphCollect\":true}", last.data);
    }

    /** The list (of the given id) of the dialog on show, or null. */
    private static ViewGroup shownList(int id) {
        // The same search as reasonList, for any list id.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }
}
