/*
 * Message dialog on the shared base layout that the back key and outside touches cannot cancel. A
 * caller stores an action tag and a payload with updateAction, and button clicks hand both to the
 * onConfirm and onCancel hooks that subclasses override. Confirm leaves the dialog open, while
 * cancel dismisses it before calling onCancel.
 */
package com.sf.frame.utils.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sf.mylibrary.R;

public class CommonPromptDialog extends BaseDialog {
    /**
     * Package-private so CommonErrorDialog can write its rendered messages here.
     */
    TextView tvMessage;
    private Object object;
    private String showAction;

    public CommonPromptDialog(Context context) {
        this(context, false);
    }

    /**
     * With isGoneConfirm true, confirm and its divider are hidden, leaving only the cancel button.
     */
    public CommonPromptDialog(Context context, boolean isGoneConfirm) {
        super(context);
        if (isGoneConfirm) {
            goneConfirmLayout();
        }
        //不需要点击返回键或游离在外部就取消弹窗
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auto_dialog_common_prompt;
    }

    @Override
    protected void initView(View v) {
        // super binds the title and buttons first. This runs from the base constructor, before
        // this class's field initializers.
        super.initView(v);
        tvMessage = v.findViewById(R.id.tvAutoMessage);
    }

    //弹窗点击事件
    @Override
    protected void onItemClick(int action) {
        // Both confirm hooks run, the one-argument form first, and the dialog stays open; any
        // dismissal is up to the override.
        if (action == ACTION_CONFIRM) {
            onConfirm(showAction);
            onConfirm(showAction, object);
        } else {
            dismiss();
            onCancel(showAction, object);
        }
    }

    public void updateAction(String showAction, Object obj) {
        this.showAction = showAction;
        this.object = obj;
    }

    //设置弹窗内容
    public void setContent(String title, String confirmText, int confirmTextColor, String cancelText, int cancelTextColor) {
        setTitleText(title);
        if (!TextUtils.isEmpty(confirmText)) {
            setConfirm(confirmText, confirmTextColor);
            showConfirmLayout();
        } else {
            goneConfirmLayout();
        }
        setCancel(cancelText, cancelTextColor);
    }

    //设置提示信息
    public void setHtmlMessage(String html) {
        // Html.fromHtml renders tags such as <br/> and <b> as styled text.
        tvMessage.setText(Html.fromHtml(html));
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    //取消事件
    protected void onCancel(String showAction, Object object) {

    }

    //确认事件
    protected void onConfirm(String showAction) {

    }

    protected void onConfirm(String showAction, Object object) {

    }
}
