package com.sf.business.module.print.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.sf.business.module.collectionFee.FeeTestSupport;
import com.sf.mylibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

/**
 * SearchPrintDeviceActivity as gotoNativePage "SearchPrintDeviceActivity" opens it, with
 * Robolectric's Bluetooth shadows standing in for the radio.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPrintDeviceActivityTest {
    private static final String MAC = "00:11:22:33:44:66";
    private FeeTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new FeeTestSupport();
        shadowOf(support.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void aFoundPrinterIsBondedAndSavedOnce() throws Exception {
        Intent intent = new Intent(support.app, SearchPrintDeviceActivity.class);
        intent.putExtra("intoData", "");
        intent.putExtra("intoType", "");
        SearchPrintDeviceActivity activity = Robolectric.buildActivity(SearchPrintDeviceActivity.class, intent).setup().get();
        activity.findViewById(R.id.tvConfirm).performClick();

        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        shadowOf(printer).setName("SFH-CC3");
        shadowOf(printer).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        ListView list = activity.findViewById(R.id.llDeviceList);
        FeeTestSupport.waitFor("the found printer", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.tvAddDevice).performClick();
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        FeeTestSupport.waitFor("the saved printer", () -> printers().size() == 1);
        assertEquals(MAC, printers().get(0).getAsJsonObject().get("modelId").getAsString());
        assertEquals("SFH-CC3", printers().get(0).getAsJsonObject().get("model").getAsString());

        row.findViewById(R.id.tvAddDevice).performClick();
        assertEquals("打印机已添加，请勿重复添加！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, printers().size());
    }

    @Test
    public void aPairedPrinterInRangeIsListed() {
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:99");
        shadowOf(printer).setName("SFH-CC3");
        shadowOf(printer).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(printer));
        Intent intent = new Intent(support.app, SearchPrintDeviceActivity.class);
        SearchPrintDeviceActivity activity = Robolectric.buildActivity(SearchPrintDeviceActivity.class, intent).setup().get();
        activity.findViewById(R.id.tvConfirm).performClick();
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));

        ListView list = activity.findViewById(R.id.llDeviceList);
        FeeTestSupport.waitFor("the paired printer", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
    }

    private JsonArray printers() {
        try {
            return support.call("GET", "usersystem/wx/system/PrinterInformationSaving/list?deviceType=android", null).getAsJsonArray("data");
        } catch (java.io.IOException e) {
            return new JsonArray();
        }
    }
}
