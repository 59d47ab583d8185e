/*
 * Shows a fixed-size centred box with a message and an image that spins while the dialog is
 * started. The constructor builds the animation, inflates and shows the layout, and then sets the
 * message; onStart starts the rotation and onStop clears it.
 */
package app.common.dialog;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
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

/**
 * Description:加载弹窗
 */

public class LoadingDialog extends BaseDialog {

    TextView messageView;
    private ImageView progressBar;
    private RotateAnimation rotateAnimation;

    /**
     * Order matters: initLayout calls show(), which runs onStart and starts rotateAnimation, so
     * the animation is built first, and setMessage needs the messageView that initLayout binds.
     * Back press cancels the dialog, outside touches do not.
     */
    public LoadingDialog(Context context, String message) {
        super(context, R.style.dialog_style);
        initAnimation();
        initLayout();
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setMessage(message);
    }

    private void initLayout() {
        View contentView = View.inflate(getContext(), R.layout.auto_dialog_common_progress, null);
        messageView = contentView.findViewById(R.id.tvAutoMessage);
        progressBar = contentView.findViewById(R.id.pbAutoProgressBar);

        show();
        Window w = getWindow();
        w.setContentView(contentView);
        WindowManager.LayoutParams wl = w.getAttributes();
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Square window sized from the dp_200 dimension resource, converted to pixels and
        // truncated to int.
        wl.width = wl.height = (int) getContext().getResources().getDimension(R.dimen.dp_200);
        wl.gravity = Gravity.CENTER;
        w.setAttributes(wl);
    }

    private void initAnimation() {
        rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, .5f, RotateAnimation.RELATIVE_TO_SELF, .5f);
        rotateAnimation.setDuration(1000);
        // Quantizes progress into 12 steps so the image jumps in 30-degree increments instead of
        // turning smoothly; for example input 0.55 gives (int) 6.6 / 12 = 0.5, that is 180
        // degrees, and each step lasts about 83 ms of the one-second cycle.
        rotateAnimation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                return (int) (input * 12) / 12f;
            }
        });
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (progressBar != null) progressBar.startAnimation(rotateAnimation);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the rotation while the dialog is stopped; the next onStart starts it again.
        progressBar.clearAnimation();
    }
}
