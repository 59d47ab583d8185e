/*
 * Covers the waiting-for-warehouse screen. setUp seeds two orders in state 4 and one in state 3,
 * assigns small station N3 to the two state-4 orders through updateSendOrder, then opens the
 * activity and waits until it lists two items. Tests return one row through its tvLeft label, or
 * hand over a batch selected through the presenter's setBatchMode and handleAction, accepting the
 * confirmation dialog each time. They then read sendOrderState and handoverNetworkId back from the
 * backend.
 */
package com.sf.business.module.bigPostStation.waitWarehouse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.sf.business.module.bigPostStation.BigStationTestSupport;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * WaitWarehouseActivity as gotoNativePage "WaitWarehouseActivity" opens it, against the backend
 * stand-in: the orders being connected (state 4).
 */
@RunWith(RobolectricTestRunner.class)
public class WaitWarehouseActivityTest {
    private BigStationTestSupport support;
    private WaitWarehouseActivity activity;
    private WaitWarehousePresenter presenter;

    @Before
    public void setUp() throws Exception {
        support = new BigStationTestSupport();
        support.saveBigOrder("W1", "SF2000000001", 4);
        support.saveBigOrder("W2", "SF2000000002", 4);
        // W3 in state 3 is seeded so that the list of two can be seen to leave it out.
        support.saveBigOrder("W3", "SF2000000003", 3);
        for (String id : new String[]{"W1", "W2"}) {
            // The small station set here later becomes the handover network, which the batch
            // handover test checks.
            support.call("POST", "big-send-order/wx/sendorder/big/updateSendOrder",
                    Map.of("orderId", id, "smallNetworkId", "N3", "smallNetworkName", "小驿站三"));
        }
        Intent intent = new Intent(support.app, WaitWarehouseActivity.class);
        intent.putExtra("intoData", (String) null);
        intent.putExtra("intoType", (String) null);
        activity = Robolectric.buildActivity(WaitWarehouseActivity.class, intent).setup().get();
        presenter = BigStationTestSupport.presenter(activity);
        BigStationTestSupport.waitFor("waiting orders listed", () -> items().size() == 2);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private List<DalsaVioUiData> items() {
        // getModel is cast to WaitWarehouseModel to reach getItems.
        return ((WaitWarehouseModel) presenter.getModel()).getItems();
    }

    /**
     * Accepts the confirmation dialog that the last action opened.
     */
    private void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm).performClick();
    }

    @Test
    public void oneOrderIsReturnedToTheWarehouse() {
        // Row 0 is taken to be W1, whose state the test then checks.
        View row = BigStationTestSupport.laidOutRow(activity.findViewById(R.id.rvList), 0);
        BigStationTestSupport.tap(row, row.findViewById(R.id.tvLeft)); // 退回仓库, not the card's 详情
        confirm();

        // Returning W1 sets its state to "6", and after the reload only one order is listed.
        BigStationTestSupport.waitFor("returned", () -> "6".equals(support.bigOrderField("W1", "sendOrderState")));
        BigStationTestSupport.waitFor("list reloaded", () -> items().size() == 1);
    }

    @Test
    public void selectedOrdersAreHandedOverInABatch() {
        presenter.setBatchMode(true);
        presenter.handleAction("选择", items().get(0));
        presenter.handleAction("选择", items().get(1));
        presenter.handleAction("批量交接", null);
        confirm();

        BigStationTestSupport.waitFor("handed over", () -> "5".equals(support.bigOrderField("W1", "sendOrderState"))
                && "5".equals(support.bigOrderField("W2", "sendOrderState")));
        // handoverNetworkId takes the N3 that setUp stored as smallNetworkId.
        assertEquals("N3", support.bigOrderField("W2", "handoverNetworkId"));
    }

    @Test
    public void aBatchWithNothingSelectedAsksForASelection() {
        presenter.setBatchMode(true);

        presenter.handleAction("批量交接", null);

        assertEquals("请先选择数据", ShadowToast.getTextOfLatestToast());
        // W1 stays in state "4", so the refused batch sent nothing.
        assertEquals("4", support.bigOrderField("W1", "sendOrderState"));
    }
}
