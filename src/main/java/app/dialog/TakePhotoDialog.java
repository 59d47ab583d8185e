/*
 * Centered dialog showing collected images in a three-column grid, with a title that counts
 * progress. showImages supplies the list and the title, and taps on grid items are passed to
 * onImageClick with the adapter's action and position.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sf.business.module.data.UploadImageData;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.SelectPackagesBindingBase;

import app.adapter.UploadImageAdapter;
import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;

import java.util.List;

/**
 * @Description 图片采集弹框
 */
public abstract class TakePhotoDialog extends BaseDialog {

    private SelectPackagesBindingBase binding;
    private UploadImageAdapter adapter;
    /**
     * Last list passed to showImages; the adapter is built over the first list given.
     */
    private List<UploadImageData> images;

    protected TakePhotoDialog(Context context) {
        super(context, R.style.dialog_style);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_take_photo, null, false);
        ActionDialog.showWithLayout(this, binding.getRoot(), 0.96f, 0.0f, Gravity.CENTER);
        bindListeners();
    }

    protected abstract void onImageClick(int action, int position);

    protected void bindListeners() {
        // Tapping tvAllPackages closes the dialog; the title itself is set by setTitle.
        binding.tvAllPackages.setOnClickListener(v -> dismiss());
    }

    /**
     * The first call builds the adapter, a 3-column grid layout and a vertical divider; later
     * calls only notify the adapter. The title then shows current over total: current 2 and total
     * 5 give 图片采集（2/5）.
     */
    public void showImages(int total, int current, List<UploadImageData> imageList) {
        this.images = imageList;
        if (adapter == null) {
            adapter = new UploadImageAdapter(getContext(), images) {
                @Override
                protected void onItemAction(int action, int position) {
                    onImageClick(action, position);
                }
            };
            binding.rlvItemList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            divider.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_item_ecoration));
            binding.rlvItemList.addItemDecoration(divider);
            binding.rlvItemList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        setTitle(String.format("图片采集（%s/%s）", current, total));
    }

    /**
     * Open to subclasses so they can replace the counted title.
     */
    protected void setTitle(String title) {
        binding.tvTitle.setText(title);
    }
}
