/*
 * Robolectric tests that drive the queuing pick-up list screen against the backend kept by
 * SignTestSupport. setUp stores two waiting orders, YT201 and ZT302, and each test then calls
 * open(n), which reads the screen's private binding by reflection and idles the main looper until
 * the list holds exactly n rows. rows() and row() read the adapter's content count and a laid-out
 * row's data binding, so both need open to have run first. The tests cover filtering as text is
 * typed, server search through the 搜索 button, signing one parcel or all of them, calling, and
 * paging while a server search is in effect.
 */
package com.sf.business.module.dispatch.queuingPickUpList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sf.business.module.AppTestSupport;
import com.sf.business.module.sign.SignTestSupport;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.CompanyDetailBinding;
import com.sf.mylibrary.binding.QueuingPickUpListBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.adapter.DalsaVioAdapter2;

/**
 * QueuingPickUpListActivity as gotoNativePage "QueuingPickUpListActivity" opens it, against the
 * backend stand-in's queue of parcels.
 */
@RunWith(RobolectricTestRunner.class)
public class QueuingPickUpListActivityTest {
    /**
     * Built fresh for each test and stopped in tearDown, so orders saved in one test never reach
     * another.
     */
    private SignTestSupport support;
    /**
     * Null until open assigns it; rows() and row() dereference it.
     */
    private QueuingPickUpListBinding binding;

    @Before
    public void setUp() throws Exception {
        support = new SignTestSupport();
        // Both orders share the express name and state and differ only in the mail number, which
        // is what the search tests match on.
        save("Q1", "YT201", null);
        save("Q2", "ZT302", null);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * A null specialMonthCardTag leaves the key out entirely, giving an ordinary order;
     * signingAllIsRefusedWhileASpecialParcelIsListed passes "1" to list a special one.
     */
    private void save(String orderId, String mailno, String specialMonthCardTag) throws Exception {
        Map<String, Object> order = new HashMap<>();
        order.put("orderId", orderId);
        order.put("mailno", mailno);
        order.put("expressName", "圆通速递");
        order.put("sendOrderState", 20);
        if (specialMonthCardTag != null) {
            order.put("specialMonthCardTag", specialMonthCardTag);
        }
        support.saveOrder(order);
    }

    /**
     * Waits for exactly rows rows, not at least, so a first page holding more or fewer than
     * expected keeps the wait polling until it gives up.
     */
    private void open(int rows) throws Exception {
        Intent intent = new Intent(support.app, QueuingPickUpListActivity.class);
        intent.putExtra("intoData", "");
        QueuingPickUpListActivity activity = Robolectric.buildActivity(QueuingPickUpListActivity.class, intent).setup().get();
        // Reading the private field ties the test to the activity's field name "binding"; renaming
        // it makes getDeclaredField throw.
        Field field = QueuingPickUpListActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        binding = (QueuingPickUpListBinding) field.get(activity);
        // The first load comes through the refresh layout's animated autoRefresh.
        SignTestSupport.waitFor("queue loaded", () -> {
            // Each poll advances the main looper clock by 100 ms, so the refresh animation and the
            // load it starts can run; without it the lambda would keep seeing zero rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rows() == rows;
        });
    }

    private int rows() {
        RecyclerView.Adapter<?> adapter = binding.listBinding.recyclerView.getAdapter();
        // Before the first load the adapter is null and the count is 0; otherwise it uses
        // getContentCount of DalsaVioAdapter2, not getItemCount.
        return adapter == null ? 0 : ((DalsaVioAdapter2) adapter).getContentCount();
    }

    private CompanyDetailBinding row(int position) {
        // The row is laid out first so that it has a view and binding; tvNote holds the row's mail
        // number, as the asserts below rely on.
        return DataBindingUtil.getBinding(AppTestSupport.laidOutRow(binding.listBinding.recyclerView, position));
    }

    @Test
    public void theQueueIsListedAndSearched() throws Exception {
        open(2);

        ((EditText) binding.searchInputView.findViewById(R.id.etInput)).setText("ZT3");

        // Asserted with no wait, so typing filters the rows already loaded: of YT201 and ZT302,
        // only ZT302 contains "ZT3".
        assertEquals(1, rows());
        assertEquals("ZT302", row(0).tvNote.getText().toString());

        AppTestSupport.tap(binding.getRoot(), binding.searchInputView.findViewById(R.id.ivClose)); // the clear icon
        // Clearing the text brings back both loaded rows.
        assertEquals(2, rows());
    }

    @Test
    public void theSearchButtonAsksTheServerForAParcelNotYetListed() throws Exception {
        open(2);
        assertFalse(binding.contentBinding.tvCancel.isShown()); // the bar's one button is 全部签收
        save("Q9", "YT209", null); // put in the queue after the list loaded
        ((EditText) binding.searchInputView.findViewById(R.id.etInput)).setText("YT209");
        // YT209 was saved after the list loaded, so filtering the loaded rows finds nothing.
        assertEquals(0, rows());

        AppTestSupport.tap(binding.getRoot(), binding.searchInputView.findViewById(R.id.tvSearch)); // 搜索

        // The 搜索 tap goes to the server and answers asynchronously, hence the wait for the single
        // row.
        SignTestSupport.waitFor("the server's answer", () -> rows() == 1);
        assertEquals("YT209", row(0).tvNote.getText().toString());
    }

    @Test
    public void theSearchButtonFindsAParcelByPhoneOrTakeCodeAndNoneForAnUnknownValue() throws Exception {
        open(2);
        Map<String, Object> order = new HashMap<>();
        order.put("orderId", "Q8");
        order.put("mailno", "YT208");
        order.put("phone", "13800138000");
        order.put("takeCode", "B2-3-1007");
        order.put("sendOrderState", 20);
        // Saved after the list loaded and with a phone and take code, so only a server search can
        // return it.
        support.saveOrder(order);

        for (String value : new String[]{"38000", "B2-3-1"}) { // inside the phone, the take code's start
            search(value);
            assertEquals(1, rows());
            assertEquals("YT208", row(0).tvNote.getText().toString());
        }
        // A value matching no order empties the list rather than leaving the previous result
        // showing.
        search("YT999");
        assertEquals(0, rows());
    }

    /** Types value and taps 搜索, which asks the server; returns once its answer is shown. */
    private void search(String value) {
        ((EditText) binding.searchInputView.findViewById(R.id.etInput)).setText(value);
        // The tap goes through the root view, so the touch reaches tvSearch the way a finger
        // would.
        AppTestSupport.tap(binding.getRoot(), binding.searchInputView.findViewById(R.id.tvSearch));
        // Captured straight after the tap, while it is the newest dialog; waiting on this instance
        // means a later dialog cannot stand in for it.
        Dialog loading = ShadowDialog.getLatestDialog(); // 查询中...
        SignTestSupport.waitFor("the server's answer to " + value, () -> !loading.isShowing());
    }

    @Test
    public void oneParcelIsSigned() throws Exception {
        open(2);

        // The row's 签收 control opens a confirmation dialog, and btnAutoConfirm sends the sign
        // request.
        row(0).tvStatus.performClick(); // 签收
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm).performClick();

        // Waits until the backend's type for YT201 reaches 4, the value it reaches once signed.
        SignTestSupport.waitFor("signed", () -> SignTestSupport.typeOf(support, "YT201") == 4);
        // The queue reloads with the parcel still waiting only.
        SignTestSupport.waitFor("queue reloaded", () -> rows() == 1);
        assertEquals("ZT302", row(0).tvNote.getText().toString());
    }

