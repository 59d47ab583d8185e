/*
 * Robolectric tests for shelf-based stock taking and its list of uncounted parcels, against the
 * backend kept by WarehouseTestSupport. setUp makes the V2 inventory list answer with two parcels
 * and starts StockTakingActivity from a bare intent with no extras. Tests take uncounted parcels
 * out of stock, count a scanned parcel, ask for a shelf list again after a failed load, and refuse
 * a code that is no waybill or a take-out with nothing selected. Backend effects are read back
 * through querySendOrder on the support's call.
 */
package com.sf.business.module.dispatch.stockTakingNew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sf.business.module.dispatch.stockTakingNew.noStockList.NoStockListActivity;
import com.sf.business.module.enterWarehouse.WarehouseTestSupport;
import com.sf.business.utils.view.CustomItemView;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.adapter.DispatchAdapter;

/**
 * Shelf-based stock taking, started as Android starts a declared activity, and its list of
 * parcels not yet counted.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTakingNewTest {
    private WarehouseTestSupport support;
    private ActivityController<StockTakingActivity> controller;

    @Before
    public void setUp() throws Exception {
        support = new WarehouseTestSupport();
        // The station's parcels in stock.
        support.backend.put("send-order/wx/sendorder/V2/inventoryCheckListV2",
                "[{\"mailno\":\"SF0000000000001\",\"tel\":\"13800138000\"},{\"mailno\":\"SF0000000000002\",\"tel\":\"13800138001\"}]");
        // A bare intent with no intoData, unlike the older screen, which gets "N1".
        controller = Robolectric.buildActivity(StockTakingActivity.class, new Intent(support.app, StockTakingActivity.class)).setup();
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        support.stop();
    }

    @Test
    public void uncountedParcelsAreListedAndTakenOutOfStock() throws Exception {
        Activity stockTaking = controller.get();
        // Clicked without waiting for the counts; the click starts the list activity, and the
        // intent is checked right away.
        stockTaking.findViewById(R.id.civNoStockNumber).performClick();
        Intent next = shadowOf(stockTaking).getNextStartedActivity();
        // The list is opened with intoType "0"; takingOutOfStockWithNothingSelectedIsRefused
        // passes the same value when it builds the intent itself.
        assertEquals("0", next.getStringExtra("intoType"));

        Activity list = Robolectric.buildActivity(NoStockListActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvList);
        WarehouseTestSupport.waitFor("the uncounted parcels", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        // Tapped through the content root, so the touch is dispatched through the view tree to 全选
        // rather than through performClick.
        WarehouseTestSupport.tap(list.findViewById(android.R.id.content), list.findViewById(R.id.tvSelectAll)); // 全选
        list.findViewById(R.id.tvOutOfStock).performClick();
        WarehouseTestSupport.waitFor("出库成功", () -> "出库成功".equals(WarehouseTestSupport.lastToast()));

        // Reads the order back from the backend to check the take-out's effect, not just the
        // toast.
        JsonObject order = support.call("POST", "send-order/wx/sendorder/querySendOrder", Map.of("mailno", "SF0000000000001"))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // The taken-out parcel's type becomes 12.
        assertEquals(12, order.get("type").getAsInt());
    }

    @Test
    public void aScannedParcelInStockIsCounted() throws Exception {
        CustomItemView counted = controller.get().findViewById(R.id.civAlreadyStockNumber);
        CustomItemView remaining = controller.get().findViewById(R.id.civNoStockNumber);
        // Waiting for the initial count first keeps the scan's change apart from the first load.
        WarehouseTestSupport.waitFor("the counts", () -> "剩余 2 件".equals(remaining.getText()));

        support.scan("SF0000000000002");

        WarehouseTestSupport.waitFor("盘点成功", () -> "盘点成功".equals(WarehouseTestSupport.lastToast()));
        // Scanning one of two parcels leaves 2 - 1 = 1 remaining and 1 counted.
        assertEquals("剩余 1 件", remaining.getText());
        assertEquals("共 1 件", counted.getText());
        JsonObject order = support.call("POST", "send-order/wx/sendorder/querySendOrder", Map.of("mailno", "SF0000000000002"))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // The scan is also recorded on the backend: counted becomes 1 for SF0000000000002.
        assertEquals(1, order.get("counted").getAsInt());

        // The parcels not yet counted are the other one alone.
        remaining.performClick();
        Activity list = Robolectric.buildActivity(NoStockListActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvList);
        // Counted through DispatchAdapter's getContentCount; the wait accepts one or more, and the
        // assert then requires exactly one, SF0000000000001.
        WarehouseTestSupport.waitFor("the uncounted parcels", () -> rows.getAdapter() != null
                && ((DispatchAdapter) rows.getAdapter()).getContentCount() >= 1);
        assertEquals(1, ((DispatchAdapter) rows.getAdapter()).getContentCount());
    }

    @Test
    public void aShelfListThatFailedToLoadIsAskedForAgain() throws Exception {
        // One shelf, A1, for the dialog that the second click opens.
        support.backend.put("send-order/wx/sendorder/V2/selectShelfAndUnCheckNumV2", "{\"id\":\"7\",\"shelfId\":[7],\"shelfName\":\"A1\",\"num\":2}");
        CustomItemView shelves = controller.get().findViewById(R.id.civStockTakingRange);
        // Requests go under a "gone/" path where no endpoint answers, so the shelf request fails
        // and the message dialog begins with 接口不存在.
        support.serveFrom(support.backend.baseUrl() + "gone/");
        shelves.performClick();
        WarehouseTestSupport.waitFor("the failure", () -> ShadowDialog.getLatestDialog() != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAutoMessage)).getText().toString().startsWith("接口不存在"));

        // Pointing back at the real base URL, so the second click issues a new request that
        // succeeds.
        support.serveFrom(support.backend.baseUrl());
        shelves.performClick();
        // Waits for a dialog that holds the shelf list, since the failure dialog has no
        // rlvItemList.
        WarehouseTestSupport.waitFor("the shelf dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rlvItemList) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rlvItemList);
        // One row, matching the single shelf the stub returns.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aCodeThatIsNoWaybillIsRefused() {
        support.scan("abc");
        // Asserted with no wait, so "abc" is refused on the spot, without a request.
        assertEquals("请扫描正确的运单号", WarehouseTestSupport.lastToast());
    }

    @Test
    public void takingOutOfStockWithNothingSelectedIsRefused() {
        Intent intent = new Intent(support.app, NoStockListActivity.class);
        // An empty id array, so the list has nothing that could be selected.
        intent.putExtra("intoData", new long[]{});
        intent.putExtra("intoType", "0");
        Activity list = Robolectric.buildActivity(NoStockListActivity.class, intent).setup().get();
        list.findViewById(R.id.tvOutOfStock).performClick();
        // Checked straight after the click, so the refusal needs no server answer.
        assertEquals("请选择订单后在操作", WarehouseTestSupport.lastToast());
    }
}
