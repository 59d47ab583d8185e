package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sf.uniapp.ApplicationProxy;
import com.sf.uniapp.BusinessModule;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The start: does the uni-app host's part and no more, under Robolectric. It starts the backend
 * stand-in, starts the plug-in through ApplicationProxy, makes a BusinessModule over an Activity,
 * hands it a token (init), a login and the user info, points Config's url at the stand-in and calls gotoNativePage with
 * -Dpage, -Ddata and -DintoType. Then it starts the screen that opened, prints its class and the
 * texts it shows, and writes a PNG of it to target/screens/PAGE.png. Run by the README's command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080 x 1920 phone, the size of the PNG
public class UniAppHost {

    @Test
    public void start() throws Exception {
        String page = System.getProperty("page", "AboutActivity");
        String data = System.getProperty("data", "");
        String intoType = System.getProperty("intoType", "");
        BackendServer backend = BackendServer.start(0);
        try {
            Application application = RuntimeEnvironment.getApplication();
            // The person using the host app has allowed the camera and storage, as the scan screens ask;
            // vibration and Bluetooth (the printers), normal permissions, are granted at install.
            shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
            // The logged-in user as the backend knows it (the app reads it, never posts it).
            backend.put("usersystem/wx/user/getPersonalInfo", "{\"userId\":\"1\",\"userName\":\"host\",\"nickName\":\"驿站站长\"}");
            if (System.getProperty("smsBalance") != null) { // the station's SMS balance, e.g. 0
                backend.hold("smsBalance", "{\"count\":" + Integer.parseInt(System.getProperty("smsBalance")) + "}");
            }
            new ApplicationProxy().onCreate(application);
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            BusinessModule module = new BusinessModule();
            module.mWXSDKInstance = new WXSDKInstance(host);
            module.init("uniapp", "host-token");
            module.saveLoginInfo("{\"userName\":\"host\"}");
            // The user info that the screens read (UserSession): account, name, network, notice switch
            // (2 = notices blocked) and approval status (1 = certified).
            module.saveUserInfo("{\"userId\":\"1\",\"account\":\"host\",\"userName\":\"host\",\"nickName\":\"驿站站长\",\"networkId\":\"N1\","
                    + "\"noticeSwitch\":\"1\",\"sfApprovalStatus\":\"1\"}");
            Intent config = new Intent("com.sf.frame.Config");
            config.setPackage(application.getPackageName());
            config.putExtra("url", backend.baseUrl());
            application.sendBroadcast(config);
            settle();

            module.gotoNativePage(page, data, intoType);
            settle();
            Intent opened = shadowOf(host).getNextStartedActivity();
            if (opened == null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                return;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screenClass =
                    (Class<? extends Activity>) Class.forName(opened.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screenClass, opened).setup().get();
            settle();
            View root = screen.getWindow().getDecorView();
            System.out.println("screen: " + screenClass.getName());
            for (String text : texts(root, new ArrayList<>())) {
                System.out.println("text: " + text);
            }
            File png = new File("target/screens/" + page + ".png");
            png.getParentFile().mkdirs();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("png: " + png.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    /** Lets the backend calls come back and their results reach the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }
}
