/*
 * Shows a centred dialog with a QR code bitmap, a title and a subtitle; showQrCode fills the views
 * and keeps dataContent, and tapping the left icon dismisses the dialog and hands that content to
 * onConfirm.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.TitleBarBinding;

import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;

public abstract class QrCodeDialog extends BaseDialog {
    private TitleBarBinding binding;
    /**
     * Null until showQrCode runs; onConfirm receives whatever value was stored here last.
     */
    private String content;

    protected QrCodeDialog(Context context) {
        super(context, R.style.dialog_style);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_qr_code, null, false);
        ActionDialog.showWithLayout(this, binding.getRoot(), 0.9f, 0.0f, Gravity.CENTER);
        bindListeners();
    }


    private void bindListeners() {
        binding.ivLeft.setOnClickListener(v -> {
            dismiss();
            onConfirm(content);
        });
    }

    public void showQrCode(String subtitle, String mobile, Bitmap bitmap, String dataContent) {
        content = dataContent;
        // The mobile text goes into the title view and the bitmap into the ivRight image view.
        binding.tvTitle.setText(mobile);
        binding.tvSubtitle.setText(subtitle);
        binding.ivRight.setImageBitmap(bitmap);
    }

    public abstract void onConfirm(String dataContent);
}
