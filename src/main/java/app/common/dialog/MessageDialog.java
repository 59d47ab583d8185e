/*
 * Message box with a single cancel-side button whose message accumulates while the dialog stays
 * visible. showMessageDialog reuses a given dialog or creates one and records it in the caller's
 * popup list, then shows it.
 */
package app.common.dialog;

import android.content.Context;
import android.text.TextUtils;

import app.common2.Popup;

import java.util.List;

/**
 * Description: Message box
 */
public class MessageDialog extends ConfigurableDialog {

    private String message;

    public MessageDialog(Context context) {
        super(context, true);
        setupDefaultButton();
        setCancelable(true);
    }

    private void setupDefaultButton() {
        setCancelText("确定");
    }

    /**
     * A new dialog is already showing after construction, because the ActionDialog constructor
     * shows it, so its first setMessage starts the stored text with this message.
     */
    public static MessageDialog showMessageDialog(List<Popup> collectTarget, MessageDialog oldDialog, Context context, String message) {
        MessageDialog msgDialog;
        if (oldDialog == null) {
            msgDialog = new MessageDialog(context);
            msgDialog.setMessage(message);
            collectTarget.add(msgDialog);
        } else {
            msgDialog = oldDialog;
            msgDialog.setMessage(message);
        }
        msgDialog.show();
        return msgDialog;
    }

    public void setMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            message = "";
        } else {
            // While showing, the stored message grows by a newline and the new text (the first text
            // alone); otherwise it is replaced. Empty input leaves the stored message unchanged.
            if (isShowing() && !TextUtils.isEmpty(message)) {
                this.message = TextUtils.isEmpty(this.message) ? message : this.message + "\n" + message;
            } else {
                this.message = message;
            }
        }
        // Empty input clears the displayed text but keeps the stored text, so a later non-empty
        // message while showing appends to it: stored A, then empty, then B displays A, a newline
        // and B.
        this.setMessageHtml(TextUtils.isEmpty(message) ? message : this.message);
    }

    @Override
    public int hashCode() {
        // Follows the stored message, so the hash changes each time setMessage updates it.
        return message == null ? 0 : message.hashCode();
    }
}
