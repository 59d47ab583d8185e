package com.sf.business.module.print.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sf.business.module.collectionFee.FeeTestSupport;
import com.sf.business.module.print.BondedPrinter;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.common.dialog.MessageDialog;
import app.printer.data.PrintDataConverter;

/**
 * PrintSettingActivity as gotoNativePage "PrintSettingActivity" opens it, with a PrintSettingBean
 * JSON as intoData, over printers saved in the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintSettingActivityTest {
    private FeeTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new FeeTestSupport();
        for (String mac : new String[]{"00:11:22:33:44:55", "00:11:22:33:44:77"}) {
            support.call("POST", "usersystem/wx/system/PrinterInformationSaving",
                    Map.of("model", "SFH-CC3", "modelId", mac, "deviceType", "android"));
        }
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Opens the screen with the shelf label A-01 to print, and waits for the saved printers.
     */
    private ListView open() {
        Intent intent = new Intent(support.app, PrintSettingActivity.class);
        intent.putExtra("intoData", "{\"orderIds\":[\"A-01\"],\"labelType\":4}");
        intent.putExtra("intoType", "");
        PrintSettingActivity activity = Robolectric.buildActivity(PrintSettingActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.llDeviceList);
        FeeTestSupport.waitFor("the saved printers", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        return list;
    }

    @Test
    public void savedPrintersAreListedAndOneIsDeleted() throws Exception {
        ListView list = open();

        list.getAdapter().getView(0, null, list).findViewById(R.id.btnDelete).performClick();

        FeeTestSupport.waitFor("已删除", () -> "已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, support.call("GET", "usersystem/wx/system/PrinterInformationSaving/list?deviceType=android", null)
                .getAsJsonArray("data").size());
    }

    @Test
    public void theGivenDataIsPrinted() throws Exception {
        BondedPrinter printer = new BondedPrinter(support.app, "00:11:22:33:44:77");
        String label = "! 0 200 200 240 1[lineFeed]TEXT 4 0 30 40 A-01[lineFeed]POSTFEED[lineFeed]PRINT[lineFeed]";
        support.backend.put("usersystem/system/printTemplate/selectPrintTemplateByShelfName",
                "[{\"shelfName\":\"A-01\",\"programData\":\"" + label + "\"},{\"shelfName\":\"A-02\",\"programData\":\"B\"}]");
        ListView list = open();

        list.getAdapter().getView(1, null, list).findViewById(R.id.ivPrintLabel).performClick();

        FeeTestSupport.waitFor("the printed label", () -> "打印成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PrintDataConverter.convertData(null, label).getContent(), printer.received());
    }

    @Test
    public void printingWhenTheServerHoldsNoLabel() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ListView list = open();

        list.getAdapter().getView(1, null, list).findViewById(R.id.ivPrintLabel).performClick();

        FeeTestSupport.waitFor("the message", () -> ShadowDialog.getLatestDialog() instanceof MessageDialog
                && "未获取到打印数据".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAutoMessage)).getText().toString()));
    }
}
