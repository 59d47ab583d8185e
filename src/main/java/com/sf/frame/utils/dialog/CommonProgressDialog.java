/*
 * Square, centred progress dialog with a message and an icon that spins in twelve discrete steps
 * each second. The constructor shows the dialog at once. The spin starts in onStart and is cleared
 * in onStop, so it runs only while the dialog is visible.
 */
package com.sf.frame.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.sf.mylibrary.R;

public class CommonProgressDialog extends AlertDialog {
    TextView tvMessage;
    private ImageView ivProgress;
    private RotateAnimation rotateAnimation;

    public CommonProgressDialog(Context context, String message) {
        super(context, R.style.dialog_style);
        // initRotate must run before init, because init calls show, and onStart then starts
        // rotateAnimation on the already bound icon.
        initRotate();
        init();
        // The back key may cancel the dialog; touches outside it may not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setMessage(message);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (ivProgress != null) {
            ivProgress.startAnimation(this.rotateAnimation);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        ivProgress.clearAnimation();
    }

    private void initRotate() {
        rotateAnimation = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // Quantises progress into twelve equal steps, so the icon jumps 30 degrees at a
                // time. For example, input 0.55 gives (int)6.6 = 6, which yields 0.5, the same as
                // input 0.5.
                return (int) (input * 12) / 12f;
            }
        });
        // Repeats without end until clearAnimation in onStop.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    private void init() {
        View v = View.inflate(getContext(), R.layout.auto_dialog_common_progress, null);
        tvMessage = v.findViewById(R.id.tvAutoMessage);
        ivProgress = v.findViewById(R.id.pbAutoProgressBar);
        // Shown before setContentView so AlertDialog creates its own content first, which this
        // layout then replaces.
        show();
        Window window = getWindow();
        window.setContentView(v);
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        // Width and height both come from the dp_140 dimension, converted to pixels, which makes
        // the window square.
        lp.width = lp.height = (int) getContext().getResources().getDimension(R.dimen.dp_140);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }
}
