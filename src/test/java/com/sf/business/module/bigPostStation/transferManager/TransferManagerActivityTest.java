/*
 * Exercises the transfer manager screen. setUp seeds two orders in state 3 and one in state 11,
 * opens the activity with null intoData and intoType, and waits until the starting tab lists two
 * items. Tests switch tabs through the tab binding, or call the presenter's onBatchMode,
 * onBatchOperation and onSelectItem the way the screen's widgets would, then accept any dialog
 * with btnAutoConfirm. Afterwards they poll the backend's order fields for the new sendOrderState
 * or station.
 */
package com.sf.business.module.bigPostStation.transferManager;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.sf.api.bean.NetworkInfoBean;
import com.sf.business.module.bigPostStation.BigStationTestSupport;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.DispatchListBindingBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * TransferManagerActivity as gotoNativePage "TransferManagerActivity" opens it, against the
 * backend stand-in. A station user (not a transfer user) gets the tabs 退回小哥, 到件, 预入仓 and
 * 接驳中, and starts on 预入仓.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferManagerActivityTest {
    private BigStationTestSupport support;
    private TransferManagerActivity activity;
    private DispatchListBindingBase binding;
    private TransferManagerPresenter presenter;

    @Before
    public void setUp() throws Exception {
        support = new BigStationTestSupport();
        support.saveBigOrder("T1", "SF3000000001", 3);
        support.saveBigOrder("T2", "SF3000000002", 3);
        support.saveBigOrder("T3", "SF3000000003", 11);
        Intent intent = new Intent(support.app, TransferManagerActivity.class);
        intent.putExtra("intoData", (String) null);
        intent.putExtra("intoType", (String) null);
        activity = Robolectric.buildActivity(TransferManagerActivity.class, intent).setup().get();
        binding = BigStationTestSupport.field(activity, TransferManagerActivity.class, "binding");
        presenter = BigStationTestSupport.presenter(activity);
        // Two items match T1 and T2, the state-3 orders. T3 shows up only under 到件.
        BigStationTestSupport.waitFor("预入仓 listed", () -> items().size() == 2);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * This list holds the current tab's items, so it changes when another tab is picked.
     */
    private List<DalsaVioUiData> items() {
        return presenter.getModel().getDalsaVioList();
    }

    @Test
    public void eachTabListsItsStatusAndCount() {
        // The 到件 tab sits in the selfPickup slot and counts 1 order, while lockerCount shows the 2
        // state-3 orders.
        assertEquals("到件", binding.dispatchTabBinding.selfPickupTitle.getText().toString());
        BigStationTestSupport.waitFor("the counts", () -> "1".contentEquals(binding.dispatchTabBinding.selfPickupCount.getText())
                && "2".contentEquals(binding.dispatchTabBinding.lockerCount.getText()));

        binding.dispatchTabBinding.selfPickupItem.performClick(); // 到件

        BigStationTestSupport.waitFor("到件 listed", () -> items().size() == 1
                && "T3".equals(items().get(0).orderId));
    }

    @Test
    public void aBatchReturnSendsTheOrdersBack() {
        // Batch mode comes first, and each 选择 adds one row to the selection.
        presenter.onBatchMode(true);
        presenter.onBatchOperation("选择", items().get(0));
        presenter.onBatchOperation("选择", items().get(1));

        presenter.onBatchOperation("批量退回小哥", null);
        // After this confirmation, sendOrderState becomes "6" for both T1 and T2.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm).performClick();

        BigStationTestSupport.waitFor("sent back", () -> "6".equals(support.bigOrderField("T1", "sendOrderState"))
                && "6".equals(support.bigOrderField("T2", "sendOrderState")));
    }

    @Test
    public void aTapOnARowsReturnLabelSendsItBack() {
        String orderId = items().get(0).orderId;
        // laidOutRow gives a measured row, so the tap can hit the tvLeft label inside it.
        View row = BigStationTestSupport.laidOutRow(activity.findViewById(R.id.rvList), 0);

        BigStationTestSupport.tap(row, row.findViewById(R.id.tvLeft)); // 退回小哥, not the card's 详情
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm).performClick();

        BigStationTestSupport.waitFor("sent back", () -> "6".equals(support.bigOrderField(orderId, "sendOrderState")));
    }

    @Test
    public void arrivedOrdersArePreEnteredIntoASmallStation() {
        binding.dispatchTabBinding.selfPickupItem.performClick(); // 到件
        BigStationTestSupport.waitFor("到件 listed", () -> items().size() == 1);
        // The single 到件 order is selected before 批量预入仓, which opens a station-list dialog.
        presenter.onBatchMode(true);
        presenter.onBatchOperation("选择", items().get(0));
        presenter.onBatchOperation("批量预入仓", null);
        BigStationTestSupport.waitFor("station list", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // The stand-in serves no small stations; the dialog hands its choice on like this.
        NetworkInfoBean station = new NetworkInfoBean();
        station.networkId = "S2";
        station.networkName = "小驿站二";
        // onSelectItem gets the operation name, the chosen station and the order ids, here just
        // T3.
        presenter.onSelectItem("批量预入仓", station, new String[]{"T3"});

        // Pre-entry sets T3's sendOrderState to "3" and stores the station id S2 as its
        // smallNetworkId.
        BigStationTestSupport.waitFor("pre-entered", () -> "3".equals(support.bigOrderField("T3", "sendOrderState")));
        assertEquals("S2", support.bigOrderField("T3", "smallNetworkId"));
    }

    @Test
    public void anSmsNoticeIsSentForARow() {
        DalsaVioUiData row = items().get(0);

        // 发送短信 acts on one row without batch mode, and it asks for confirmation first.
        presenter.onBatchOperation("发送短信", row);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm).performClick();

        BigStationTestSupport.waitFor("sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row taken from the list is updated in place: its smsNoticeStatus becomes 4.
        assertEquals(4, row.smsNoticeStatus);
    }

    @Test
    public void aBatchHandoverWithNothingSelectedAsksForASelection() {
        presenter.onBatchMode(true);

        presenter.onBatchOperation("批量交接", null);

        // With batch mode on and nothing selected, the toast is there at once, so no wait is
        // needed.
        assertEquals("请先选择数据", ShadowToast.getTextOfLatestToast());
    }
}
