/*
 * Full-screen image viewer. intoActivity packs a list of image URLs and a start index into the
 * intent. onCreate binds the pager layout and passes the intent to the presenter, which calls back
 * showImages and setIndicatorText. Each page selection is sent to the presenter, so the counter
 * text stays in step with the pager as the user swipes.
 */
package com.sf.business.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.SearchPagerBinding;

import app.adapter.BigImagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读大图
 */
public class ReadBigImageActivity extends BaseMvpActivity<ReadBigImagePresenter> implements ReadBigImageView {
    private SearchPagerBinding binding;

    /**
     * Starts the viewer; position is the zero-based index of the first image shown.
     */
    public static void intoActivity(Context context, ArrayList<String> urls, int position) {
        Intent i = new Intent(context, ReadBigImageActivity.class);
        i.putStringArrayListExtra("images", urls);
        i.putExtra("position", position);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.auto_activity_read_big_image);
        binding.includeSearch.tvTitle.setText("图片阅览");
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        // Only page selection matters here; scroll progress and state changes are ignored.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                presenter.onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs after the listener is attached, so the presenter is ready to set both the pages and
        // the counter.
        presenter.handleIntent(getIntent());
    }

    @Override
    protected ReadBigImagePresenter createPresenter() {
        return new ReadBigImagePresenterImpl();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The empty-data text view is reused as the page counter, for example "2/5".
     */
    @Override
    public void setIndicatorText(String text) {
        binding.tvEmptyData.setText(text);
    }

    /**
     * A new adapter is built for the given list on every call, then the pager jumps to the
     * requested page.
     */
    @Override
    public void showImages(List<String> urls, int position) {
        binding.viewPager.setAdapter(new BigImagePagerAdapter(ReadBigImageActivity.this, urls));
        binding.viewPager.setCurrentItem(position);
    }
}
