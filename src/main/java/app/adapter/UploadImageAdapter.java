/*
 * Shows a grid of upload slots from UploadImageData. An entry with a non-empty filePath displays
 * its image with a delete button, and an entry without one displays only an add button. A tap on
 * either button reaches the subclass's onItemAction with the action type and the holder's adapter
 * position. The subclass decides how to change the list.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sf.business.module.data.UploadImageData;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.UploadImageBinding;

import app.common.ImageUtils2;

import java.util.List;

/**
 * 上传图片的适配器
 */
public abstract class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.UploadImageViewHolder> {
    /**
     * Public and read on each bind and count; after changing it the caller must notify the
     * adapter, and a null list gives zero rows.
     */
    public List<UploadImageData> images;
    private LayoutInflater inflater;

    public UploadImageAdapter(Context context, List<UploadImageData> imagePaths) {
        inflater = LayoutInflater.from(context);
        this.images = imagePaths;
    }

    @Override
    public void onBindViewHolder(UploadImageViewHolder holder, int position) {
        UploadImageData item = images.get(position);
        // Both branches give all three views an explicit visibility, because a recycled row may
        // last have shown the other state.
        if (!TextUtils.isEmpty(item.filePath)) {
            holder.binding.deleteButton.setVisibility(View.VISIBLE);
            holder.binding.addButton.setVisibility(View.GONE);
            holder.binding.imageView.setVisibility(View.VISIBLE);
            // The load source comes from ImageUtils2.getImageUrl(item), not from filePath
            // directly; failures fall back to the default error image.
            Glide.with(holder.binding.imageView.getContext()).load(ImageUtils2.getImageUrl(item))
                    .centerCrop()
                    .error(R.mipmap.auto_default_load_error)
                    .into(holder.binding.imageView);
        } else {
            holder.binding.addButton.setVisibility(View.VISIBLE);
            holder.binding.deleteButton.setVisibility(View.GONE);
            holder.binding.imageView.setVisibility(View.GONE);
        }

    }

    @Override
    public UploadImageViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.adapter_image_add, parent, false);
        UploadImageViewHolder holder = new UploadImageViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return images != null ? images.size() : 0;
    }

    /**
     * 点击某一张图片
     *
     * @param type     操作按钮的类型： 0：add ； 1： delete
     * @param position
     */
    protected abstract void onItemAction(int type, int position);

    class UploadImageViewHolder extends RecyclerView.ViewHolder {
        UploadImageBinding binding;

        public UploadImageViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Both listeners are attached whatever the row's state, but only the visible button
            // can be tapped, since GONE views receive no touches. getAdapterPosition() may be
            // RecyclerView.NO_POSITION (-1) during layout changes.
            binding.addButton.setOnClickListener(v -> onItemAction(0, getAdapterPosition()));
            binding.deleteButton.setOnClickListener(v -> onItemAction(1, getAdapterPosition()));
        }
    }
}
