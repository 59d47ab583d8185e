package com.sf.business.module.print.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.sf.business.module.collectionFee.FeeTestSupport;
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

    @Test
    public void savedPrintersAreListedAndOneIsDeleted() throws Exception {
        Intent intent = new Intent(support.app, PrintSettingActivity.class);
        intent.putExtra("intoData", "{\"orderIds\":[\"A-01\"],\"labelType\":4}");
        intent.putExtra("intoType", "");
        PrintSettingActivity activity = Robolectric.buildActivity(PrintSettingActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.llDeviceList);
        FeeTestSupport.waitFor("the saved printers", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        list.getAdapter().getView(0, null, list).findViewById(R.id.btnDelete).performClick();

        FeeTestSupport.waitFor("the deleted printer", () -> list.getAdapter().getCount() == 1);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(1, support.call("GET", "usersystem/wx/system/PrinterInformationSaving/list?deviceType=android", null)
                .getAsJsonArray("data").size());
    }
}
