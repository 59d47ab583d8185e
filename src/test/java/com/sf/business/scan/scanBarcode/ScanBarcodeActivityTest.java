/*
 * Tests ScanBarcodeActivity's two input paths. On an HHT7A, a hardware scanner's broadcast is
 * forwarded to the uni-app as a ScanResult event and the screen closes. In camera mode, preview
 * frames are decoded and the code comes back as the activity result. The OpenedCamera shadow
 * records the camera the screen opens, so a test can push frames into it. ScannerManager's
 * singleton is cleared before and after each test, because it picks its device from the model and
 * the model differs between tests.
 */
package com.sf.business.scan.scanBarcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.gson.JsonParser;
import com.sf.mylibrary.R;
import com.sf.business.module.AppTestSupport;
import com.sf.uniapp.ApplicationProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.scan.recognizer.RecognizeManagerTest;
import app.scanner.ocr.ScannerManager;
import io.dcloud.feature.sdk.DCUniMPSDK;

/**
 * Installs the OpenedCamera shadow for every test in this class in place of Robolectric's plain
 * camera shadow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanBarcodeActivityTest.OpenedCamera.class)
public class ScanBarcodeActivityTest {

    /** Robolectric's camera, remembering the one the screen opened so a test can feed it frames. */
    @Implements(Camera.class)
    public static class OpenedCamera extends ShadowCamera {
        /**
         * Static and shared across tests. The camera test nulls it before building the screen, so
         * a non-null value means this screen opened the camera.
         */
        static Camera last;

        @Implementation
        protected static Camera open() {
            // Delegates to Robolectric's own open and keeps the returned camera, so the screen
            // gets an ordinary shadowed camera.
            last = ShadowCamera.open();
            return last;
        }
    }

    private Application app;
    private ActivityController<ScanBarcodeActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        new ApplicationProxy().onCreate(app);
        AppTestSupport.startHost("t0k");
        AppTestSupport.grantScanPermissions();
        // Cleared before each test so the model set by the test, such as HHT7A, decides which
        // device the manager picks.
        resetScannerManager();
    }

    @After
    public void tearDown() throws Exception {
        // Closed as Android closes it, so the screen leaves no listener behind.
        if (controller != null) {
            // Only runs when a test built a controller. Walking pause, stop and destroy lets the
            // screen unregister its scanner receiver and camera before the next test.
            controller.pause().stop().destroy();
        }
        resetScannerManager();
    }

    /** ScannerManager picks its device once, from the model, when first used. */
    private static void resetScannerManager() throws Exception {
        // Nulls the private static "instance" field through reflection. The null target in set
        // works because the field is static, and the next use builds a new manager.
        Field instance = ScannerManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void runMainLooperUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with a 10 ms sleep each, so it gives up after about 5 seconds
        // without failing. The caller's assertions then report the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Each round runs whatever background work has posted to the main looper, so results
            // reach the screen between checks.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Activity openForTheUniAppOnAnHht7() {
        // The model must be set before the activity is built, since the scanner device is chosen
        // on first use.
        ShadowBuild.setModel("HHT7A");
        // As gotoNativePage("ScanBarcodeActivity", data, intoType) opens it.
        Intent intent = new Intent(app, ScanBarcodeActivity.class);
        intent.putExtra("isUniResult", true);
        intent.putExtra("intoType", "shelf");
        controller = Robolectric.buildActivity(ScanBarcodeActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void hht7BarcodeGoesToTheUniAppAsScanResultEvent() throws Exception {
        Activity activity = openForTheUniAppOnAnHht7();
        // The SDK instance's list of sent events keeps earlier events, so only the ones after this
        // count belong to this test.
        int sentBefore = DCUniMPSDK.getInstance().getSentEvents().size();

        // Sent as the scanner service sends it: this action, with the code in the "scannerdata"
        // extra.
        app.sendBroadcast(new Intent("com.android.server.scannerservice.broadcast")
                .putExtra("scannerdata", "SF1234567890123"));
        shadowOf(Looper.getMainLooper()).idle();

        List<DCUniMPSDK.Event> events = DCUniMPSDK.getInstance().getSentEvents();
        assertEquals(sentBefore + 1, events.size());
        DCUniMPSDK.Event event = events.get(sentBefore);
        assertEquals("ScanResult", event.name);
        // The event data is JSON holding the intoType extra and the scanned barcode, in this exact
        // order and spelling.
        assertEquals("{\"intoType\":\"shelf\",\"barcode\":\"SF1234567890123\"}", event.data);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGs1BarcodeWithItsGroupSeparatorGoesToTheUniAppAsValidJson() throws Exception {
        openForTheUniAppOnAnHht7();
        int sentBefore = DCUniMPSDK.getInstance().getSentEvents().size();

        app.sendBroadcast(new Intent("com.android.server.scannerservice.broadcast")
                .putExtra("scannerdata", "0106901234567892\u001d10AB12"));
        shadowOf(Looper.getMainLooper()).idle();

        String data = (String) DCUniMPSDK.getInstance().getSentEvents().get(sentBefore).data;
        // JSON allows no raw control character inside a string.
        assertTrue(data, data.chars().allMatch(c -> c >= 0x20));
        // Parsing the JSON must give back the exact original code, separator included.
        assertEquals("0106901234567892\u001d10AB12", JsonParser.parseString(data).getAsJsonObject().get("barcode").getAsString());
    }

    @Test
    public void cameraBarcodeComesBackAsTheActivityResult() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        // Registers a back-facing camera with id 0 and orientation 90, so the screen finds a
        // camera to open.
        ShadowCamera.addCameraInfo(0, info);
        // As TransferPresenter2 opens it to scan a shelf.
        Intent intent = new Intent(app, ScanBarcodeActivity.class);
        intent.putExtra("intoData", "扫描货架");
        intent.putExtra("intoData2", "请扫描货架号条形码");
        // OpenCameraScanMode selects the camera path. Without it the screen waits for a scanner
        // broadcast instead.
        intent.putExtra("OpenCameraScanMode", true);
        OpenedCamera.last = null;
        controller = Robolectric.buildActivity(ScanBarcodeActivity.class, intent).setup();
        Activity activity = controller.get();

        // The scan timer, ticking every 300 ms, asks for the camera, which opens once the preview
        // surface exists.
        SurfaceView surfaceView = activity.findViewById(R.id.surfaceView);
        // Robolectric does not create the preview surface itself, so the test fires surfaceCreated
        // on every registered callback. The callbacks are copied first so that changes made during
        // a callback do not disturb the loop.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(surfaceView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        runMainLooperUntil(() -> OpenedCamera.last != null);
        // A second later frames are delivered for recognition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // nv21WithCode128 builds a 640 by 480 NV21 frame showing the waybill as a Code 128
        // barcode. It is delivered to the preview callback the screen set on the opened camera.
        shadowOf(OpenedCamera.last).invokePreviewCallback(RecognizeManagerTest.nv21WithCode128("SF1234567890123", 640, 480));
        runMainLooperUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The decoded code comes back under the same "intoData" key that carried the screen's
        // title on the way in.
        assertEquals("SF1234567890123", shadowOf(activity).getResultIntent().getStringExtra("intoData"));
    }
}
