/*
 * Shows a grid of remote images. Each row inflates adapter_image and binds it through
 * BaseImageBinding, then loads the URL at that position with Glide, center-cropped, with an error
 * image if loading fails. A tap on the image goes to the subclass's onItemClick with the holder's
 * current adapter position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseImageBinding;

import java.util.List;

/**
 * 图片列表适配器：
 */
public abstract class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

    private LayoutInflater inflater;
    /**
     * Read on every bind and count, so after changing or replacing this public list the caller
     * must notify the adapter; a null list yields zero rows.
     */
    public List<String> imageUrls;

    public ImageGridAdapter(Context context, List<String> imageUrls) {
        inflater = LayoutInflater.from(context);
        this.imageUrls = imageUrls;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        Glide.with(holder.binding.imageView.getContext()).load(imageUrls.get(position))
                .centerCrop()
                .error(R.mipmap.auto_default_load_error)
                .into(holder.binding.imageView);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.adapter_image, parent, false);
        ImageViewHolder holder = new ImageViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    /**
     * 点击某一张图片
     *
     * @param position
     */
    protected abstract void onItemClick(int position);

    class ImageViewHolder extends RecyclerView.ViewHolder {
        BaseImageBinding binding;

        public ImageViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed or a layout is pending, so onItemClick implementations should check for it.
            binding.imageView.setOnClickListener(v -> onItemClick(getAdapterPosition()));
        }
    }
}
