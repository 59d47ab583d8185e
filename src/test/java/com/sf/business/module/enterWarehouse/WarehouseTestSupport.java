package com.sf.business.module.enterWarehouse;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sf.business.module.AppTestSupport;

import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import app.scanner.ocr.ScannerManager;

/**
 * What the warehouse screen tests share besides AppTestSupport (a logged-in courier): the camera
 * and storage permissions the host's user has given, and an HHT7 handheld scanner (its broadcast).
 */
public final class WarehouseTestSupport extends AppTestSupport {
    public WarehouseTestSupport() throws Exception {
        super(true);
        grantScanPermissions();
        // The handheld scanner is picked once, from the device model, when first used.
        ShadowBuild.setModel("HHT7A");
        resetSingleton(ScannerManager.class);
    }

    @Override
    public void stop() {
        super.stop();
        resetSingleton(ScannerManager.class);
    }

    /**
     * A code read by the HHT7 handheld scanner, as its service broadcasts it.
     */
    public void scan(String code) {
        app.sendBroadcast(new Intent("com.android.server.scannerservice.broadcast").putExtra("scannerdata", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
