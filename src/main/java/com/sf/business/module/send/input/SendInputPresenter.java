/*
 * Sets the abstract contract between the send form activity and its SendInputModel: the activity
 * calls these methods for taps, focus loss, dialog picks and image actions, and the concrete
 * subclass (SendInputPresenter2) answers through the SendInputView callbacks. handleIntent is
 * called once at the end of the activity's initView.
 */
package com.sf.business.module.send.input;

import android.content.Intent;

import com.sf.business.module.data.BaseSelectItemEntity;
import com.sf.business.module.data.SendReceivedData;
import com.sf.frame.base.BasePresenter;

import app.adapter.OnActionListener;

public abstract class SendInputPresenter extends BasePresenter<SendInputView,SendInputModel> {
    abstract void handleIntent(Intent intent);
    /**
     * The activity passes 2 for the sender and 1 for the receiver, with the boolean set when the
     * operation sub-view is tapped.
     */
    abstract void selectAddress(int addressType,boolean fromAddressBook);

    abstract void onItemSelected(String title, BaseSelectItemEntity selectItem,Object source);
    abstract void onDeclaredValueFocusLost(String value);
    abstract void onInsuranceFocusLost(String value);

    abstract void onCheckChanged(boolean haveCheck);
    abstract void addGoodsItem();
    abstract void onImageAction(int actionType, int position);

    abstract void submit();
    /**
     * The activity installs the result as the receiver list adapter's listener every time it shows
     * the list.
     */
    abstract OnActionListener<SendReceivedData> getSelectedData();
    abstract void openSelectDialog(String title);
    abstract void openPicker(int type );
}
