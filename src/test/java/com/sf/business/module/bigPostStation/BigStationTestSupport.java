package com.sf.business.module.bigPostStation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sf.business.module.AppTestSupport;
import com.sf.frame.base.BaseMvpActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the big post station and transfer screen tests share besides AppTestSupport: transfer
 * station orders read and written over HTTP, the screens' presenters, and waiting with time moving on.
 */
public final class BigStationTestSupport extends AppTestSupport {
    public BigStationTestSupport() throws IOException {
        super(true);
    }

    /**
     * Puts a transfer station order into the backend stand-in, as a scan input would.
     */
    public void saveBigOrder(String orderId, String mailno, int sendOrderState) throws IOException {
        Map<String, Object> order = new HashMap<>();
        order.put("orderId", orderId);
        order.put("mailno", mailno);
        order.put("sendOrderState", sendOrderState);
        order.put("phone", "13800138000");
        order.put("expressName", "顺丰速运");
        call("POST", "big-send-order/wx/sendorder/big/scanInput", order);
    }

    /**
     * The backend's record of the transfer station order, or null.
     */
    public JsonObject bigOrder(String orderId) {
        try {
            JsonElement data = call("GET", "big-send-order/wx/sendorder/big/queryDetail?orderId=" + orderId, null).get("data");
            return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A field of the transfer station order as text, or null.
     */
    public String bigOrderField(String orderId, String name) {
        JsonObject order = bigOrder(orderId);
        return order != null && order.has(name) && !order.get(name).isJsonNull() ? order.get(name).getAsString() : null;
    }

    /**
     * The records of a list call, or an empty array.
     */
    public JsonArray list(String method, String path, Object body) throws IOException {
        JsonElement data = call(method, path, body).get("data");
        return data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
    }

    @SuppressWarnings("unchecked")
    public static <P> P presenter(Activity activity) {
        try {
            Field field = BaseMvpActivity.class.getDeclaredField("presenter");
            field.setAccessible(true);
            return (P) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds; the screens' calls come back on it.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Time moves on too, for the refresh layouts' delayed and animated starts.
        waitFor(what, condition, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)));
    }
}
