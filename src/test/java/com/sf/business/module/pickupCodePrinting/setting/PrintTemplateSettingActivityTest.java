package com.sf.business.module.pickupCodePrinting.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.sf.business.module.collectionFee.FeeTestSupport;
import com.sf.business.module.pickupCodePrinting.PickupCodePrintingActivity;
import com.sf.business.module.pickupCodePrinting.printTemplate.PrintTemplateActivity;
import com.sf.business.module.print.setting.PrintSettingActivity;
import com.sf.business.utils.view.CustomItemView;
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

/**
 * PrintTemplateSettingActivity as the pickup-code screen opens it (its setting text), over a
 * station whose auto-print setting and printer are kept by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintTemplateSettingActivityTest {
    private FeeTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new FeeTestSupport();
        support.call("POST", "usersystem/wx/system/auxiliary", Map.of("id", "N1", "automaticPrinting", 2));
        support.call("POST", "usersystem/wx/system/PrinterInformationSaving",
                Map.of("model", "SFH-CC3", "modelId", "00:11:22:33:44:55", "deviceType", "android"));
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Opens the setting screen as the pickup-code screen does, from its setting text.
     */
    private PrintTemplateSettingActivity open(PickupCodePrintingActivity pickupCode) {
        pickupCode.findViewById(R.id.tvSetting).performClick();
        Intent opened = shadowOf(pickupCode).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(PrintTemplateSettingActivity.class, opened).setup().get();
    }

    private PickupCodePrintingActivity openPickupCode() {
        return Robolectric.buildActivity(PickupCodePrintingActivity.class,
                new Intent(support.app, PickupCodePrintingActivity.class)).setup().get();
    }

    private static void returnFrom(Activity caller, ShadowActivity.IntentForResult opened, Activity screen) {
        shadowOf(caller).receiveResult(opened.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static String text(Activity screen, int id) {
        return ((CustomItemView) screen.findViewById(id)).getText();
    }

    @Test
    public void aTemplateAndAPrinterAreSavedForAutoPrintingAndReadBack() {
        PickupCodePrintingActivity pickupCode = openPickupCode();
        PrintTemplateSettingActivity activity = open(pickupCode);
        ShadowActivity.IntentForResult setting = shadowOf(pickupCode).getNextStartedActivityForResult();
        activity.binding.btnCancel.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        PrintTemplateActivity template = Robolectric.buildActivity(PrintTemplateActivity.class, opened.intent).setup().get();
        template.findViewById(R.id.tvTab2).performClick();
        template.findViewById(R.id.btnSave).performClick();
        returnFrom(activity, opened, template);
        assertEquals("50*30模板2", activity.binding.btnCancel.getText());

        activity.binding.btnConfirm.performClick();
        opened = shadowOf(activity).getNextStartedActivityForResult();
        PrintSettingActivity printers = Robolectric.buildActivity(PrintSettingActivity.class, opened.intent).setup().get();
        ListView list = printers.findViewById(R.id.llDeviceList);
        FeeTestSupport.waitFor("the saved printer", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        returnFrom(activity, opened, printers);
        assertEquals("SFH-CC3", activity.binding.btnConfirm.getText());

        activity.binding.ivCheck.performClick();
        activity.binding.tvPrompt.performClick();
        FeeTestSupport.waitFor("the saved settings", activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        returnFrom(pickupCode, setting, activity);
        assertEquals("50*30模板2", text(pickupCode, R.id.cusPrintSize));

        // Read back from the server by a pickup-code screen opened anew, and its setting screen.
        PickupCodePrintingActivity again = openPickupCode();
        FeeTestSupport.waitFor("the saved template", () -> "50*30模板2".equals(text(again, R.id.cusPrintSize)));
        assertEquals("SFH-CC3", text(again, R.id.cusSelectPrint));
        assertTrue(again.findViewById(R.id.ivCheck).isSelected());
        PrintTemplateSettingActivity settingAgain = open(again);
        FeeTestSupport.waitFor("the auto-print flag", settingAgain.binding.ivCheck::isSelected);
        assertEquals("50*30模板2", settingAgain.binding.btnCancel.getText());
    }

    @Test
    public void autoPrintWithoutATemplate() {
        PrintTemplateSettingActivity activity = open(openPickupCode());
        FeeTestSupport.tap(activity.findViewById(android.R.id.content), activity.binding.ivCheck);

        assertEquals("请选择打印模板", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.binding.ivCheck.isSelected());
    }
}
