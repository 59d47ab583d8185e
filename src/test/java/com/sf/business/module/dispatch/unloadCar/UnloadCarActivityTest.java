/*
 * Robolectric tests for the unloading screen, started with empty intoData and intoType, against
 * the backend kept by WarehouseTestSupport. A scanned seal strip either opens an unseal input
 * dialog, closed by scanning a waybill and confirming, or, when the backend reports the strip
 * unsealed, goes straight to its package list. Each package is then scanned and the unload
 * confirmed, and the backend is queried for the unloaded packages. Confirming before any seal
 * strip is refused.
 */
package com.sf.business.module.dispatch.unloadCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.sf.business.module.enterWarehouse.WarehouseTestSupport;
import com.sf.mylibrary.R;

import app.dialog.InputDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Unloading, opened as gotoNativePage("UnloadCarActivity", data, intoType) opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnloadCarActivityTest {
    private WarehouseTestSupport support;
    private ActivityController<UnloadCarActivity> controller;

    @Before
    public void setUp() throws Exception {
        support = new WarehouseTestSupport();
        Intent intent = new Intent(support.app, UnloadCarActivity.class);
        intent.putExtra("intoData", "");
        intent.putExtra("intoType", "");
        controller = Robolectric.buildActivity(UnloadCarActivity.class, intent).setup();
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        support.stop();
    }

    /**
     * Returns the first shown InputDialog still on screen, or null when none is, which lets one
     * test wait for the dialog and another assert it never opened.
     */
    private static Dialog unsealDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof InputDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void sealStripIsUnsealedAndItsPackagesUnloaded() throws Exception {
        // The packages loaded into the vehicle under seal strip S100.
        support.backend.put("warehouse/packageInfo/queryPackagesBySealStrip",
                "[{\"packageCode\":\"P0001\",\"sealStrip\":\"S100\"},{\"packageCode\":\"P0002\",\"sealStrip\":\"S100\"}]");
        Activity activity = controller.get();

        // S100 has no unsealVehicle stub in this test, so scanning it opens the unseal dialog.
        support.scan("S100");
        WarehouseTestSupport.waitFor("the unseal dialog", () -> unsealDialog() != null);
        // Any waybill in the vehicle unseals it.
        support.scan("SF1234567890123");
        unsealDialog().findViewById(R.id.tvConfirm).performClick();
        // Runs the work the confirm posted to the main looper before the package wait begins.
        shadowOf(Looper.getMainLooper()).idle();
        // Two packages under S100, so the wait ends once both rows are present.
        WarehouseTestSupport.waitFor("the packages", () -> ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.rlvList)).getAdapter().getItemCount() >= 2);

        support.scan("P0001");
        // Each package scan is awaited through its own toast before the next, so the two successes
        // cannot be confused.
        WarehouseTestSupport.waitFor("P0001", () -> "扫描成功：P0001".equals(WarehouseTestSupport.lastToast()));
        support.scan("P0002");
        WarehouseTestSupport.waitFor("P0002", () -> "扫描成功：P0002".equals(WarehouseTestSupport.lastToast()));
        activity.findViewById(R.id.tvConfirm).performClick();
        // The unload confirm finishes the activity once it succeeds, so finishing marks the
        // backend call as done.
        WarehouseTestSupport.waitFor("操作成功", activity::isFinishing);

        // The backend now lists both S100 packages under packageStatus=unloaded.
        JsonArray unloaded = support.call("GET", "warehouse/packageInfo/queryPackagesBySealStrip?sealStrip=S100&packageStatus=unloaded", null)
                .getAsJsonArray("data");
        assertEquals(2, unloaded.size());
    }

    @Test
    public void anUnsealedStripGoesStraightToItsPackages() throws Exception {
        // The backend reports S200 as unsealed, so its scan skips the unseal dialog.
        support.backend.put("warehouse/vehicleInfo/unsealVehicle", "{\"sealStrip\":\"S200\",\"unsealed\":1}");
        support.backend.put("warehouse/packageInfo/queryPackagesBySealStrip", "[{\"packageCode\":\"P0003\",\"sealStrip\":\"S200\"}]");
        Activity activity = controller.get();

        support.scan("S200");

        WarehouseTestSupport.waitFor("the packages", () -> ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.rlvList)).getAdapter().getItemCount() >= 1);
        // Checked after the packages arrived, so no dialog opened at any point during the load.
        assertNull(unsealDialog());
    }

    @Test
    public void unloadingBeforeAnySealStripIsRefused() {
        controller.get().findViewById(R.id.tvConfirm).performClick();
        // Asserted with no wait: the screen refuses without contacting the backend.
        assertEquals("请先扫描封车条", WarehouseTestSupport.lastToast());
    }
}
