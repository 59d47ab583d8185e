/*
 * Each test builds its own BigStationTestSupport in open(). open() can first seed third-party
 * hand-over entries for the given order IDs, then starts ExpressScanHandoverActivity and takes its
 * private binding and its presenter. open() waits until the presenter's model lists as many orders
 * as were seeded, so every test begins after the first load. Tests then act through the presenter
 * or the rows. They check the outcome on the backend's list, in toasts, in the next started
 * activity or in view visibility. tearDown stops the support that open() created.
 */
package com.sf.business.module.expressScanHandover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sf.api.bean.sendOrder.ExpressScanHandoverBean;
import com.sf.business.module.bigPostStation.BigStationTestSupport;
import com.sf.business.module.expressScanHandover.expressScanHandoverDetail.ExpressScanHandoverDetailActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseBatchSelectBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * ExpressScanHandoverActivity as gotoNativePage "ExpressScanHandoverActivity" opens it, against
 * the backend stand-in's third-party hand-over list.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressScanHandoverActivityTest {
    private BigStationTestSupport support;
    private ExpressScanHandoverActivity activity;
    private BaseBatchSelectBinding binding;
    private ExpressScanHandoverPresenter presenter;

    @After
    public void tearDown() {
        support.stop();
    }

    private void open(String... orderIds) throws Exception {
        support = new BigStationTestSupport();
        // With no IDs nothing is seeded, and the wait at the end of open() expects zero orders.
        if (orderIds.length > 0) {
            // Entries are seeded with sendOrderSource 0; the hand-over test later waits for that
            // field to read 3 on the chosen order.
            support.call("POST", "send-order/input/v2/saveThirdPartySendOrderReadyInputBatch",
                    Map.of("orderIds", orderIds, "sendOrderSource", 0, "expressIcon", "sf.png", "expressName", "顺丰速运"));
        }
        activity = Robolectric.buildActivity(ExpressScanHandoverActivity.class,
                new Intent(support.app, ExpressScanHandoverActivity.class)).setup().get();
        // The binding is private to the activity, so it is read by its field name through the
        // helper.
        binding = BigStationTestSupport.field(activity, ExpressScanHandoverActivity.class, "binding");
        presenter = BigStationTestSupport.presenter(activity);
        BigStationTestSupport.waitFor("listed", () -> orders().size() == orderIds.length);
    }

    private List<ExpressScanHandoverBean> orders() {
        // Reads the presenter's model rather than the views, so counts reflect what the presenter
        // loaded.
        return presenter.getModel().getScannedOrders();
    }

    private JsonArray backendList() throws Exception {
        // A single page of 20 is enough, because no test seeds more than two orders.
        return support.list("GET", "send-order/input/v2/selectThirdPartySendOrderReadyInput?pageNum=1&pageSize=20", null);
    }

    @Test
    public void selectedItemsAreHandedOver() throws Exception {
        open("H1", "H2");

        // Selects the second listed order, which the wait below expects to be H2.
        presenter.onItemAction("选择数据", orders().get(1));
        presenter.handoverSelected();

        // Scans the backend's list until H2 is found, and succeeds only once its sendOrderSource
        // is 3. A request that throws counts as not yet.
        BigStationTestSupport.waitFor("handed over", () -> {
            try {
                for (int i = 0; i < backendList().size(); i++) {
                    JsonObject item = backendList().get(i).getAsJsonObject();
                    if ("H2".equals(item.get("orderId").getAsString())) {
                        return item.get("sendOrderSource").getAsInt() == 3;
                    }
                }
            } catch (Exception e) {
                return false;
            }
            // H2 not listed yet, so the wait keeps going.
            return false;
        });
    }

    @Test
    public void selectedItemsAreDeleted() throws Exception {
        open("H1", "H2");
        // Batch mode is turned on first, so the row shows the check box tapped below.
        presenter.toggleBatchMode(true);

        // The row at position 0 is laid out before its check box is tapped, which selects one of
        // the two orders for deletion.
        View row = BigStationTestSupport.laidOutRow(activity.findViewById(R.id.rvList), 0);
        BigStationTestSupport.tap(row, row.findViewById(R.id.ivCheck));
        binding.tvDelete.performClick();

        BigStationTestSupport.waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete the screen reloads, and one order is left both in the model and on the
        // backend.
        BigStationTestSupport.waitFor("reloaded", () -> orders().size() == 1);
        assertEquals(1, backendList().size());
    }

    @Test
    public void anItemOpensItsDetail() throws Exception {
        open("H1");

        presenter.onItemAction("详情", orders().get(0));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpressScanHandoverDetailActivity.class.getName(), next.getComponent().getClassName());
        // The order ID travels as "intoData", which is the extra the detail screen's tests also
        // pass.
        assertEquals("H1", next.getStringExtra("intoData"));
    }

    @Test
    public void anEmptyListShowsTheEmptyViewAndNoBatchMode() throws Exception {
        open();

        // Batch mode is requested on an empty list; the checks expect the batch tab to stay hidden
        // and unselected.
        presenter.toggleBatchMode(true);

        assertEquals(View.VISIBLE, binding.layoutRefreshList.emptyView.getVisibility());
        assertEquals(View.GONE, binding.tvBatchSelectTab.getVisibility());
        assertEquals(false, binding.tvBatchSelectTab.isSelected());
    }
}
