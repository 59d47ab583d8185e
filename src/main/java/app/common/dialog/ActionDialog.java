/*
 * Builds dialogs whose subclass supplies a layout id and reacts to button clicks by index. Each
 * constructor inflates the layout, calls bindViews to look up the optional title and bottom-button
 * views, sizes and places the window through showWithLayout, which also shows the dialog, and then
 * calls onViewInflated. The showTitle and showBottom flags decide which views get bound, and the
 * text setters throw when the part they touch was not bound. Static helpers size, show, test and
 * dismiss any Dialog.
 */
package app.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sf.mylibrary.R;

import app.common.ToastUtils;

/**
 * Description:操作弹窗
 */
public abstract class ActionDialog extends BaseDialog {
    /**
     * Divider that is shown and hidden together with either bottom button; it is bound only when
     * showBottom is true.
     */
    private View bottomLine;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView titleView;
    /**
     * Both flags must hold their final values before initView runs, since bindViews reads them;
     * only the six-argument constructor changes them.
     */
    private boolean showTitle = true;
    private boolean showBottom = true;

    protected ActionDialog(Context context) {
        // Defaults to 85% of the screen width and height 0, so the window wraps its content,
        // centred.
        this(context, 0.85f, 0);
    }

    protected ActionDialog(Context context, float widthPercentage, float heightPercentage) {
        this(context, widthPercentage, heightPercentage, Gravity.CENTER);
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the dialog first so its window exists, then installs the content view and sizes it.
     * Each dimension above 1 is taken as pixels, above 0 up to 1 as a fraction of the display
     * size, and otherwise as WRAP_CONTENT; for example width 0.85 on a 1080-pixel-wide display
     * gives (int)(0.85 * 1080) = 918. Returns the applied width and height, which may be the
     * WRAP_CONTENT constant rather than a pixel count.
     */
    public static int[] showWithLayout(Dialog dialog, View contentView, float width, float height, int gravity) {
        dialog.show();
        Window w = dialog.getWindow();
        w.setContentView(contentView);
        WindowManager.LayoutParams wl = w.getAttributes();
        // Clearing this flag lets views in the content bring up the soft keyboard.
        w.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager manager = (WindowManager) dialog.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        if (width > 1.0f) {
            wl.width = (int) width;
        } else if (width > 0) {
            wl.width = (int) (width * point.x);
        } else {
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        if (height > 1.0f) {
            wl.height = (int) height;
        } else if (height > 0) {
            wl.height = (int) (height * point.y);
        } else {
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // Gravity picks the window animation: BOTTOM slides, RIGHT is widened to BOTTOM|RIGHT with
        // a slide from the right, and anything else scales. Only exact matches count, so a
        // combined value such as BOTTOM|CENTER_HORIZONTAL gets the scale animation.
        if (gravity == Gravity.BOTTOM) {
            w.setWindowAnimations(R.style.dialog_slide_anim);
        } else if (gravity == Gravity.RIGHT) {
            gravity = Gravity.BOTTOM | Gravity.RIGHT;
            w.setWindowAnimations(R.style.dialog_slide_right_anim);
        } else {
            w.setWindowAnimations(R.style.dialog_scale_anim);
        }

        wl.gravity = gravity;
        w.setAttributes(wl);
        return new int[]{wl.width, wl.height};
    }

    /**
     * Runs inside the constructor, before subclass field initializers have run. A subclass field
     * assigned in bindViews or onViewInflated must therefore have no initializer, or that
     * initializer overwrites the value once the super constructor returns. Views are bound before
     * showWithLayout, so the dialog appears with its listeners already in place.
     */
    private void initView(Context context, float widthPercentage, float heightPercentage, int gravity) {
        View contentView = View.inflate(context, getLayoutId(), null);
        bindViews(contentView);
        showWithLayout(this, contentView, widthPercentage, heightPercentage, gravity);
        onViewInflated(contentView);
    }

    public static boolean isDialogShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Does nothing when the bottom views were not bound. Hiding either button also hides the
     * shared divider, and showConfirmButton brings it back.
     */
    public void hideCancelButton() {
        if (showBottom) {
            cancelButton.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }
    }

    public void hideConfirmButton() {
        if (showBottom) {
            confirmButton.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }
    }


    protected abstract int getLayoutId();

    /**
     * A cancel click reports 0 and a confirm click reports 1 to onButtonClick. The four view ids
     * must exist in the layout whenever their flag is true, because the listeners are set on the
     * looked-up views directly.
     */
    protected void bindViews(View view) {
        if (showTitle) {
            titleView = view.findViewById(R.id.tvAutoTitle);
        }
        if (showBottom) {
            cancelButton = view.findViewById(R.id.btnAutoCancel);
            confirmButton = view.findViewById(R.id.btnAutoConfirm);
            bottomLine = view.findViewById(R.id.autoBottomLine);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onButtonClick(0);
                }
            });
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onButtonClick(1);
                }
            });
        }
    }

    protected abstract void onButtonClick(int which);

    /**
     * Hook called after the dialog is shown and sized; the default does nothing.
     */
    protected void onViewInflated(View view) {

    }

    /**
     * Sets the cancel button text.
     */
    public void setCancelText(String text) {

        // Empty text hides the button; non-empty text does not make an already hidden button
        // visible again.
        if (TextUtils.isEmpty(text)) {
            cancelButton.setVisibility(View.GONE);
        }
        // Delegates with the default color, so it carries the same bottom-views check as
        // setCancelTextWithColor.
        setCancelTextWithColor(text, R.color.auto_black);
    }

    public void setCancelTextWithColor(String text, int colorID) {
        // Throws when the dialog was built without bottom views.
        if (!showBottom) throw new RuntimeException("isInitBottom is false");
        if (TextUtils.isEmpty(text)) {
            cancelButton.setVisibility(View.GONE);
        }
        cancelButton.setText(text);
        // colorID is a color resource id, resolved through the context's resources.
        cancelButton.setTextColor(getContext().getResources().getColor(colorID));
    }

    public void setCancelStyle(String text, int color, int bgResID) {
        if (!showBottom) throw new RuntimeException("isInitBottom is false");
        if (TextUtils.isEmpty(text)) {
            cancelButton.setVisibility(View.GONE);
        }
        cancelButton.setText(text);
        cancelButton.setBackgroundResource(bgResID);
        cancelButton.setTextColor(getContext().getResources().getColor(color));
    }

    /**
     * Sets the confirm button text.
     */
    public void setConfirmText(String text) {

        if (TextUtils.isEmpty(text)) {
            confirmButton.setVisibility(View.GONE);
        }
        setConfirmTextWithColor(text, R.color.auto_black);
    }

    public void setConfirmTextWithColor(String text, int color) {
        if (!showBottom) throw new RuntimeException("isInitBottom is false");
        if (TextUtils.isEmpty(text)) {
            confirmButton.setVisibility(View.GONE);
        }
        confirmButton.setText(text);
        confirmButton.setTextColor(getContext().getResources().getColor(color));
    }

    public void setConfirmStyle(String text, int color, int shapeID) {
        if (!showBottom) throw new RuntimeException("isInitBottom is false");

        if (TextUtils.isEmpty(text)) {
            confirmButton.setVisibility(View.GONE);
        }

        confirmButton.setText(text);
        confirmButton.setTextColor(getContext().getResources().getColor(color));
        confirmButton.setBackgroundResource(shapeID);
    }

    public void setTitleText(String text) {

        // Throws when the title view was not bound; empty text hides the title but still sets the
        // text.
        if (!showTitle) {
            throw new RuntimeException("isInitTitle is false");
        }
        if (TextUtils.isEmpty(text)) {
            titleView.setVisibility(View.GONE);
        }
        titleView.setText(text);
    }

    /**
     * Also shows the divider, undoing either hide method.
     */
    public void showConfirmButton() {
        if (showBottom) {
            confirmButton.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
        }
    }

    protected void showToast(String message) {
        ToastUtils.getInstance().showToast(message);
    }

    /**
     * Uses the shared dialog theme; the sizing arguments follow the rules of showWithLayout.
     */
    protected ActionDialog(Context context, float widthPercentage, float heightPercentage, int gravity) {
        super(context, R.style.dialog_style);
        initView(context, widthPercentage, heightPercentage, gravity);
    }

    protected ActionDialog(Context context, float widthPercentage, float heightPercentage, int gravity, boolean isInitTitle, boolean isInitBottom) {
        super(context, R.style.dialog_style);
        // The flags are assigned before initView so that bindViews sees them.
        this.showTitle = isInitTitle;
        this.showBottom = isInitBottom;
        initView(context, widthPercentage, heightPercentage, gravity);
    }
}
