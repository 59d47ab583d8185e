/*
 * Runs the transfer-loading screen under Robolectric. setUp seeds one big order for WAYBILL, opens
 * the activity with intoType "2", and waits for its title before any test runs. Each test first
 * calls pickStationAndScan, which passes a next station to the presenter, feeds a scan result to
 * the activity, and waits until the model lists the waybill with the seeded order id. The tests
 * then confirm, edit, delete or rescan that row, checking both the presenter's model and the order
 * fields the backend holds. tearDown stops the support's backend after each test.
 */
package com.sf.business.module.bigPostStation.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.sendOrder.ReadyInputWaybill;
import com.sf.business.module.bigPostStation.BigStationTestSupport;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.AddressFormBaseBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.scan.model.RecognizeResult;

/**
 * TransferConnectionActivity as gotoNativePage "TransferConnectionActivity" opens it with intoType
 * "2" (transfer loading), against the backend stand-in: a scanned waybill is entered at once
 * among the transfer station's orders.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferConnectionActivityTest {
    /**
     * The same number is seeded in setUp and scanned later, so the scan finds the seeded order C1.
     */
    private static final String WAYBILL = "SF1234567890123";
    private BigStationTestSupport support;
    private TransferConnectionActivity activity;
    private AddressFormBaseBinding binding;
    private TransferPresenter presenter;

    @Before
    public void setUp() throws Exception {
        support = new BigStationTestSupport();
        // Seeds order C1 for WAYBILL in state 11 before the activity opens, so the first scan has
        // an order to match.
        support.saveBigOrder("C1", WAYBILL, 11);
        Intent intent = new Intent(support.app, TransferConnectionActivity.class);
        // intoData is put explicitly as a null String, so the extra exists but carries no value.
        intent.putExtra("intoData", (String) null);
        intent.putExtra("intoType", "2");
        activity = Robolectric.buildActivity(TransferConnectionActivity.class, intent).setup().get();
        // binding2 gives the tests the station input and the confirm text they click.
        binding = BigStationTestSupport.field(activity, TransferConnectionActivity.class, "binding2");
        presenter = BigStationTestSupport.presenter(activity);
        // Tests start only once the title reads 中转接驳.
        BigStationTestSupport.waitFor("opened", () -> "中转接驳".equals(activity.getTitleView().getText().toString()));
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * The tests check this list's size, order ids and phone after each action.
     */
    private List<ReadyInputWaybill> waybills() {
        return presenter.getModel().getWaybills();
    }

    /**
     * The next station is picked from the drop-down; the stand-in serves none, so the pick is
     * handed on as the drop-down does.
     */
    private void pickStationAndScan() {
        NetworkInfoBean station = new NetworkInfoBean();
        station.networkId = "N8";
        station.networkName = "下一站八";
        // onNetworkSelected must copy the station's name into the auto-complete input, as the next
        // assertion checks.
        presenter.onNetworkSelected(station);
        assertEquals("下一站八", binding.autoCompleteInput.getText().toString());
        // The scan comes only after the station is set, and the result carries just the waybill
        // number.
        activity.showResult(new RecognizeResult(WAYBILL));
        // Listed once the screen's list shows it, not only once the model holds it.
        RecyclerView list = activity.findViewById(R.id.rlvList);
        // Three conditions must hold: the list has an adapter, the model has exactly one waybill,
        // and that waybill has an order id.
        BigStationTestSupport.waitFor("listed", () -> list.getAdapter() != null
                && waybills().size() == 1 && waybills().get(0).orderId != null);
    }

    private String orderId() {
        return waybills().get(0).orderId;
    }

    @Test
    public void aScannedWaybillIsListedAndConfirmed() {
        pickStationAndScan();
        String orderId = orderId();
        // C1 is the id saved in setUp, so the scan was matched to the stored order.
        assertEquals("C1", orderId);

        binding.contentBinding.messageText.performClick(); // 装车接驳

        // Confirmation is checked on the backend first: the order's alreadyStore becomes "1", and
        // then the screen's list empties.
        BigStationTestSupport.waitFor("confirmed", () -> "1".equals(support.bigOrderField(orderId, "alreadyStore")));
        BigStationTestSupport.waitFor("list cleared", () -> waybills().isEmpty());
    }

    @Test
    public void aListedWaybillIsEdited() {
        pickStationAndScan();
        ReadyInputWaybill edited = new ReadyInputWaybill();
        edited.orderId = orderId();
        edited.mailno = WAYBILL;
        edited.phone = "13700137000";
        // This answer is put before the row is tapped, so any request for express products made
        // while the dialog opens gets one company back.
        support.backend.put("usersystem/wx/system/networkExpressProduct/queryList", "[{\"logisticsCompanyName\":\"顺丰速运\",\"logisticsCompanyCode\":\"SF\"}]");
        // The row is laid out first so that the tap can land on its ivChange icon.
        View row = BigStationTestSupport.laidOutRow(activity.findViewById(R.id.rlvList), 0);
        BigStationTestSupport.tap(row, row.findViewById(R.id.ivChange));
        BigStationTestSupport.waitFor("the input dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.etWaybill) != null);

        // The edited waybill goes straight to onDialogConfirm with the 修改快件 tag instead of being
        // typed into the dialog.
        presenter.onDialogConfirm("修改快件", edited); // as the input dialog hands it on

        // The new phone must reach both the backend order and the model's first waybill.
        BigStationTestSupport.waitFor("edited", () -> "13700137000".equals(support.bigOrderField(edited.orderId, "phone")));
        BigStationTestSupport.waitFor("list updated", () -> "13700137000".equals(waybills().get(0).phone));
    }

    @Test
    public void aListedWaybillIsDeleted() {
        pickStationAndScan();
        String orderId = orderId();

        View row = BigStationTestSupport.laidOutRow(activity.findViewById(R.id.rlvList), 0);
        BigStationTestSupport.tap(row, row.findViewById(R.id.ivDelete));
        // Deleting asks for confirmation, and btnAutoConfirm on the latest dialog accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAutoConfirm).performClick();

        BigStationTestSupport.waitFor("deleted", () -> waybills().isEmpty());
        // bigOrder returning null shows the order is gone from the backend, not only from the
        // list.
        assertNull(support.bigOrder(orderId));
    }

    @Test
    public void scanningTheSameWaybillAgainIsRefused() {
        pickStationAndScan();

        // The refusal is asserted without waiting, so the toast and the unchanged count of 1 must
        // already be in place when this call returns.
        activity.showResult(new RecognizeResult(WAYBILL));

        assertEquals("该单号已扫描，请勿重复扫描", ShadowToast.getTextOfLatestToast());
        assertEquals(1, waybills().size());
    }
}
