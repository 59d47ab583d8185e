/*
 * Supplies ViewPager pages for a list of image path strings, one page per string. Each page is
 * inflated and filled with a bitmap from BitmapUtils.getBitmap when the pager instantiates it. The
 * page is then added to the container and returned as its own key, so isViewFromObject matches by
 * identity and destroyItem removes that same view.
 */
package com.sf.business.module.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sf.business.utils.BitmapUtils;
import com.sf.mylibrary.R;

import java.util.List;

public class ReadBigImagePagerAdapter extends PagerAdapter {

    private List<String> images;
    private LayoutInflater inflater;

    public ReadBigImagePagerAdapter(Context context, List<String> images) {
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The bitmap is decoded each time a page is instantiated, so paging back to a destroyed
        // page decodes it again.
        View view = inflater.inflate(R.layout.auto_adapter_big_image, container, false);
        ((ImageView) view.findViewById(R.id.image)).setImageBitmap(BitmapUtils.getBitmap(images.get(position)));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
