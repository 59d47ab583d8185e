/*
 * Exercises the shelf-number settings screen and its take-code tab against the test backend. setUp
 * opens it with empty intoData and intoType and waits until its list has an adapter. The tests add
 * a shelf through the add screen and delete it, save a take-code rule, print ticked shelves
 * through the print settings screen to a bonded printer, and check the toast shown when nothing is
 * ticked. Several tests measure and lay out the RecyclerView by hand, because a RecyclerView
 * creates its row views only during layout.
 */
package com.sf.business.module.setting.takeNumSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.print.BondedPrinter;
import com.sf.business.module.print.setting.PrintSettingActivity;
import com.sf.business.module.setting.SettingsTestSupport;
import com.sf.business.module.setting.shelfNum.AddedShelfNumActivity;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

import app.printer.data.PrintDataConverter;

/**
 * TakeNumberSettingActivity as gotoNativePage "TakeNumberSettingActivity" opens it, and
 * AddedShelfNumActivity as its "新增" button opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeNumberSettingActivityTest {
    /**
     * The shelf list endpoint: tests read saved shelves from it, and the print test seeds it.
     */
    private static final String LIST = "usersystem/networkShelfNameConfig/list";
    /**
     * The same address is registered as the saved printer and given to BondedPrinter, so the
     * printer listed on the print screen is the one that records the output.
     */
    private static final String MAC = "00:11:22:33:44:AA";
    private SettingsTestSupport support;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        support = new SettingsTestSupport();
        Intent intent = new Intent(support.app, TakeNumberSettingActivity.class);
        intent.putExtra("intoData", "");
        intent.putExtra("intoType", "");
        activity = Robolectric.buildActivity(TakeNumberSettingActivity.class, intent).setup().get();
        // The adapter is set only after the rules load; every later row lookup relies on this
        // wait.
        SettingsTestSupport.waitFor("the rules", () -> ((RecyclerView) activity.findViewById(R.id.itemList)).getAdapter() != null);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void aShelfRuleIsAddedWithItsBarcodeListedAndDeleted() throws IOException {
        activity.findViewById(R.id.tvConfirm).performClick();
        // 新增 starts the add screen for a result. The same intent is used to build that screen and
        // later to match it in receiveResult.
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity shelf = Robolectric.buildActivity(AddedShelfNumActivity.class, add).setup().get();
        ((EditText) shelf.findViewById(R.id.etShelfNum)).setText("A1");
        ((EditText) shelf.findViewById(R.id.etShelfLayer)).setText("3");
        // The first 确认 saves the shelf. After that the same button reads 打印条形码, which is what the
        // next wait polls for.
        shelf.findViewById(R.id.tvConfirm).performClick();

        TextView button = shelf.findViewById(R.id.tvConfirm);
        SettingsTestSupport.waitFor("the barcode", () -> "打印条形码".contentEquals(button.getText()));
        // Shelf "A1" and layer "3" join as "A1-3", both in the barcode text and in the saved
        // shelfName.
        assertEquals("A1-3", ((TextView) shelf.findViewById(R.id.tvBarcode)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) shelf.findViewById(R.id.ivBarcode)).getDrawable()).getBitmap());
        assertEquals("A1-3", support.list(LIST).get(0).getAsJsonObject().get("shelfName").getAsString());

        // The add screen's own result intent is handed back as RESULT_OK, so the settings list
        // refreshes with the new shelf.
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, shadowOf(shelf).getResultIntent());
        RecyclerView list = activity.findViewById(R.id.itemList);
        // With an exact 480×800 layout, row 0 exists; without it getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("A1-3", ((TextView) list.getChildAt(0).findViewById(R.id.tvMessage)).getText().toString());
        // tvCancel toggles print mode: the first click hides 删除 on the rows, and the second click
        // restores it so the row can be deleted.
        activity.findViewById(R.id.tvCancel).performClick(); // 一键打印: rows are ticked, not edited
        assertFalse(SettingsTestSupport.laidOutRow(list, 0).findViewById(R.id.tvDelete).isShown());
        activity.findViewById(R.id.tvCancel).performClick(); // 取消

        SettingsTestSupport.laidOutRow(list, 0).findViewById(R.id.tvDelete).performClick();
        // 删除 only opens a confirmation dialog; btnAutoConfirm is what triggers the deletion.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnAutoConfirm).performClick();
        // The deletion goes to the backend, so the test waits for the 已删除 toast. Only then are the
        // adapter and the backend list both checked as empty.
        SettingsTestSupport.waitFor("the deletion", () -> "已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, support.list(LIST).size());
    }

    @Test
    public void theTakeCodeRuleModeSavesTheTickedRule() throws IOException {
        // The network record starts with pickUpCode "1", so the save below must visibly change it.
        support.backend.put("usersystem/wx/system/auxiliary/networkId", "{\"id\":\"A1\",\"pickUpCode\":\"1\"}");
        activity.findViewById(R.id.tabTwo).performClick();
        RecyclerView list = activity.findViewById(R.id.itemList);
        // The take-code tab shows five default rules.
        SettingsTestSupport.waitFor("the default rules", () -> list.getAdapter().getItemCount() == 5);
        // At 1600 pixels high all five rows are laid out, so getChildAt(1) exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        assertFalse(list.getChildAt(1).findViewById(R.id.tvDelete).isShown()); // no 删除 in the take-code mode
        // Ticking the row at index 1 and confirming stores pickUpCode "2", which is read back from
        // the same endpoint.
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.tvConfirm).performClick();

        SettingsTestSupport.waitFor("the save", activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", support.call("GET", "usersystem/wx/system/auxiliary/networkId", null).getAsJsonObject("data").get("pickUpCode").getAsString());
    }

    @Test
    public void theTickedShelvesArePrinted() throws Exception {
        // A label program filled in per shelf name with String.format; each shelf's template
        // differs only in that name.
        String label = "! 0 200 200 240 1[lineFeed]TEXT 4 0 30 40 %s[lineFeed]POSTFEED[lineFeed]PRINT[lineFeed]";
        // The list yields C7 then B5-3. The templates below come back in another order and include
        // A1, which is not listed.
        support.backend.put(LIST, "[{\"shelfName\":\"C7\"},{\"shelfName\":\"B5-3\"}]");
        support.backend.put("usersystem/system/printTemplate/selectPrintTemplateByShelfName", "[{\"shelfName\":\"B5-3\",\"programData\":\""
                + String.format(label, "B5-3") + "\"},{\"shelfName\":\"A1\",\"programData\":\"A1\"},{\"shelfName\":\"C7\",\"programData\":\"" + String.format(label, "C7") + "\"}]");
        // Registers the printer under MAC, so the print screen's device list has exactly one
        // entry.
        support.call("POST", "usersystem/wx/system/PrinterInformationSaving", Map.of("model", "SFH-CC3", "modelId", MAC, "deviceType", "android"));
        BondedPrinter printer = new BondedPrinter(support.app, MAC);
        // A second screen is built from the same intent, because setUp's screen loaded its list
        // before these puts.
        Activity shelves = Robolectric.buildActivity(TakeNumberSettingActivity.class, activity.getIntent()).setup().get();
        RecyclerView list = shelves.findViewById(R.id.itemList);
        SettingsTestSupport.waitFor("the shelves", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        shelves.findViewById(R.id.tvCancel).performClick();
        // Both rows are ticked in list order: row 0 is C7, row 1 is B5-3.
        SettingsTestSupport.laidOutRow(list, 0).performClick();
        SettingsTestSupport.laidOutRow(list, 1).performClick();
        shelves.findViewById(R.id.tvConfirm).performClick();

        // 确认 in print mode starts PrintSettingActivity, and that intent is what builds it.
        Activity print = Robolectric.buildActivity(PrintSettingActivity.class, shadowOf(shelves).getNextStartedActivity()).setup().get();
        ListView printers = print.findViewById(R.id.llDeviceList);
        SettingsTestSupport.waitFor("the printer", () -> printers.getAdapter() != null && printers.getAdapter().getCount() == 1);
        // getView builds the single printer's row so its print icon can be clicked.
        printers.getAdapter().getView(0, null, printers).findViewById(R.id.ivPrintLabel).performClick();
        SettingsTestSupport.waitFor("the printed shelves", () -> "打印成功".equals(ShadowToast.getTextOfLatestToast()));
        // The expected bytes are C7's program, then B5-3's, in list order rather than template
        // order, with nothing for A1. Both go through PrintDataConverter with a null first
        // argument before the comparison.
        assertEquals(PrintDataConverter.convertData(null, String.format(label, "C7") + String.format(label, "B5-3")).getContent(), printer.received());
    }

    @Test
    public void printingWithNoShelfTickedAsksForOne() {
        // Enters print mode and confirms with no row ticked.
        activity.findViewById(R.id.tvCancel).performClick();
        activity.findViewById(R.id.tvConfirm).performClick();

        assertEquals("请选择需要打印的货架号", ShadowToast.getTextOfLatestToast());
    }
}
