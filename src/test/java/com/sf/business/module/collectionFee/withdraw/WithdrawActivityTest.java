package com.sf.business.module.collectionFee.withdraw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.collectionFee.FeeTestSupport;
import com.sf.business.module.collectionFee.bankcard.BankCardActivity;
import com.sf.business.module.collectionFee.withdrawRecord.WithdrawRecordActivity;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * WithdrawActivity as CollectionFeeActivity opens it: the balance as "intoData" and the
 * collection-fee type as "intoData2", with a card bound in the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    private FeeTestSupport support;
    private WithdrawActivity activity;

    @Before
    public void setUp() throws Exception {
        support = new FeeTestSupport();
        support.call("POST", "finance/wx/bankCard/addBankCard",
                Map.of("bankAccount", "张三", "bankCodeNo", "6222020200000001"));
        Intent intent = new Intent(support.app, WithdrawActivity.class);
        intent.putExtra("intoData", "56.80");
        intent.putExtra("intoData2", WithdrawType.COLLECTION_FEE);
        activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        TextView bank = activity.findViewById(R.id.subtitleText);
        FeeTestSupport.waitFor("the bound card", () -> "张三".contentEquals(bank.getText()));
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void anAmountIsWithdrawnToTheCardAndShowsInTheRecords() throws Exception {
        ((EditText) activity.findViewById(R.id.inputField)).setText("20.50");
        activity.findViewById(R.id.actionText).performClick();
        FeeTestSupport.clickInDialog(R.id.btnAutoConfirm);

        FeeTestSupport.waitFor("the withdrawal", activity::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals("¥36.30", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());

        activity.findViewById(R.id.valueText).performClick();
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.rvList);
        FeeTestSupport.waitFor("the records", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount() - 1);
        assertEquals("共 1 条", ((TextView) records.findViewById(R.id.totalText)).getText().toString());
        assertEquals("-¥20.5", ((TextView) FeeTestSupport.row(list, 0).findViewById(R.id.tvMoney)).getText().toString());
        String order = support.call("POST", "finance/wx/accountTranDetail/getAccountUsageDetail", Map.of())
                .getAsJsonArray("data").get(0).getAsJsonObject().get("associatedOrder").getAsString();
        assertEquals("提现 " + order, ((TextView) FeeTestSupport.row(list, 0).findViewById(R.id.tvOrder)).getText().toString());
    }

    @Test
    public void aTapOnTheCardsNameOpensTheCardList() {
        FeeTestSupport.tap(activity.findViewById(android.R.id.content), activity.findViewById(R.id.subtitleText));

        assertEquals(BankCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAmountAboveTheBalanceIsRefused() {
        ((EditText) activity.findViewById(R.id.inputField)).setText("100.5");
        activity.findViewById(R.id.actionText).performClick();

        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
    }
}
