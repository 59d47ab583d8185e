/*
 * Declares the three actions the send-time screen calls: initial load from the intent, adding a
 * time, and deleting one.
 */
package com.sf.business.module.notice.customSendTime;

import android.content.Intent;

import com.sf.frame.base.BasePresenter;

public abstract class CustomSendTimePresenter extends BasePresenter<CustomSendTimeView, CustomSendTimeModel> {
    abstract void handleIntent(Intent intent);
    abstract void addSendTime(String time);
    abstract void deleteSendTime(String time);
}
