/*
 * Contract a presenter uses to drive its screen: context and navigation, result intents, toasts,
 * sounds, an action sheet, and dialog variants that differ in buttons, cancelability and dismiss
 * behaviour. BaseMvpActivity implements it and passes arguments on by position under parameter
 * names that differ from these, so callers should follow the order declared here.
 */
package com.sf.frame.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import app.dialog.SelectOption;

import java.util.List;

public interface BaseView {
    Context getContext();

    void closeActivity();

    void setResultIntent(Intent intent);

    void startActivityForResult2(int requestCode, Intent intent);

    /**
     * action is the tag given back to the presenter's handleDialogConfirm or handleDialogAction
     * when a button is tapped.
     */
    void showConfirmDialog(String title, String message, String confirmText, int confirmColor, String cancelText, int cancelColor, String action, Object data);

    void showDialogWithButton(String title, String message, String confirmText, int confirmColor, String cancelText, int cancelColor, String action, Object data, boolean cancelable, int disabledColor);

    void showNoticeDialog(String title, String message, String confirmText, int confirmColor, String cancelText, int cancelColor, String action, Object data, boolean cancelable, int disabledColor, boolean dismissOnClick);

    void showLoadingDialog(String message);

    void showWaitDialog(String message);

    void dismissLoadingDialog();

    void showMessage(String message);

    void showToast(String message, boolean question);

    void showAlertDialog(String title, String message, String confirmText, int confirmColor, String cancelText, int cancelColor, String action, Object data, boolean cancelable);

    void showPictureDialog(String title, String message, Bitmap bitmap, String action);

    void showMessageDialog(String title, String message, String buttonText, String action, Object data);

    void showTipDialog(String title, String content, String name);

    void launchIntent(Intent intent);

    void dismissDialogs();

    void trackEvent(String soundTag);

    void showActionSheet(List<SelectOption> options);
}
