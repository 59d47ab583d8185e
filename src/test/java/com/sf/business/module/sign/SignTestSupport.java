package com.sf.business.module.sign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sf.business.module.AppTestSupport;
import com.sf.mylibrary.R;
import com.sf.uniapp.BusinessModule;
import com.taobao.weex.WXSDKInstance;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * What the sign-for screen tests share besides AppTestSupport: opening a page as the uni-app host
 * does, the backend's send orders read and written over HTTP, a signature stroke and a photo file.
 */
public final class SignTestSupport extends AppTestSupport {
    public SignTestSupport() throws IOException {
        super(false);
    }

    /**
     * Opens a page as the uni-app host does, through BusinessModule.gotoNativePage, and starts the
     * screen it opened.
     */
    public <T extends Activity> T gotoNativePage(Class<T> screen, String page, String data, String intoType) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessModule module = new BusinessModule();
        module.mWXSDKInstance = new WXSDKInstance(host);
        module.gotoNativePage(page, data, intoType);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    /**
     * Puts a send order into the backend stand-in, as the station's input would.
     */
    public void saveOrder(Map<String, Object> order) throws IOException {
        call("POST", "send-order/order/sendorder/saveSendOrderInput", order);
    }

    /**
     * The backend's record of the order with this waybill, or null.
     */
    public JsonObject order(String mailno) throws IOException {
        JsonElement data = call("POST", "send-order/wx/sendorder/querySendOrder", Map.of("mailno", mailno)).get("data");
        JsonArray list = data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
        return list.size() > 0 ? list.get(0).getAsJsonObject() : null;
    }

    /**
     * The backend's order type (4 once signed), or -1 when it holds none.
     */
    public int orderType(String mailno) throws IOException {
        JsonObject order = order(mailno);
        return order != null && order.has("type") ? order.get("type").getAsInt() : -1;
    }

    public static int typeOf(SignTestSupport support, String mailno) {
        try {
            return support.orderType(mailno);
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * One stroke on the signature pad.
     */
    public static void drawSignature(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 220, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 220, 40, 0));
    }

    /**
     * 拍照 picked in the photo sheet that a screen has just shown, and the camera's photo given
     * back to that screen; the photo file's name.
     */
    public static String cameraPhotoFromSheet(Activity activity) throws IOException {
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.lvAutoMenus);
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0); // 拍照
        Intent camera = shadowOf(activity).getNextStartedActivity();
        File shot = new File(camera.getStringExtra("imgPath"));
        photo(shot.getParentFile(), shot.getName());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        return shot.getName();
    }

    /**
     * A photo file as the camera leaves it: a JPEG of some size.
     */
    public static File photo(File dir, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 800; y += 4) {
            for (int x = 0; x < 480; x += 4) {
                bitmap.setPixel(x, y, Color.rgb(x % 256, y % 256, (x * y) % 256));
            }
        }
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
