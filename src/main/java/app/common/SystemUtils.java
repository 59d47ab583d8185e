/*
 * Opens system screens (the dialer, this app's settings page, a browser chooser), copies text to
 * the clipboard and styles the status bar. Each method acts on the Context or Window the caller
 * passes in and keeps no state.
 */
package app.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.common2.AppUtils;
import app.common2.LogUtils;

public class SystemUtils {

    /**
     * 打开拨号界面。
     *
     * @param context
     *            上下文。
     * @param phoneNumber
     *            拨打的电话号码。
     */
    public static void callPhone(Context context, String phoneNumber) {
        // ACTION_DIAL only fills the number into the dialer; the user still has to place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    /**
     * 打开应用设置
     */
    public static void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        // Opens the system details page for the app, addressed by a "package:<name>" URI.
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.parse("package:" + AppUtils.getPackageName(context)));
        context.startActivity(localIntent);
    }

    /**
     * 复制到剪切板
     *
     * @param context 上下文
     * @param text    复制的文本
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is the clip's user-visible description, and the copied content is the text
        // itself.
        ClipData clip = ClipData.newPlainText("Label", text);
        cmb.setPrimaryClip(clip);
    }


    public static void openUrlInBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Resolving first means a URL with no handling app shows a toast instead of starting an
        // activity that cannot open it. The second resolveActivity call is made only to log the
        // class name.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            LogUtils.debug("browser = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            // A chooser asks the user which app to use each time.
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtils.getInstance().showToast("链接错误或无浏览器");
        }
    }


    /**
     * 设置title状态栏
     * @param window activity的window对象
     * @param color  颜色资源id，-1表示透明
     * @param darkText 字体颜色（黑色，true; 白色，false）
     */
    public static void setStatusBar(Window window, int color, boolean darkText) {
        // From Lollipop on, content is laid out behind the status bar and the bar gets its own
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // -1 means transparent; any other value is read as a color resource id and resolved
            // through ViewUtils.getColor2.
            if (color != -1) {
                window.setStatusBarColor(ViewUtils.getColor2(color));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Dark status-bar icons need Marshmallow or later. This call replaces the flags
                // set above: it keeps LAYOUT_FULLSCREEN and adds LIGHT_STATUS_BAR, and
                // LAYOUT_STABLE is no longer set.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            //4.4兼容
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            // Before Lollipop only the translucent-status flag is OR-ed into the existing flags,
            // and color and darkText have no effect.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }



}
