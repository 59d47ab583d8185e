/*
 * setUp saves one printer of model SFH-CC3 under MAC on the backend, creates a BondedPrinter for
 * that MAC, and starts PickupCodePrintingActivity. The template and printer pickers are started
 * for a result. Each test builds the started screen from the recorded intent, acts on it, and
 * hands its result back through returnFrom. The main test seeds three label batches, chooses the
 * template and the printer, and types the values. It confirms and compares what the printer
 * received with the converted data of the two matching batches. The other tests check that
 * re-saving the template picker keeps the chosen template, and that confirming without one asks
 * for it.
 */
package com.sf.business.module.pickupCodePrinting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.sf.business.module.collectionFee.FeeTestSupport;
import com.sf.business.module.pickupCodePrinting.printTemplate.PrintTemplateActivity;
import com.sf.business.module.print.BondedPrinter;
import com.sf.business.module.print.setting.PrintSettingActivity;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.printer.data.PrintDataConverter;

/**
 * PickupCodePrintingActivity as gotoNativePage "PickupCodePrintingActivity" opens it (no extras);
 * the template and the printer are chosen on the screens it opens for a result.
 */
@RunWith(RobolectricTestRunner.class)
public class PickupCodePrintingActivityTest {
    /**
     * The same MAC ties the backend's printer record to the BondedPrinter, so choosing that
     * printer routes the print data to the one whose received() is read.
     */
    private static final String MAC = "00:11:22:33:44:88";
    private FeeTestSupport support;
    private PickupCodePrintingActivity activity;
    private BondedPrinter printer;

    @Before
    public void setUp() throws Exception {
        support = new FeeTestSupport();
        support.call("POST", "usersystem/wx/system/PrinterInformationSaving",
                Map.of("model", "SFH-CC3", "modelId", MAC, "deviceType", "android"));
        // Created before the activity starts, so the printer already exists when the printer list
        // is opened.
        printer = new BondedPrinter(support.app, MAC);
        activity = Robolectric.buildActivity(PickupCodePrintingActivity.class,
                new Intent(support.app, PickupCodePrintingActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Hands the result of the screen the pickup-code screen opened last back to it.
     */
    private void returnFrom(ShadowActivity.IntentForResult opened, Activity screen) {
        // Passes the request intent, the picker's result code and its result intent to the
        // pickup-code screen, as if it were returning from that picker.
        shadowOf(activity).receiveResult(opened.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void labelsBuiltFromTheTypedValuesReachThePrinter() throws Exception {
        // The server builds one label a number from the typed values; another batch must not print.
        String label = "! 0 200 200 240 1[lineFeed]TEXT 4 0 30 40 A-%s[lineFeed]POSTFEED[lineFeed]PRINT[lineFeed]";
        // fixedValue and programData are filled in with String.format; beginValue, printNum, model
        // and printSize are the same in every batch.
        String batch = "{\"model\":\"SFH-CC3\",\"printSize\":\"50*30\",\"fixedValue\":\"%s\",\"beginValue\":\"1001\",\"printNum\":2,\"programData\":\"%s\"}";
        // Two batches with fixedValue "A" hold the labels for 1001 and 1002. A third with
        // fixedValue "B" holds just "B", which must not reach the printer.
        support.backend.put("usersystem/basic/v2/queryLabelPrintInfoBatchV2", "[" + String.format(batch, "A", String.format(label, 1001))
                + "," + String.format(batch, "A", String.format(label, 1002)) + "," + String.format(batch, "B", "B") + "]");

        activity.binding.printTemplateView.performClick();
        // Taking the recorded start consumes it, so the later call returns the printer picker
        // instead.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        PrintTemplateActivity template = Robolectric.buildActivity(PrintTemplateActivity.class, opened.intent).setup().get();
        // Picks the first template; the pickup screen then shows its size, 50*30.
        template.findViewById(R.id.iv_select1).performClick();
        template.findViewById(R.id.btnSave).performClick();
        returnFrom(opened, template);
        assertEquals("50*30", activity.binding.printTemplateView.getText());

        activity.binding.selectPrintItem.performClick();
        opened = shadowOf(activity).getNextStartedActivityForResult();
        PrintSettingActivity printers = Robolectric.buildActivity(PrintSettingActivity.class, opened.intent).setup().get();
        ListView list = printers.findViewById(R.id.llDeviceList);
        FeeTestSupport.waitFor("the saved printer", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Clicks position 0 with the adapter's own row view, choosing the only saved printer.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        returnFrom(opened, printers);
        assertEquals("SFH-CC3", activity.binding.selectPrintItem.getText());

        // The label's fixed value, the start value and the count.
        activity.binding.printNumberEdit.setText("A");
        activity.binding.tableEdit.setText("1001");
        // A count of 2 from start 1001 asks for labels 1001 and 1002, which the two "A" batches
        // hold.
        activity.binding.initialValueEdit.setText("2");
        activity.binding.confirmButton.performClick();

        FeeTestSupport.waitFor("the printed labels", () -> "打印成功".equals(ShadowToast.getTextOfLatestToast()));
        // The expected bytes are the two "A" labels joined in order and converted for SFH-CC3. Any
        // "B" data in the print would make received() differ.
        String sent = PrintDataConverter.convertData("SFH-CC3", String.format(label, 1001) + String.format(label, 1002)).getContent();
        assertEquals(sent, printer.received());
    }

    @Test
    public void theChosenTemplateStaysWhenItsPickerIsSavedAgain() {
        // Sets the size text directly, as a returned template choice would.
        activity.binding.printTemplateView.setText("50*30");
        activity.binding.printTemplateView.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        PrintTemplateActivity template = Robolectric.buildActivity(PrintTemplateActivity.class, opened.intent).setup().get();
        // Saves without ticking any template, so the result carries no new choice.
        template.findViewById(R.id.btnSave).performClick();
        returnFrom(opened, template);

        assertEquals("50*30", activity.binding.printTemplateView.getText());
    }

    @Test
    public void printingBeforeATemplateIsChosen() {
        activity.binding.confirmButton.performClick();

        assertEquals("请选择打印模板", ShadowToast.getTextOfLatestToast());
    }
}
