/*
 * Pairs a list view of DalsaVioUiData items with a presenter that is set up from an Intent,
 * handles select-all, confirm and returned activity results, and tells the view to refresh or open
 * other activities.
 */
package com.sf.business.module.sign.list;

import android.content.Intent;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BasePresenter;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface SignListContract {

    interface View extends BaseView {

        void initData(List<DalsaVioUiData> list);

        void intoActivity(int requestCode, Intent intent);

        void onResult(Intent intent);

        void notifyData();

        void intoSignPayActivity(DalsaVioUiData signUiData);
    }

    /**
     * Binds this View to SignListModel through BasePresenter's type parameters.
     */
    abstract class Presenter extends BasePresenter<View, SignListModel> {

        protected abstract void init(Intent intent);

        abstract void onSelectAll(boolean isSelectAll);

        abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        abstract void onConfirm();
    }
}
