/*
 * Opens ReturnWarehouseActivity with null intoData and intoType over three seeded orders. B1 and
 * B3 are in state 6 with networks N1 and N5, and B2 is in state 3. rows reads the list's content
 * count and gives -1 until an adapter is set. The tests check the first list, then run queries
 * through the presenter's onQuery as the filter would send them and wait for the rows to follow.
 * The last test shows the network filter twice and checks that its rows keep the order the backend
 * serves.
 */
package com.sf.business.module.bigPostStation.returnWarehouse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.business.module.bigPostStation.BigStationTestSupport;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ReturnNumberBinding;
import com.sf.mylibrary.binding.TransferRightSelectBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.adapter.DalsaVioAdapter;
import app.dialog.TransferRightSelectDialog;

/**
 * ReturnWarehouseActivity as gotoNativePage "ReturnWarehouseActivity" opens it, against the
 * backend stand-in: the orders sent back (state 6) in the last seven days.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnWarehouseActivityTest {
    private BigStationTestSupport support;
    private ReturnWarehouseActivity activity;
    private ReturnNumberBinding binding;

    @Before
    public void setUp() throws Exception {
        support = new BigStationTestSupport();
        support.saveBigOrder("B1", "SF1000000001", 6);
        support.saveBigOrder("B2", "SF1000000002", 3);
        support.saveBigOrder("B3", "SF1000000003", 6);
        // Giving the two returned orders different networks lets a filter by N5 match only B3.
        support.call("POST", "big-send-order/wx/sendorder/big/updateSendOrder", Map.of("orderId", "B1", "networkId", "N1"));
        support.call("POST", "big-send-order/wx/sendorder/big/updateSendOrder", Map.of("orderId", "B3", "networkId", "N5"));
        Intent intent = new Intent(support.app, ReturnWarehouseActivity.class);
        // The cast picks the putExtra(String, String) overload; a bare null matches several
        // overloads and does not compile.
        intent.putExtra("intoData", (String) null);
        intent.putExtra("intoType", (String) null);
        // setup runs the activity through create, start and resume, so the first list request is
        // sent before any test waits.
        activity = Robolectric.buildActivity(ReturnWarehouseActivity.class, intent).setup().get();
        binding = BigStationTestSupport.field(activity, ReturnWarehouseActivity.class, "binding");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * -1 tells a list that has no adapter yet apart from one that loaded with no rows.
     */
    private int rows() {
        DalsaVioAdapter adapter = (DalsaVioAdapter) binding.titleLayout.recyclerView.getAdapter();
        return adapter == null ? -1 : adapter.getContentCount();
    }

    private static NetworkInfoBean network(String id) {
        NetworkInfoBean network = new NetworkInfoBean();
        network.networkId = id;
        return network;
    }

    @Test
    public void returnsAreListedWithTheirCount() {
        // Only B1 and B3 are in state 6, so two rows; the count text must show the same 2.
        BigStationTestSupport.waitFor("returns listed", () -> rows() == 2
                && "共退回2次".equals(binding.returnNumberView.getText().toString()));
        assertEquals(View.GONE, binding.titleLayout.emptyView.getVisibility());
    }

    @Test
    public void theFilterNarrowsTheList() {
        BigStationTestSupport.waitFor("returns listed", () -> rows() == 2);
        QuerySendOrder query = new QuerySendOrder();
        // State 6 and a page size of 20, as the filter's query carries them; network N5 matches
        // only B3.
        query.sendOrderState = 6;
        query.pageSize = 20;
        query.networkInfo = network("N5");

        ((ReturnWarehousePresenter) BigStationTestSupport.presenter(activity)).onQuery(query);

        BigStationTestSupport.waitFor("filtered", () -> rows() == 1);
    }

    @Test
    public void aFilterMatchingNothingShowsTheEmptyView() {
        BigStationTestSupport.waitFor("returns listed", () -> rows() == 2);
        QuerySendOrder query = new QuerySendOrder();
        query.sendOrderState = 6;
        // N9 is on no order, so the query returns nothing; pageSize is left unset here.
        query.networkInfo = network("N9");

        ((ReturnWarehousePresenter) BigStationTestSupport.presenter(activity)).onQuery(query);

        BigStationTestSupport.waitFor("empty", () -> rows() == 0
                && binding.titleLayout.emptyView.getVisibility() == View.VISIBLE);
        // With no rows, the count text falls to 0 as well.
        assertEquals("共退回0次", binding.returnNumberView.getText().toString());
    }

    @Test
    public void theFilterListsTheNetworksInTheSameOrderEachTimeItOpens() {
        // Seeds three networks for the filter's network request, in a fixed order.
        support.backend.put("big-send-order/wx/sendorder/big/querySmallNetwork", "[{\"id\":\"N1\",\"networkId\":\"N1\",\"networkName\":\"一号站\"},"
                + "{\"id\":\"N2\",\"networkId\":\"N2\",\"networkName\":\"二号站\"},{\"id\":\"N3\",\"networkId\":\"N3\",\"networkName\":\"三号站\"}]");
        BigStationTestSupport.waitFor("returns listed", () -> rows() == 2);
        binding.screenTabView.performClick();
        // The dialog field is only set once the filter has opened, so it is polled instead of read
        // at once.
        BigStationTestSupport.waitFor("filter shown", () -> BigStationTestSupport.field(activity, ReturnWarehouseActivity.class, "orderDialog") != null);
        TransferRightSelectDialog dialog = BigStationTestSupport.field(activity, ReturnWarehouseActivity.class, "orderDialog");
        dialog.dismiss();

        binding.screenTabView.performClick();

        // The rows are read from the dialog object taken on the first opening, so the test expects
        // the second click to show that same instance.
        TransferRightSelectBinding filter = BigStationTestSupport.field(dialog, TransferRightSelectDialog.class, "binding");
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            // laidOutRow lays the list out 4000 pixels tall, so each of the three rows has a view
            // to read.
            names[i] = ((TextView) BigStationTestSupport.laidOutRow(filter.networkRecycler, i).findViewById(R.id.tvText)).getText().toString();
        }
        // After reopening, the names are still in the order served: N1, N2, N3.
        assertEquals("一号站,二号站,三号站", String.join(",", names));
    }
}
