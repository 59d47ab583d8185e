/*
 * Reaches the fee-details screen the way a user does. setUp serves the withdraw switch, one
 * courier and three fees (C1 today, C1 yesterday, C2 today), opens CollectionFeeActivity, taps the
 * courier's row, and builds the details activity from the intent that row starts. Tests change the
 * date filter through the select dialog, or take the SmartRefreshLayout's listener by reflection
 * to refresh and load pages of a 45-fee list. Adapter counts are checked minus one, because the
 * list carries one more item after the fees, the footer holding tvNoMoreData.
 */
package com.sf.business.module.collectionFee.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.collectionFee.CollectionFeeActivity;
import com.sf.business.module.collectionFee.FeeTestSupport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.DateUtils;

import java.lang.reflect.Field;

/**
 * CollectionFeeDetailsActivity as a courier's row on CollectionFeeActivity opens it, for a station
 * whose withdraw switch is on (the list then starts at today). The stand-in filters by equal
 * fields, so each seeded fee carries the one day it belongs to as beginTime and endTime.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionFeeDetailsActivityTest {
    private FeeTestSupport support;
    private CollectionFeeDetailsActivity activity;
    private RecyclerView list;

    private static String fee(String courier, String mailNo, String day) {
        // Builds one fee JSON object with commission 5 and a creation time of 10:00 on the given
        // day.
        return "{\"courierUserId\":\"" + courier + "\",\"mailno\":\"" + mailNo + "\",\"commission\":\"5\",\"createTime\":\""
                + day + " 10:00:00\",\"beginTime\":\"" + day + "\",\"endTime\":\"" + day + "\"}";
    }

    @Before
    public void setUp() throws Exception {
        support = new FeeTestSupport();
        // Both days are computed when the test runs, so the seeded dates follow the clock.
        String today = DateUtils.formatNow("yyyy-MM-dd");
        String yesterday = DateUtils.formatDaysFromNow(-1, "yyyy-MM-dd");
        support.backend.put("finance/sync/switch/switchFlag", "{\"code\":\"NET\",\"value\":\"N1\",\"switchFlag\":true}");
        support.backend.put("finance/wx/accountbalance/getConsignFeeList", "{\"courierUserId\":\"C1\",\"courierUserName\":\"李四\"}");
        support.backend.put("finance/wx/accountbalance/getfeeListByMailno",
                "[" + fee("C1", "SF1", today) + "," + fee("C1", "SF2", yesterday) + "," + fee("C2", "SF3", today) + "]");

        // The balance of 10 only gets the fee page open; its value is never checked.
        Intent page = new Intent(support.app, CollectionFeeActivity.class).putExtra("intoData", "10");
        CollectionFeeActivity fees = Robolectric.buildActivity(CollectionFeeActivity.class, page).setup().get();
        RecyclerView feeList = fees.findViewById(R.id.recyclerView);
        FeeTestSupport.waitFor("the fee list", () -> feeList.getAdapter() != null);
        View row = FeeTestSupport.laidOutRow(feeList, 0);
        // Tapping llContentView on the laid-out row starts the details intent read next.
        FeeTestSupport.tap(row, row.findViewById(R.id.llContentView)); // the courier's row
        Intent details = shadowOf(fees).getNextStartedActivity();

        activity = Robolectric.buildActivity(CollectionFeeDetailsActivity.class, details).setup().get();
        list = activity.findViewById(R.id.rvList);
        FeeTestSupport.waitFor("the courier's fees", () -> list.getAdapter() != null);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private String mailNo(int position) {
        return ((TextView) FeeTestSupport.row(list, position).findViewById(R.id.tvName)).getText().toString();
    }

    /**
     * Whether the list shows just this fee; false while a reload is refilling it.
     */
    private boolean showsOnly(String mailNo) {
        try {
            // The item count minus one is the number of fees. Reading row 0 can throw while the
            // adapter refills, and that counts as not yet.
            return list.getAdapter().getItemCount() - 1 == 1 && mailNo.equals(mailNo(0));
        } catch (IndexOutOfBoundsException refilling) {
            return false;
        }
    }

    private void filter(int option) {
        FeeTestSupport.tap(activity.findViewById(android.R.id.content), activity.findViewById(R.id.tvSelect)); // on screen
        // Picks a date option in the filter dialog, then confirms it with tvConfirm.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
    }

    @Test
    public void theCouriersFeesAreListedByDate() {
        // Starting at today, C1 has only SF1, because SF2 is from yesterday and SF3 belongs to C2.
        assertTrue(showsOnly("SF1"));

        // Choosing yesterday must leave SF2 alone.
        filter(R.id.tvYesterday);
        FeeTestSupport.waitFor("yesterday's fee alone", () -> showsOnly("SF2"));
    }

    /**
     * The screen's listener on its refresh layout, as a pull down or up calls it.
     */
    private OnRefreshLoadMoreListener pulls() throws ReflectiveOperationException {
        // The refresh layout is the list's grandparent, and its mLoadMoreListener field holds the
        // listener used for both refresh and load-more.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        return (OnRefreshLoadMoreListener) listener.get(list.getParent().getParent());
    }

    /** 45 more fees of today for the courier, and the first page of 20 pulled in. */
    private void showFirstPageOf45Fees() throws ReflectiveOperationException {
        String today = DateUtils.formatNow("yyyy-MM-dd");
        StringBuilder fees = new StringBuilder("[");
        for (int i = 0; i < 45; i++) {
            // Each fee gets its own mailno, from SFP0 to SFP44.
            fees.append(i > 0 ? "," : "").append(fee("C1", "SFP" + i, today));
        }
        support.backend.put("finance/wx/accountbalance/getfeeListByMailno", fees.append("]").toString());
        // onRefresh with a null layout reloads from the first page, as a pull down would.
        pulls().onRefresh(null);
        // 20 fees means the first page is full.
        FeeTestSupport.waitFor("the first page", () -> list.getAdapter().getItemCount() - 1 == 20);
    }

    @Test
    public void aFullSecondPageLeavesMoreToLoad() throws Exception {
        showFirstPageOf45Fees();
        // Loading more appends the second page: 20 + 20 = 40 fees.
        pulls().onLoadMore(null);
        FeeTestSupport.waitFor("the second page", () -> list.getAdapter().getItemCount() - 1 == 40);

        // 46 of today with SF1: the footer under the full second page does not say the list ends.
        assertEquals("", ((TextView) FeeTestSupport.row(list, 40).findViewById(R.id.tvNoMoreData)).getText().toString());
    }

    @Test
    public void aPageThatFailedToLoadCanBeAskedForAgain() throws Exception {
        showFirstPageOf45Fees();
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) list.getParent().getParent();

        // Pointing requests at a missing path makes the next load fail with the 接口不存在 dialog.
        support.serveFrom(support.backend.baseUrl() + "gone/");
        pulls().onLoadMore(null);
        FeeTestSupport.waitFor("the failure", () -> ShadowDialog.getLatestDialog() != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAutoMessage)).getText().toString().startsWith("接口不存在"));

        // After the failure, load-more is still enabled and the footer at position 20 is empty, so
        // the list is not marked as ended.
        assertTrue(FeeTestSupport.<Boolean>field(refreshLayout, SmartRefreshLayout.class, "mEnableLoadMore"));
        assertEquals("", ((TextView) FeeTestSupport.row(list, 20).findViewById(R.id.tvNoMoreData)).getText().toString());
        // With the base URL back, the same load-more fetches page two and reaches 40.
        support.serveFrom(support.backend.baseUrl());
        pulls().onLoadMore(null);
        FeeTestSupport.waitFor("the second page", () -> list.getAdapter().getItemCount() - 1 == 40);
    }

    @Test
    public void aCustomRangeWithoutDatesIsRefused() {
        // Confirming the custom range without picking any dates brings the toast at once.
        filter(R.id.tvCustom);

        assertEquals("请选择开始日期和结束日期", ShadowToast.getTextOfLatestToast());
    }
}
