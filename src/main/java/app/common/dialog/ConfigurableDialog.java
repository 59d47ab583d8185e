/*
 * Shows a title, a scrollable message and up to two buttons, and forwards clicks to the
 * overridable onConfirm and onCancel hooks together with a tag and a data object set through
 * setTagAndData. configure sets the title and the button labels; an empty confirm label hides that
 * button and turns the cancel button into the confirm action. The message setters resize the
 * message area so long text scrolls inside a fixed height.
 */
package app.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sf.mylibrary.R;

import app.common.StringUtils;
import app.common.ViewUtils;

public class ConfigurableDialog extends ActionDialog {

    /**
     * Bound in bindViews during the super constructor, so it has no initializer that would reset
     * it.
     */
    TextView messageView;
    private Object tagData;
    private boolean dismissOnClick = true;
    /**
     * True when configure was given no confirm text; then either button index counts as confirm.
     */
    private boolean singleButton;
    private String tag;

    public ConfigurableDialog(Context context) {
        this(context, false);
    }

    public void setMessageText(String message) {
        if (TextUtils.isEmpty(message)) {
            message = "";
        }
        updateMessageHeight(message);
        messageView.setText(message);
    }

    public void setTagAndData(String tag, Object data) {
        this.tag = tag;
        this.tagData = data;
    }

    protected void updateMessageHeight(String message) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Text over 100 characters or over 10 lines gets a fixed height with scrolling; for
        // example 11 short lines split into 11 parts and take the fixed height. split drops
        // trailing empty parts, so trailing newlines do not count toward the 10.
        if (message.length() > 100 || message.split("\n").length > 10) {
            layoutParams.height = ViewUtils.getDimensionPixelSize2(R.dimen.dp_250);
            messageView.setVerticalScrollBarEnabled(true);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            messageView.setVerticalScrollBarEnabled(false);
            // Resets any earlier scroll so that short text is not left scrolled out of view.
            messageView.scrollTo(0, 0);
        }
        messageView.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auto_dialog_common_prompt;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        messageView = view.findViewById(R.id.tvAutoMessage);
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void onButtonClick(int which) {
        // Dismisses before calling the hook, so the hook runs after dismiss has been called on
        // this dialog.
        if (which == 1 || singleButton) {//confirm
            if (dismissOnClick) {
                dismiss();
            }
            onConfirm(tag, tagData);
        } else {
            if (dismissOnClick) {
                dismiss();
            }
            onCancel(tag, tagData);
        }
    }

    public void setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    public void configure(String title, String confirmText, int confirmTextColor, String cancelText, int cancelTextColor) {
        // An empty title hides the title view through setTitleText.
        setTitleText(title);

        if (!TextUtils.isEmpty(confirmText)) {
            singleButton = false;
            setConfirmTextWithColor(confirmText, confirmTextColor);
            showConfirmButton();
        } else {
            singleButton = true;
            hideConfirmButton();
        }

        if (!TextUtils.isEmpty(cancelText)) {
            setCancelTextWithColor(cancelText, cancelTextColor);
        } else {
            hideCancelButton();
        }
    }

    public void setMessageHtml(String message) {
        if (TextUtils.isEmpty(message)) {
            message = "";
        }
        updateMessageHeight(message);
        messageView.setText(StringUtils.toHtml(message));
    }

    /**
     * The flag is used as named: true hides the confirm button. Cancelling by back press is turned
     * off, so the dialog closes only through its buttons or code.
     */
    public ConfigurableDialog(Context context, boolean bottomVisible) {
        super(context);
        if (bottomVisible) {
            hideConfirmButton();
        }
        setCancelable(false);
    }

    protected void onConfirm(String tag, Object tagData) {

    }

    protected void onCancel(String tag, Object tagData) {

    }
}
