/*
 * Opens ExpressDetailsActivity with an order id in the intoData extra. Each test starts with a
 * fresh backend that setUp seeds with order B1 in state 3 and order B2 in state 4. open builds the
 * screen, reads its private binding and waits until the record list has an adapter, meaning the
 * history has loaded. The tests press the screen's buttons, or call the presenter's onItemSelected
 * with a choice as a dialog would. They then poll the backend's copy of the order until its state
 * or fields change. tearDown stops the backend and drains the main looper, so late answers do not
 * run in the next test.
 */
package com.sf.business.module.bigPostStation.expressDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.business.module.bigPostStation.BigStationTestSupport;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ActivityExpressDetailsBinding;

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
 * ExpressDetailsActivity as gotoNativePage "ExpressDetailsActivity" opens it: the data JSON's
 * orderId as intoData, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressDetailsActivityTest {
    private BigStationTestSupport support;
    private ExpressDetailsActivity activity;
    private ActivityExpressDetailsBinding binding;

    @Before
    public void setUp() throws Exception {
        support = new BigStationTestSupport();
        // The state decides the first action button: state 3 shows the loading label and state 4
        // the hand-over label, as the tests assert.
        support.saveBigOrder("B1", "SF1000000001", 3);
        support.saveBigOrder("B2", "SF1000000002", 4);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private void open(String orderId) {
        Intent intent = new Intent(support.app, ExpressDetailsActivity.class);
        intent.putExtra("intoData", orderId);
        // setup runs the activity through create, start and resume, so the detail request is
        // already sent when it returns.
        activity = Robolectric.buildActivity(ExpressDetailsActivity.class, intent).setup().get();
        binding = BigStationTestSupport.field(activity, ExpressDetailsActivity.class, "binding");
        // The adapter is only set once the history has arrived; waitFor also moves the clock on
        // for delayed starts.
        BigStationTestSupport.waitFor("history loaded", () -> binding.recordList.getAdapter() != null);
    }

    private ExpressDetailsPresenter presenter() {
        return BigStationTestSupport.presenter(activity);
    }

    /**
     * Network N7 with its name, used as the selected station in the hand-over and change tests.
     */
    private static NetworkInfoBean station() {
        NetworkInfoBean network = new NetworkInfoBean();
        network.networkId = "N7";
        network.networkName = "小驿站七";
        return network;
    }

    @Test
    public void theDetailLoadsWithItsHistory() {
        open("B1");

        assertEquals("SF1000000001", binding.waybillText.getText().toString());
        assertEquals("预入仓", binding.statusText.getText().toString());
        assertEquals("装车接驳", binding.operateBar.actionButton1Text.getText().toString());
    }

    @Test
    public void loadingOntoADriverConnectsTheOrder() {
        open("B1");

        binding.operateBar.actionButton1.performClick(); // 装车接驳
        // Waits for the driver dialog to show, which means the button's driver request came back.
        BigStationTestSupport.waitFor("driver list", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // The stand-in serves no drivers; the dialog hands its choice on like this.
        ClerkBean driver = new ClerkBean();
        driver.memberId = "D1";
        driver.memberName = "王师傅";
        // The third argument is the order; the loading choice passes null, as the screen already
        // holds its order.
        presenter().onItemSelected("装车接驳", driver, null);

        // Loading moves the order from state 3 to 4 and records the driver's id, and the page then
        // closes itself.
        BigStationTestSupport.waitFor("connected", () -> "4".equals(support.bigOrderField("B1", "sendOrderState")));
        assertEquals("D1", support.bigOrderField("B1", "connectionPersonId"));
        BigStationTestSupport.waitFor("page closed", () -> activity.isFinishing());
    }

    @Test
    public void sendingBackReturnsTheOrder() {
        open("B1");

        binding.operateBar.actionButton2.performClick(); // 退回小哥
        // The confirm button of the dialog that the send-back button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm).performClick();

        // Sending back sets state 6.
        BigStationTestSupport.waitFor("sent back", () -> "6".equals(support.bigOrderField("B1", "sendOrderState")));
    }

    @Test
    public void handingToASmallStationHandsTheOrderOver() {
        open("B2");
        assertEquals("交给小驿站", binding.operateBar.actionButton1Text.getText().toString());

        presenter().onItemSelected("交给小驿站", station(), null);

        // Hand-over sets state 5 and stores the chosen station as handoverNetworkId.
        BigStationTestSupport.waitFor("handed over", () -> "5".equals(support.bigOrderField("B2", "sendOrderState")));
        assertEquals("N7", support.bigOrderField("B2", "handoverNetworkId"));
    }

    @Test
    public void changingTheStationUpdatesTheOrder() {
        open("B2");
        // Only orderId is filled in; that is all this test passes for the change.
        DalsaVioUiData order = new DalsaVioUiData();
        order.orderId = "B2";

        presenter().onItemSelected("修改站点", station(), order);

        // The backend's smallNetworkId changes first; the screen then shows the new station name.
        BigStationTestSupport.waitFor("station changed", () -> "N7".equals(support.bigOrderField("B2", "smallNetworkId")));
        BigStationTestSupport.waitFor("shown", () -> "小驿站七".equals(binding.networkText.getText().toString()));
    }

    @Test
    public void callingTheReceiverDialsTheBigStationParcelsNumber() {
        open("B2");

        binding.contactTaButton.performClick(); // 联系TA

        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // finds it.
        BigStationTestSupport.waitFor("dialled", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // The number dialled is the phone that saveBigOrder stores on every order.
        assertEquals("tel:13800138000", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void callingAWrongReceiverNumberSaysSo() throws Exception {
        // Replaces B1's phone with a five-digit number before the page opens, so the detail loads
        // with it.
        support.call("POST", "send-order/order/sendorder/saveSendOrderInput", Map.of("orderId", "B1", "phone", "12345"));
        open("B1");

        binding.contactTaButton.performClick(); // 联系TA

        BigStationTestSupport.waitFor("message", () -> "收件人号码有误，请确认".equals(ShadowToast.getTextOfLatestToast()));
        // After the message the page still holds its loaded history.
        assertNotNull(binding.recordList.getAdapter());
    }
}
