/*
 * Pages through a list of image URLs, one full-size image per page, each loaded by Glide with a
 * default placeholder and an error image. instantiateItem inflates a fresh page and returns that
 * view as its own key object. That is why isViewFromObject compares by identity and destroyItem
 * simply removes the view from the pager.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sf.mylibrary.R;

import java.util.List;

public class BigImagePagerAdapter extends PagerAdapter {

    private List<String> imageUrls;
    private LayoutInflater inflater;
    private RequestOptions glideOptions;

    public BigImagePagerAdapter(Context context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        inflater = LayoutInflater.from(context);
        // Built once and reused for every page load, so each image shows the placeholder until it
        // arrives and the error image if loading fails.
        glideOptions = RequestOptions.placeholderOf(R.mipmap.auto_default_img).error(R.mipmap.auto_default_load_error);
    }

    @Override
    public int getCount() {
        // A null URL list shows no pages.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.auto_adapter_big_image, container, false);
        ImageView imageView = view.findViewById(R.id.image);
        // Glide ties the request to the image view's context.
        Glide.with(imageView.getContext()).load(imageUrls.get(position)).apply(glideOptions).into(imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
