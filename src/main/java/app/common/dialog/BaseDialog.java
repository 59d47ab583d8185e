/*
 * Adapts AlertDialog to the Popup interface: close dismisses the dialog and isOpen reports whether
 * it is showing, so callers can handle dialogs as generic popups.
 */
package app.common.dialog;

import android.app.AlertDialog;
import android.content.Context;

import app.common2.Popup;

/**
 * Description:弹窗处理基类
 */

public class BaseDialog extends AlertDialog implements Popup {

    protected BaseDialog(Context context) {
        super(context);
    }

    protected BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public boolean isOpen() {
        return isShowing();
    }

}
