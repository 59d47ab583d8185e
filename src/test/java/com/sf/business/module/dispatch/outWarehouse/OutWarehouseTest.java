package com.sf.business.module.dispatch.outWarehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.sf.api.bean.warehouse.SelectDispatcherBean;
import com.sf.business.module.dispatch.outWarehouse.outStock.OutWarehouseActivity;
import com.sf.business.module.dispatch.outWarehouse.selectDispatcher.SelectOutWarehouseActivity;
import com.sf.business.module.enterWarehouse.WarehouseTestSupport;
import com.sf.mylibrary.R;

import app.adapter.LoadMoreAdapter;
import app.dialog.InputDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

/**
 * Dispatch out of stock: the dispatcher picker, opened as gotoNativePage("SelectOutWarehouseActivity",
 * data, intoType) opens it, and the scanning screen it hands the chosen dispatcher to.
 */
@RunWith(RobolectricTestRunner.class)
public class OutWarehouseTest {
    private WarehouseTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new WarehouseTestSupport();
    }

    @After
    public void tearDown() throws Exception {
        support.stop();
    }

    private Activity openPicker() {
        Intent intent = new Intent(support.app, SelectOutWarehouseActivity.class);
        intent.putExtra("intoData", "");
        intent.putExtra("intoType", "");
        return Robolectric.buildActivity(SelectOutWarehouseActivity.class, intent).setup().get();
    }

    @Test
    public void pickedDispatcherTakesScannedPackagesOutOfStock() throws Exception {
        // The station's dispatchers, which the app never posts.
        support.backend.put("usersystem/system/networkmember/selectDispatcher",
                "{\"dispatcherId\":\"D7\",\"dispatcherName\":\"李四\",\"networkId\":\"N1\",\"dispatcherTel\":\"13900139000\"}");
        // Packages the station holds, as unloading leaves them.
        support.call("POST", "warehouse/packageInfo/unloadVehicles",
                Map.of("sealStrip", "S100", "packageCodes", List.of("P0001", "P0002")));

        Activity picker = openPicker();
        RecyclerView rows = picker.findViewById(R.id.rlvItemList);
        WarehouseTestSupport.waitFor("the dispatchers", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        picker.findViewById(R.id.tvConfirm).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertTrue(picker.isFinishing());

        Activity scanning = Robolectric.buildActivity(OutWarehouseActivity.class, next).setup().get();
        support.scan("P0001");
        WarehouseTestSupport.waitFor("the first package", () -> "包裹码: P0001，已添加".equals(WarehouseTestSupport.lastToast()));
        support.scan("P0002");
        WarehouseTestSupport.waitFor("the second package", () -> "包裹码: P0002，已添加".equals(WarehouseTestSupport.lastToast()));
        scanning.findViewById(R.id.tvConfirm).performClick();
        WarehouseTestSupport.waitFor("操作成功", scanning::isFinishing);

        JsonArray out = support.call("GET", "warehouse/packageInfo/queryPackagesBySealStrip?sealStrip=S100&packageStatus=outStock&dispatcherId=D7", null)
                .getAsJsonArray("data");
        assertEquals(2, out.size());
    }

    @Test
    public void aDispatcherFoundByTheSearchButtonIsTakenOut() throws Exception {
        support.backend.put("usersystem/system/networkmember/selectDispatcher",
                "{\"dispatcherId\":\"D7\",\"dispatcherName\":\"李四\",\"networkId\":\"N1\"}");
        Activity picker = openPicker();
        RecyclerView rows = picker.findViewById(R.id.rlvItemList);
        WarehouseTestSupport.waitFor("the dispatchers", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        support.backend.put("usersystem/system/networkmember/selectDispatcher",
                "{\"dispatcherId\":\"D8\",\"dispatcherName\":\"王五\",\"networkId\":\"N1\",\"dispatcherTel\":\"13900139008\"}");
        ((EditText) picker.findViewById(R.id.etInput)).setText("王五");
        assertEquals(0, rows.getAdapter().getItemCount()); // not among those loaded

        WarehouseTestSupport.tap(picker.findViewById(android.R.id.content), picker.findViewById(R.id.tvSearch)); // 搜索

        WarehouseTestSupport.waitFor("the server's answer", () -> rows.getAdapter().getItemCount() == 1);
        View row = WarehouseTestSupport.laidOutRow(rows, 0);
        assertEquals("王五/13900139008", ((TextView) row.findViewById(R.id.tvMessage)).getText().toString());

        WarehouseTestSupport.tap(row, row); // ticked
        WarehouseTestSupport.tap(picker.findViewById(android.R.id.content), picker.findViewById(R.id.tvConfirm)); // 出仓
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals("D8", ((SelectDispatcherBean) next.getSerializableExtra("intoData")).getDispatcherId());
    }

    @Test
    public void aNewTickClearsOneThatTheFilterHides() throws Exception {
        for (String[] idName : new String[][]{{"D1", "冯派"}, {"D2", "陈送"}, {"D3", "冯远"}}) {
            support.backend.put("usersystem/system/networkmember/selectDispatcher",
                    "{\"dispatcherId\":\"" + idName[0] + "\",\"dispatcherName\":\"" + idName[1] + "\",\"networkId\":\"N1\"}");
        }
        Activity picker = openPicker();
        View content = picker.findViewById(android.R.id.content);
        RecyclerView rows = picker.findViewById(R.id.rlvItemList);
        WarehouseTestSupport.waitFor("the dispatchers", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        View row = WarehouseTestSupport.laidOutRow(rows, 0);
        WarehouseTestSupport.tap(row, row); // 冯派 ticked
        ((EditText) picker.findViewById(R.id.etInput)).setText("陈");
        assertEquals(1, rows.getAdapter().getItemCount());
        row = WarehouseTestSupport.laidOutRow(rows, 0);
        WarehouseTestSupport.tap(row, row); // 陈送 ticked

        WarehouseTestSupport.waitFor("the clear icon", () -> picker.findViewById(R.id.ivClose).getWidth() > 0);
        WarehouseTestSupport.tap(content, picker.findViewById(R.id.ivClose));
        assertEquals(3, rows.getAdapter().getItemCount());
        WarehouseTestSupport.tap(content, picker.findViewById(R.id.tvConfirm)); // 出仓

        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals("D2", ((SelectDispatcherBean) next.getSerializableExtra("intoData")).getDispatcherId());
    }

    @Test
    public void confirmingWithNoDispatcherPickedIsRefused() {
        Activity picker = openPicker();
        picker.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请先选择数据", WarehouseTestSupport.lastToast());
    }

    @Test
    public void aPackageScannedTwiceIsRefused() throws Exception {
        support.call("POST", "warehouse/packageInfo/unloadVehicles", Map.of("sealStrip", "S100", "packageCodes", List.of("P0001")));
        Intent intent = new Intent(support.app, OutWarehouseActivity.class);
        Robolectric.buildActivity(OutWarehouseActivity.class, intent).setup();
        support.scan("P0001");
        WarehouseTestSupport.waitFor("the package", () -> "包裹码: P0001，已添加".equals(WarehouseTestSupport.lastToast()));
        support.scan("P0001");
        assertEquals("该包裹码已存在，请勿重复添加", WarehouseTestSupport.lastToast());
    }

    @Test
    public void aPackageTheStationNeverHeldIsRefused() {
        Intent intent = new Intent(support.app, OutWarehouseActivity.class);
        Robolectric.buildActivity(OutWarehouseActivity.class, intent).setup();
        support.scan("PKNOSUCH0009");
        WarehouseTestSupport.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null && ((TextView) ShadowDialog
                .getLatestDialog().findViewById(R.id.tvAutoMessage)).getText().toString().contains("PKNOSUCH0009"));
    }

    private static int added(RecyclerView rows) {
        return ((LoadMoreAdapter<?>) rows.getAdapter()).getContentCount();
    }

    /** Taps 手动添加 and enters code in the input dialog it opens. */
    private static void addByHand(Activity scanning, String code) {
        scanning.findViewById(R.id.civSealCarBarcode).performClick();
        Dialog input = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof InputDialog && dialog.isShowing()) {
                input = dialog;
            }
        }
        ((EditText) input.findViewById(R.id.etInput)).setText(code);
        input.findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPackageAddedByHandTwiceIsTakenOutOnce() throws Exception {
        support.call("POST", "warehouse/packageInfo/unloadVehicles", Map.of("sealStrip", "S100", "packageCodes", List.of("P0001")));
        Intent intent = new Intent(support.app, OutWarehouseActivity.class);
        intent.putExtra("intoData", new SelectDispatcherBean("D7", "李四", "13900139000", "N1", null));
        Activity scanning = Robolectric.buildActivity(OutWarehouseActivity.class, intent).setup().get();
        // The list of added codes, under the 手动添加 row.
        RecyclerView rows = ((View) scanning.findViewById(R.id.civSealCarBarcode).getParent()).findViewById(R.id.rlvList);
        addByHand(scanning, "P0001");
        WarehouseTestSupport.waitFor("the package", () -> added(rows) == 1);
        addByHand(scanning, "P0001");
        WarehouseTestSupport.waitFor("the second entry's answer", () -> "该包裹码已存在，请勿重复添加".equals(WarehouseTestSupport.lastToast())
                || added(rows) == 2);
        String shown = WarehouseTestSupport.lastToast();

        scanning.findViewById(R.id.tvConfirm).performClick();
        WarehouseTestSupport.waitFor("操作成功", scanning::isFinishing);

        // The out-stock request as the app's request log shows what it sent.
        String sent = ShadowLog.getLogsForTag("UniLogTag").stream().map(log -> log.msg)
                .filter(msg -> msg.contains("outStockOrders")).findFirst().orElse("");
        assertEquals(sent, 1, sent.split("\"P0001\"", -1).length - 1);
        assertEquals("该包裹码已存在，请勿重复添加", shown);
    }
}
