/*
 * Keeps the URL list read from the intent and turns zero-based pager positions into a one-based
 * page counter for the view.
 */
package com.sf.business.image;

import android.content.Intent;

import com.sf.frame.base.BaseTaskExecutor;

import java.util.List;

public class ReadBigImagePresenterImpl extends ReadBigImagePresenter {
    private List<String> imageUrls;

    @Override
    void handleIntent(Intent intent) {
        imageUrls = intent.getStringArrayListExtra("images");
        int position = intent.getIntExtra("position", 0);
        // The counter is pushed explicitly after showing the images, so it is correct even if the
        // pager reports no page change for the start page.
        getView().showImages(imageUrls, position);
        onPageChanged(position);
    }

    @Override
    void onPageChanged(int position) {
        // Needs handleIntent to have set imageUrls first. Example: position 0 with 4 URLs gives
        // "1/4".
        String mPage = String.valueOf(position + 1) + '/' + imageUrls.size();
        getView().setIndicatorText(mPage);
    }

    @Override
    public BaseTaskExecutor createModel() {
        return null;
    }
}
