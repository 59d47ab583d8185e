/*
 * Error dialog with only a cancel-side button that collects messages. While it is showing, each
 * new non-empty message is appended on a new line; otherwise it replaces the old text. Newlines
 * become HTML breaks before the text is rendered.
 */
package com.sf.frame.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.List;

public class CommonErrorDialog extends CommonPromptDialog {
    private String errMsg;

    public CommonErrorDialog(Context context) {
        super(context, true);
        initView();
        setCancelable(true);
    }

    private void initView() {
        setCancel("确定");
    }

    /**
     * Example: while "A" is showing, setError("B") gives "A\nB", shown on two lines. Once the
     * dialog is dismissed, setError("C") shows just "C".
     */
    public void setError(String errMsg) {
        if (isShowing() && !TextUtils.isEmpty(errMsg)) {
            this.errMsg += '\n' + errMsg;
        } else {
            this.errMsg = errMsg;
        }
        tvMessage.setText(convertHtml(this.errMsg));
    }

    private Spanned convertHtml(String text) {
        if (text == null) {
            text = "";
        }
        // \r\n is replaced first so each pair becomes one <br/> rather than a stray \r followed by
        // a break.
        if (text.contains("\r\n")) {
            text = text.replaceAll("\r\n", "<br/>");
        }
        if (text.contains("\n")) {
            text = text.replaceAll("\n", "<br/>");
        }
        return Html.fromHtml(text);
    }

    @Override
    public int hashCode() {
        // The hash depends only on the accumulated message text.
        return errMsg == null ? 0 : errMsg.hashCode();
    }

    /**
     * The dialog is created and added to dialogs only when none is passed in; later calls reuse
     * that instance, so messages pile up while it shows. Callers should keep the returned
     * instance.
     */
    public static CommonErrorDialog showErrorDialog(List<Dialog> dialogs, CommonErrorDialog errorDialog, Context context, String errorMsg) {
        if (errorDialog == null) {
            errorDialog = new CommonErrorDialog(context);
            errorDialog.setError(errorMsg);
            dialogs.add(errorDialog);
        } else {
            errorDialog.setError(errorMsg);
        }
        errorDialog.show();
        return errorDialog;
    }
}
