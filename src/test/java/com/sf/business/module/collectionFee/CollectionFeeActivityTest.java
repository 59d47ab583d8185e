/*
 * Opens the collection-fee screen with a balance of 88.5 as intoData, over one courier's fee and a
 * withdraw switch, and checks what the screen shows for each switch value. open puts the switch
 * answer before building the activity and waits for the fee list's adapter, so each test chooses
 * the flag before anything loads.
 */
package com.sf.business.module.collectionFee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.collectionFee.withdraw.WithdrawActivity;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * CollectionFeeActivity as the uni-app page "CollectionFeeActivity" opens it: the balance as
 * "intoData", over the couriers' fees and the withdraw switch the backend stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionFeeActivityTest {
    private FeeTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new FeeTestSupport();
        // Serves one courier whose name, phone and commission the row shows.
        support.backend.put("finance/wx/accountbalance/getConsignFeeList",
                "{\"courierUserId\":\"C1\",\"courierUserName\":\"李四\",\"courierPhoneNum\":\"13900000001\",\"commission\":\"12.50\",\"expressIcon\":\"/sf.png\"}");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * withdrawable is written into the switchFlag JSON as true or false.
     */
    private CollectionFeeActivity open(boolean withdrawable) {
        support.backend.put("finance/sync/switch/switchFlag",
                "{\"code\":\"NET\",\"value\":\"N1\",\"switchFlag\":" + withdrawable + "}");
        Intent intent = new Intent(support.app, CollectionFeeActivity.class);
        intent.putExtra("intoData", "88.5");
        intent.putExtra("intoType", "");
        CollectionFeeActivity activity = Robolectric.buildActivity(CollectionFeeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        FeeTestSupport.waitFor("the fee list", () -> list.getAdapter() != null);
        return activity;
    }

    @Test
    public void theBalanceAndFeesAreShownAndTheBalanceIsWithdrawn() {
        CollectionFeeActivity activity = open(true);
        // The balance keeps its intoData form behind the ¥ sign: 88.5, not 88.50.
        assertEquals("¥88.5", ((TextView) activity.findViewById(R.id.tvCanWithdrawAmount)).getText().toString());
        View row = FeeTestSupport.row(activity.findViewById(R.id.recyclerView), 0);
        // With withdrawal on, the row puts the courier's name in tvTime and the phone in tvMoney.
        assertEquals("李四", ((TextView) row.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("13900000001", ((TextView) row.findViewById(R.id.tvMoney)).getText().toString());

        activity.findViewById(R.id.tvToWithdraw).performClick();
        // The withdraw tap starts WithdrawActivity and passes the same balance string on as
        // intoData.
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("88.5", withdraw.getStringExtra("intoData"));
    }

    @Test
    public void withoutWithdrawalTheFeesShowTheirCommissionAndNoWithdrawEntry() {
        CollectionFeeActivity activity = open(false);
        View row = FeeTestSupport.row(activity.findViewById(R.id.recyclerView), 0);
        // With the switch off, tvName shows the commission 12.50 as ¥12.5, with the trailing zero
        // dropped.
        assertEquals("¥12.5", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tvToWithdraw).getVisibility());
    }
}
