/*
 * Prompt with a title, a scrollable message and two buttons, built on the
 * auto_dialog_common_prompt_2 layout. Every button click dismisses the dialog and then calls the
 * onConfirm or onCancel hook with the tag and data fields. The message setter resizes the message
 * area so long text scrolls within a fixed height.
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

import app.common.ViewUtils;

/**
 * Description: Prompt box
 */
public class PromptDialog extends ActionDialog {

    /**
     * Assigned in bindViews during the super constructor, so it must keep having no initializer.
     */
    TextView messageView;
    private Object tagData;
    private boolean singleButton;
    private String tag;

    public PromptDialog(Context context) {
        this(context, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auto_dialog_common_prompt_2;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        messageView = view.findViewById(R.id.tvAutoMessage);
        TextView titleView = view.findViewById(R.id.tvAutoTitle);
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void onButtonClick(int which) {
        // Index 1 means confirm; any other index means cancel unless singleButton is set.
        if (which == 1 || singleButton) {//confirm
            dismiss();
            onConfirm(tag, tagData);
        } else {
            dismiss();
            onCancel(tag, tagData);
        }
    }

    public void setMessageText(String message) {
        if (TextUtils.isEmpty(message)) {
            message = "";
        }
        updateMessageHeight(message);
        messageView.setText(message);
    }

    /**
     * Over 100 characters or more than 10 newline-separated parts switches to a fixed dp_250
     * height with a scrollbar; for example 120 characters on one line take the fixed height, while
     * 3 short lines wrap their content and scroll back to the top.
     */
    protected void updateMessageHeight(String message) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (message.length() > 100 || message.split("\n").length > 10) {
            layoutParams.height = ViewUtils.getDimensionPixelSize2(R.dimen.dp_250);
            messageView.setVerticalScrollBarEnabled(true);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            messageView.setVerticalScrollBarEnabled(false);
            messageView.scrollTo(0, 0);
        }
        messageView.setLayoutParams(layoutParams);
    }

    /**
     * true hides the confirm button; neither back press nor outside touches cancel the dialog.
     */
    public PromptDialog(Context context, boolean bottomVisible) {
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
