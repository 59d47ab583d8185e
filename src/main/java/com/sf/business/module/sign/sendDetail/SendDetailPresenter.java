/*
 * Declares the callbacks that SendDetailActivity forwards from its views and dialogs, typed with
 * SendDetailView and SendDetailModel. The concrete subclass handles the actions and drives the
 * view back through SendDetailView.
 */
package com.sf.business.module.sign.sendDetail;

import android.content.Intent;

import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.sendOrder.ExpressManInfo;
import com.sf.business.module.data.DalsaVioUiData;

import app.dalsavio.DalsaVioPresenter2;
import app.dialog.ExceptionReason;

public abstract class SendDetailPresenter extends DalsaVioPresenter2<SendDetailView, SendDetailModel> {

    abstract void onSignImageClick(int position);

    abstract void onTakeCodeModified(String szText);

    abstract void onPhoneModified(String szText);

    /**
     * Receives the label or button text sent by the activity, so the handler must match those
     * exact strings.
     */
    abstract void onActionClick(String szAction);

    abstract void onClerkSelected(int selectedIndex, ClerkBean clerkPersonByThis, NetworkInfoBean networkByThis);

    abstract void onExpressManSelected(String type, ExpressManInfo bindExpressMan, Object data);

    abstract void onExceptionReasonSelected(ExceptionReason selectedReason, DalsaVioUiData data);

    /**
     * Called at the end of the activity's initView with the Intent that launched it.
     */
    protected abstract void jumpToActivity(Intent from);
}
