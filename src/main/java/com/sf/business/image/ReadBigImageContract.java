/*
 * Pairs a big-image viewer with its presenter: the presenter takes the starting Intent in initData
 * and page changes in onPageScrolled, while the view shows the image list and position text.
 */
package com.sf.business.image;

import android.content.Intent;

import com.sf.frame.base.BaseTaskExecutor;
import com.sf.frame.base.BasePresenter;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface ReadBigImageContract {

    abstract class AbstractPresenter extends BasePresenter<View, BaseTaskExecutor> {

        abstract void initData(Intent intent);

        abstract void onPageScrolled(int position);

    }

    interface View extends BaseView {

        void initImage(List<String> images, int position);

        void updatePosition(String position);

    }

}
