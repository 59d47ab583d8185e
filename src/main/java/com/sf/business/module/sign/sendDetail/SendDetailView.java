/*
 * Lists the calls the presenter makes on the dispatch detail screen: filling order data, locking
 * or unlocking the take-code and phone editors, opening dialogs and images, and launching Intents.
 * SendDetailActivity implements it.
 */
package com.sf.business.module.sign.sendDetail;

import android.content.Intent;

import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.sendOrder.ExpressManInfo;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseView;

import app.dialog.ExceptionReason;

import java.util.ArrayList;
import java.util.List;

public interface SendDetailView extends BaseView {

    void showDetail(DalsaVioUiData data);

    /**
     * bEditable enables editing; the second flag sets the modify icon state.
     */
    void setTakeCodeModifyState(boolean bEditable, boolean isModify);

    @Override
    void launchIntent(Intent to);

    void showBigImages(ArrayList<String> largeImages, int selectedIndex);

    void setPhoneModifyState(boolean bEditable, boolean isModify);

    void showTip(String szImageUrl);

    void showClerkDialog(List<ClerkBean> clerkBeans, List<NetworkInfoBean> subBranch);

    void showExceptionDialog(List<ExceptionReason> reasons, DalsaVioUiData data);

    /**
     * Also sets the take-code editor's editability from the SMS status, not just the button.
     */
    void updateSmsButton(DalsaVioUiData data);

    void showExpressManDialog(List<ExpressManInfo> expressMen);
}