    @Test
    public void signingAllIsRefusedWhileASpecialParcelIsListed() throws Exception {
        // The tag marks YT203 as special; with it the queue holds three rows.
        save("Q3", "YT203", "1");
        open(3);

        binding.contentBinding.tvConfirm.performClick(); // 全部签收

        String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAutoMessage)).getText().toString();
        assertTrue(shown, shown.contains("特殊件") && shown.contains("请单独签收"));
        // YT201 stays at -1, unlike the 4 it reaches once signed, so no sign went out for the
        // ordinary parcels either.
        assertEquals(-1, SignTestSupport.typeOf(support, "YT201"));
    }

    @Test
    public void callingAParcelWithoutANumberShowsTheCodesMessage() throws Exception {
        open(2);

        CompanyDetailBinding row = row(0);
        // Orders made by save carry no phone, so the call control shows the toast instead of
        // dialing.
        AppTestSupport.tap(row.getRoot(), row.rlOperationView); // 拨打电话

        SignTestSupport.waitFor("message", () -> "收件人号码有误，请确认".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loadingMoreAfterAServerSearchKeepsTheSearch() throws Exception {
        // %02d pads the index, giving SF10000 through SF10020: 21 orders matching "SF100".
        for (int i = 0; i < 21; i++) {
            save("S" + i, String.format("SF100%02d", i), null);
        }
        // Two ZT orders that "SF100" must not match, even when they fall on a later page.
        save("Q3", "ZT303", null);
        save("Q4", "ZT304", null);
        // 25 orders are waiting in all, yet the first load is expected to show 20 rows.
        open(20);
        search("SF100");
        // The search matches 21 orders, and its first page shows 20 of them.
        assertEquals(20, rows());

        // The screen's listener on its refresh layout, as a pull up at the list's end calls it.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnRefreshLoadMoreListener) listener.get(binding.listBinding.refreshLayout)).onLoadMore(binding.listBinding.refreshLayout);
        SignTestSupport.waitFor("the next page", () -> rows() > 20);

        // Exactly 21: the next page added the one SF100 order still missing, and none of Q1, Q2,
        // ZT303 or ZT304.
        assertEquals(21, rows());
        for (int i = 0; i < 21; i++) {
            // Scrolling first makes row i a laid-out view, which row(i) needs before reading its
            // binding.
            binding.listBinding.recyclerView.scrollToPosition(i);
            assertTrue(row(i).tvNote.getText().toString().startsWith("SF100"));
        }
    }
}
