/*
 * Centered image preview that loads a URL with Glide into the binding's leftIcon and closes when
 * rightIcon is tapped.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BottomTwoListBindingBase;

import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;

public class ImagePreviewDialog extends BaseDialog {

    private BottomTwoListBindingBase binding;

    public ImagePreviewDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_image, null, false);
        // Layout and placement happen in the constructor, so loadImage can be called any time
        // after construction.
        ActionDialog.showWithLayout(this, binding.getRoot(), 0.85f, 0.75f, Gravity.CENTER);
        bindListeners();
    }

    private void bindListeners() {
        binding.rightIcon.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void loadImage(String url) {
        // Glide shows the default image while loading and the error image if the load fails.
        Glide.with(getContext())
                .load(url)
                .placeholder(R.drawable.svg_default_image)
                .error(R.drawable.svg_default_image_error)
                .into(binding.leftIcon);
    }
}
