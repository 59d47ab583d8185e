/*
 * Base for dialogs built from a layout that the subclass supplies. Each constructor inflates
 * getLayoutId(), binds the optional title and bottom buttons, shows the dialog, sizes its window
 * as a fraction of the screen and then lets the subclass bind its own views. Cancel and confirm
 * clicks reach onItemClick as ACTION_CANCEL or ACTION_CONFIRM. The isInitTitle and isInitBottom
 * flags decide which shared views are bound, and text setters for an unbound part throw. Static
 * helpers check and dismiss plain Dialogs, one at a time or from a list.
 */
package com.sf.frame.utils.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sf.frame.utils.ListUtil;
import com.sf.mylibrary.R;

import java.util.List;

public abstract class BaseDialog extends AlertDialog {
    public final static int ACTION_CANCEL = 0;
    public final static int ACTION_CONFIRM = 1;

    private boolean isInitTitle = true;
    private boolean isInitBottom = true;
    private TextView tvTitle;
    private TextView btnCancel;
    private TextView btnConfirm;
    private View bottomLine;
    /**
     * Window width and height in pixels as set by initDialogWindow; a slot holds WRAP_CONTENT when
     * its factor was not positive.
     */
    protected int[] display;

    protected BaseDialog(Context context) {
        // Default size is 85% of the screen width with a height factor of 0, so the height wraps
        // content; the dialog is centred.
        this(context, 0.85F, 0);
    }

    protected BaseDialog(Context context, float widthFactor, float heightFactor, int gravity) {
        super(context, R.style.dialog_style);
        initView(context, widthFactor, heightFactor, gravity);
    }

    protected BaseDialog(Context context, float widthFactor, float heightFactor) {
        this(context, widthFactor, heightFactor, Gravity.CENTER);
    }

    /**
     * Both flags are assigned before initView runs so the binding step sees them; the other
     * constructors leave both true.
     */
    protected BaseDialog(Context context, float widthFactor, float heightFactor, int gravity, boolean isInitTitle, boolean isInitBottom) {
        super(context, R.style.dialog_style);
        this.isInitTitle = isInitTitle;
        this.isInitBottom = isInitBottom;
        initView(context, widthFactor, heightFactor, gravity);
    }

    /**
     * Runs inside the superclass constructor, so subclass overrides of initView and initChildView
     * execute before the subclass's own field initializers. Views are bound before the window is
     * shown and sized, and initChildView runs last, when display is already filled.
     */
    private void initView(Context context, float widthFactor, float heightFactor, int gravity) {
        View v = View.inflate(context, getLayoutId(), null);
        initView(v);
        display = BaseDialog.initDialogWindow(this, v, widthFactor, heightFactor, gravity);
        initChildView(v);
    }

    /**
     * Overrides should call super first. When a flag is true, the layout must contain the matching
     * ids, because the listeners are set on whatever findViewById returns.
     */
    protected void initView(View v) {
        if (isInitTitle) {
            tvTitle = v.findViewById(R.id.tvAutoTitle);
        }
        if (isInitBottom) {
            btnCancel = v.findViewById(R.id.btnAutoCancel);
            btnConfirm = v.findViewById(R.id.btnAutoConfirm);
            bottomLine = v.findViewById(R.id.autoBottomLine);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(ACTION_CANCEL);
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(ACTION_CONFIRM);
                }
            });
        }
    }

    protected void initChildView(View v) {

    }

    protected abstract int getLayoutId();

    protected abstract void onItemClick(int action);

    /**
     * Throws RuntimeException when the dialog was built without a title, since tvTitle was never
     * bound.
     */
    public void setTitleText(String titleText) {
        if (!isInitTitle) {
            throw new RuntimeException("isInitTitle is false");
        }
        tvTitle.setText(titleText);
    }

    public void setCancel(String text) {
        setCancel(text, R.color.auto_black);
    }

    /**
     * color is a color resource id resolved through the dialog's resources, not an ARGB value.
     */
    public void setCancel(String text, int color) {
        if (!isInitBottom) {
            throw new RuntimeException("isInitBottom is false");
        }
        btnCancel.setText(text);
        btnCancel.setTextColor(getContext().getResources().getColor(color));
    }

    public void setConfirm(String text) {
        setConfirm(text, R.color.auto_black);
    }

    public void setConfirm(String text, int color) {
        if (!isInitBottom) {
            throw new RuntimeException("isInitBottom is false");
        }
        btnConfirm.setText(text);
        btnConfirm.setTextColor(getContext().getResources().getColor(color));
    }


    /**
     * Hides confirm and its divider line. Without a bottom bar it does nothing, unlike the text
     * setters, which throw.
     */
    public void goneConfirmLayout() {
        if (isInitBottom) {
            btnConfirm.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }
    }

    public void showConfirmLayout() {
        if (isInitBottom) {
            btnConfirm.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing FLAG_ALT_FOCUSABLE_IM lets input fields in this window work with the soft keyboard.
     */
    public void showInput() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public static boolean isShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    public static void dismissDialog(Dialog dialog) {
        if (isShowing(dialog)) {
            dialog.dismiss();
        }
    }

    /**
     * Dismisses only the dialogs that are showing and leaves the list itself unchanged.
     */
    public static void clearAllDialog(List<Dialog> dialogList) {
        if (!ListUtil.isEmpty(dialogList)) {
            for (Dialog dialog : dialogList) {
                if (BaseDialog.isShowing(dialog)) {
                    dialog.dismiss();
                }
            }
        }
    }


    /**
     * Showing first lets AlertDialog build its own content, which setContentView then replaces.
     * Factors scale the default display size: with 0.85 on a screen 1080 px wide, width becomes
     * (int)(1080*0.85) = 918. A factor of 0 or less gives WRAP_CONTENT. The method returns {width,
     * height}.
     */
    public static int[] initDialogWindow(Dialog dialog, View v, float widthFactor, float heightFactor, int gravity) {
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(v);
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager wm = (WindowManager) dialog.getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        if (widthFactor > 0) {
            lp.width = (int) (point.x * widthFactor);
        } else {
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (heightFactor > 0) {
            lp.height = (int) (point.y * heightFactor);
        } else {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        lp.gravity = gravity;
        window.setAttributes(lp);
        return new int[]{lp.width, lp.height};
    }
}
