/*
 * Robolectric tests for the older stock-taking screen against the backend kept by
 * WarehouseTestSupport. setUp makes the inventory check list answer with three parcels and starts
 * the screen with intoData "N1". Tests scan waybills and check the counted and remaining labels,
 * refuse a repeated scan, and open the list of uncounted parcels, where a row's call control dials
 * the receiver. tearDown ends the activity's lifecycle before stopping the support.
 */
package com.sf.business.module.dispatch.stockTaking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.dispatch.stockTaking.noStockList.NoStockListActivity_old;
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


/**
 * Stock taking, opened as gotoNativePage("StockTakingActivity", data) opens it, and the list of
 * parcels not yet counted that it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTakingActivityOldTest {
    private WarehouseTestSupport support;
    /**
     * Kept so tearDown can pause, stop and destroy the same activity the test used.
     */
    private ActivityController<StockTakingActivity_old> controller;

    @Before
    public void setUp() throws Exception {
        support = new WarehouseTestSupport();
        // The station's three parcels in stock, ordinary ones (no specialMonthCard).
        support.backend.put("send-order/wx/sendorder/inventoryCheckList", "[{\"mailno\":\"SF1234567890123\"},"
                + "{\"mailno\":\"SF0000000000001\",\"tel\":\"13800138000\"},{\"mailno\":\"SF0000000000002\",\"tel\":\"13800138001\"}]");
        Intent intent = new Intent(support.app, StockTakingActivity_old.class);
        intent.putExtra("intoData", "N1");
        controller = Robolectric.buildActivity(StockTakingActivity_old.class, intent).setup();
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        support.stop();
    }

    @Test
    public void scannedParcelIsCounted() {
        CustomItemView counted = controller.get().findViewById(R.id.civAlreadyStockNumber);
        CustomItemView remaining = controller.get().findViewById(R.id.civNoStockNumber);
        // The initial counts come in asynchronously; waiting for them first means the asserts
        // below see the scan's effect, not the first load.
        WarehouseTestSupport.waitFor("the counts", () -> "剩余 3 件".equals(remaining.getText()));
        support.scan("SF1234567890123");
        WarehouseTestSupport.waitFor("盘点成功", () -> "盘点成功".equals(WarehouseTestSupport.lastToast()));
        // One scanned parcel makes 共 1 件 and leaves 3 - 1 = 2 remaining.
        assertEquals("共 1 件", counted.getText());
        assertEquals("剩余 2 件", remaining.getText());
    }

    @Test
    public void aParcelCountedTwiceIsRefused() {
        support.scan("SF1234567890123");
        WarehouseTestSupport.waitFor("盘点成功", () -> "盘点成功".equals(WarehouseTestSupport.lastToast()));
        support.scan("SF1234567890123");
        // Asserted right after the scan with no wait, so the repeated number is refused by the
        // screen itself, without a round trip.
        assertEquals("该单号已盘点，请勿重复扫描", WarehouseTestSupport.lastToast());
    }

    @Test
    public void parcelsNotYetCountedAreListed() throws Exception {
        support.scan("SF1234567890123");
        WarehouseTestSupport.waitFor("盘点成功", () -> "盘点成功".equals(WarehouseTestSupport.lastToast()));
        Activity stockTaking = controller.get();
        stockTaking.findViewById(R.id.civNoStockNumber).performClick();
        // Robolectric records the started intent but does not launch it, so the test builds the
        // list activity from that intent itself.
        Intent next = shadowOf(stockTaking).getNextStartedActivity();
        assertEquals(NoStockListActivity_old.class.getName(), next.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(NoStockListActivity_old.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvList);
        // Waits for at least two rows, then the next line requires exactly three.
        WarehouseTestSupport.waitFor("the uncounted parcels", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        // The two parcels not yet counted and the list's closing row.
        assertEquals(3, rows.getAdapter().getItemCount());

        // The receiver's number, as queryPhone answers it, then the row's call control tapped.
        support.backend.put("send-order/wx/sendorder/inventoryCheckList", "{\"mailno\":\"SF0000000000001\",\"phone\":\"13800138000\"}");
        // Row 0 is laid out so its tvCall control exists and can be tapped.
        View row = WarehouseTestSupport.laidOutRow(rows, 0);
        WarehouseTestSupport.tap(row, row.findViewById(R.id.tvCall));
        // peekNextStartedActivity only looks, leaving the intent for getNextStartedActivity to
        // take on the next line.
        WarehouseTestSupport.waitFor("the dial", () -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals("tel:13800138000", shadowOf(list).getNextStartedActivity().getDataString());
    }
}
