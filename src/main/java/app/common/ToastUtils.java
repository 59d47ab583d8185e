/*
 * Shows short toasts through a singleton, using the application context from ActivityStack. Both
 * methods share one Toast and one Throttle: a new Toast is made only when the throttle's
 * tryAcquire returns true. Otherwise only the text of the current toast is changed.
 */
package app.common;

import android.view.Gravity;
import android.widget.Toast;

import app.network.ActivityStack;

public class ToastUtils {

    private static ToastUtils instance;
    private Toast toast;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    /**
     * One Throttle, built with 2000, is shared by both show methods, so a toast from either one
     * counts against the other.
     */
    private Throttle throttle = new Throttle(2000);

    /**
     * 吐司
     *
     * @param content 消息
     */
    public void showToast(String content) {
        try {
            // The first call always makes a Toast. Later calls make a new one only when tryAcquire
            // returns true.
            if (toast == null || throttle.tryAcquire()) {
                toast = Toast.makeText(ActivityStack.getInstance().getAppContext(), content, Toast.LENGTH_SHORT);
                toast.show();
            }
            // Runs on every call, so a refused call still replaces the message shown by the
            // existing toast.
            toast.setText(content);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 居中吐司
     *
     * @param content      消息
     * @param isCenterShow 是否居中显示
     */
    public void showCenteredToast(String content, boolean isCenterShow) {
        try {
            // Centering applies only to a newly made toast. When the throttle refuses, the
            // existing toast keeps its old position and only its text changes.
            if (throttle.tryAcquire()) {
                toast = Toast.makeText(ActivityStack.getInstance().getAppContext(), content, Toast.LENGTH_SHORT);
                if (isCenterShow) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
            }
            toast.setText(content);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}
