/*
 * Base screen that owns a presenter, a set of reusable dialogs and an optional runtime-permission
 * check. onCreate creates the presenter and attaches this view to it. onStart notifies the
 * presenter and, until permissions are granted, asks for the missing ones. onStop cancels the
 * presenter's tasks, and onDestroy detaches and destroys it and closes the dialogs. Dialog methods
 * delegate down a chain that ends in showNoticeDialog. Button taps and menu picks go back to the
 * presenter, except the permission-settings and update actions, which this class handles itself. A
 * resumed flag keeps most dialogs from showing while the activity is paused.
 */
package com.sf.frame.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.sf.mylibrary.R;
import com.sf.uniapp.GoToUniPageUtils;

import app.feedback.SoundPlayer;
import app.common.SystemUtils;
import app.common.ToastUtils;
import app.dialog.BottomMenuDialog;
import app.dialog.QrCodeDialog;
import app.dialog.SelectOption;
import app.network.StatusHolder;
import app.common2.CollectionUtils;
import app.common2.LogUtils;
import app.common2.Popup;
import app.common.dialog.ActionDialog;
import app.common.dialog.ConfigurableDialog;
import app.common.dialog.LoadingDialog;
import app.common.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Supplied by createPresenter; it is non-null from onCreate on, and several callbacks use it
 * without a null check.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends FragmentActivity implements BaseView {
    protected P presenter;
    protected BottomMenuDialog actionSheet;
    protected MessageDialog loadingDialog;
    protected ConfigurableDialog noticeDialog;
    /**
     * Each dialog the activity creates is added here so dismissDialogs can close whatever is still
     * open on destroy. Lazily created dialogs are added once, but showTipDialog adds a new entry
     * on each call.
     */
    protected List<Popup> dialogList = new ArrayList<>();
    private String[] requiredPermissions;
    private LoadingDialog progressDialog;
    private QrCodeDialog pictureDialog;
    /**
     * Set true in onCreate and onResume and false in onPause. Callbacks that arrive before
     * onResume also force it true, so the dialogs they open are not skipped.
     */
    private boolean resumed;
    /**
     * Becomes true once every required permission is granted; after that, onStart stops checking.
     */
    private boolean permissionsGranted;

    private void attachPresenter() {
        this.presenter = this.createPresenter();
        this.presenter.attachView(this);
    }

    /**
     * False when no permissions were set through setRequiredPermissions or when they were already
     * confirmed as granted.
     */
    private boolean shouldRequestPermissions() {
        return this.requiredPermissions != null && this.requiredPermissions.length > 0 && !this.permissionsGranted;
    }

    /**
     * Only permissions not yet granted are collected. With two required permissions, one already
     * granted, the system prompt lists just the other.
     */
    private void requestPermissions() {
        boolean requestPermissions = false;
        List<String> toBeRequestedPermissions = new ArrayList<>();
        String[] permissions = this.requiredPermissions;
        int count = permissions.length;

        for(int index = 0; index < count; ++index) {
            String permission = permissions[index];
            // 0 is PackageManager.PERMISSION_GRANTED, so any other value means the permission is
            // still missing.
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                toBeRequestedPermissions.add(permission);
                requestPermissions = true;
            }
        }

        if (requestPermissions) {
            // The prompt is sent with request code 1. Subclasses are told at once, with checkType
            // 1 and result false, before the user answers; the answer comes later in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, toBeRequestedPermissions.toArray(new String[0]), 1);
            this.onPermissionsChecked(1, false);
        } else {
            // When nothing is missing, the flag is set without calling onPermissionsChecked.
            this.permissionsGranted = true;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result arrives before onResume, so the flag is set here to let the presenter open
        // dialogs while handling it.
        this.setResumed(true);
        this.presenter.onActivityResult2(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the presenter is attached, so anything shown during creation is not blocked.
        this.resumed = true;
        this.attachPresenter();
        this.setStatusBar(this.getBarColor(), this.shouldSetStatusBar());
        LogUtils.error("appstatus: " + StatusHolder.getInstance().getCode());
        // Status -1: hand over to the main activity and close this one
        if (StatusHolder.getInstance().getCode() == -1) {
            // The target activity is loaded by class name; if it is not found, the stack trace is
            // printed and this activity stays open.
            Class<?> clazz= null;
            try {
                clazz = Class.forName("uni.UNI0B08D78.main.MainActivity");
                Intent intent = new Intent(getContext(), clazz);
                startActivity(intent);
                finish();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    protected void setStatusBar(int barColor, boolean dark) {
        SystemUtils.setStatusBar(this.getWindow(), barColor, dark);
    }

    protected boolean shouldSetStatusBar() {
        return true;
    }

    protected int getBarColor() {
        return R.color.auto_white;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.detachView();
            this.presenter.destroy();
        }

        this.dismissDialogs();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here until onResume, the dialog methods that check isActivityResumed do nothing.
        this.resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any nonzero result counts as denied. An empty grantResults array means the request was
        // interrupted, so nothing is recorded and a later onStart asks again.
        if (grantResults.length == 0) {
            return;
        }
        // perm turns false at the first nonzero result, so one denial among several permissions
        // takes the denial path.
        boolean perm = true;
        int[] results = grantResults;
        int count = grantResults.length;

        for(int index = 0; index < count; ++index) {
            int result = results[index];
            if (result != 0) {
                perm = false;
                break;
            }
        }

        if (perm) {
            this.permissionsGranted = true;
            // Subclasses get checkType 0 with result true only when every requested permission was
            // granted.
            this.onPermissionsChecked(0, true);
        } else {
            // The permission prompt paused the activity, so the flag is set first; otherwise the
            // notice below would be skipped.
            this.setResumed(true);
            // Passed down by position, this becomes a cancelable notice whose action tag is the
            // permission-settings tag. Confirming opens the app settings page and finishes the
            // activity; cancelling only finishes it.
            this.showMessageDialog("温馨提示", "已禁用权限，请手动授予", "设置", "权限设置", (Object)null);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        this.setResumed(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter is notified on every start, and the permission check runs after it.
        if (this.presenter != null) {
            this.presenter.onStart2();
        }

        if (this.shouldRequestPermissions()) {
            this.requestPermissions();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the model's running tasks, so no result is delivered while the activity is
        // stopped.
        if (this.presenter != null) {
            this.presenter.cancelTasks();
        }

    }

    @Override
    public Context getContext(){
        return this;
    }

    @Override
    public void closeActivity() {
        this.finish();
    }

    protected abstract P createPresenter();

    @Override
    public void dismissLoadingDialog() {
        ActionDialog.dismissDialog(this.progressDialog);
    }

    @Override
    public void setResultIntent(Intent intent) {
        // -1 is Activity.RESULT_OK.
        this.setResult(-1, intent);
    }

    @Override
    public void startActivityForResult2(int requestCode, Intent intent) {
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showActionSheet(List<SelectOption> menus) {
        // The sheet is built once and reused; later calls only replace its items. Selections go to
        // the presenter's onItemSelected.
        if (this.actionSheet == null) {
            this.actionSheet = new BottomMenuDialog(this) {
                @Override
                protected void onItemSelected(int position, SelectOption option) {
                    BaseMvpActivity.this.presenter.onItemSelected(option);
                }
            };
            this.dialogList.add(this.actionSheet);
        }

        this.actionSheet.setMenuItems(menus);
        this.actionSheet.show();
    }

    @Override
    public void showAlertDialog(String message, String title, String confirmStr, int positiveButtonColor, String cancelStr, int negativeButtonColor, String confirmAction, Object data, boolean shouldDismiss) {
        // Appends R.color.auto_btn_unable as the last argument and passes the rest on unchanged.
        this.showDialogWithButton(message, title, confirmStr, positiveButtonColor, cancelStr, negativeButtonColor, confirmAction, data, shouldDismiss, R.color.auto_btn_unable);
    }

    public void showConfirmCancelDialog(String message, String title, String confirmStr, int positiveButtonColor, String cancelStr, Object data) {
        // Arguments move by position, not by name. confirmStr becomes the confirm button text,
        // cancelStr ends up in the action-tag slot of showNoticeDialog, and the cancel button
        // always shows the fixed text here in R.color.auto_black.
        this.showConfirmDialog(message, title, confirmStr, positiveButtonColor, "取消", R.color.auto_black, cancelStr, data);
    }

    public void showUpdateDialog() {
        // Builds a non-cancelable notice whose action tag is the update tag; both of its buttons
        // then start the main activity in a new task.
        this.showAlertDialog("温馨提示", "请更新版本后在使用", (String)null, -1, "立即更新", R.color.auto_black, "更新", (Object)null, false);
    }

    public boolean isPermissionsGranted() {
        return this.permissionsGranted;
    }

    @Override
    public void showConfirmDialog(String message, String title, String confirmAction, int confirmColor, String tag, int cancelColor, String cancelButtonText, Object data) {
        // On this path, cancelable is always true.
        this.showAlertDialog(message, title, confirmAction, confirmColor, tag, cancelColor, cancelButtonText, data, true);
    }

    @Override
    public void showDialogWithButton(String tag, String name, String cancelText, int color, String confirmText, int color2, String popName, Object data, boolean cancellable, int tempColor) {
        // On this path, dismissOnClick is always true.
        this.showNoticeDialog(tag, name, cancelText, color, confirmText, color2, popName, data, cancellable, tempColor, true);
    }

    @Override
    public void showTipDialog(String title, String content, String name) {
        // While the activity is paused this does nothing, so a tip requested then is lost rather
        // than queued.
        if (this.isActivityResumed()) {
            MessageDialog dialog = new MessageDialog(this);
            dialog.setMessage(content);
            dialog.setCancelText(name);
            dialog.setTitleText(title);
            dialog.show();
            this.dialogList.add(dialog);
        }

    }

    @Override
    public void showLoadingDialog(String msg) {
        if (this.isActivityResumed()) {
            // One loading dialog is reused; a later call only changes its message.
            if (this.progressDialog == null) {
                this.progressDialog = new LoadingDialog(this, msg);
                this.dialogList.add(this.progressDialog);
            } else {
                this.progressDialog.setMessage(msg);
            }

            this.progressDialog.show();
        }

    }

    @Override
    public void showMessageDialog(String message, String title, String cancelName, String confirmName, Object data) {
        this.showConfirmCancelDialog(message, title, cancelName, R.color.auto_black, confirmName, data);
    }

    @Override
    public void showMessage(String msg) {
        try {
            // getContext returns this activity, so unless a subclass overrides it, only the first
            // branch runs and a finishing activity shows no toast. Errors from the toast helper
            // are printed and ignored.
            if (this.getContext() instanceof Activity) {
                if (((Activity)this.getContext()).isFinishing()) {
                    return;
                }

                ToastUtils.getInstance().showToast(msg);
            } else {
                ToastUtils.getInstance().showToast(msg);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    @Override
    public void showToast(String msg, boolean question) {
        try {
            if (this.getContext() instanceof Activity) {
                if (((Activity)this.getContext()).isFinishing()) {
                    return;
                }

                ToastUtils.getInstance().showCenteredToast(msg, question);
            } else {
                ToastUtils.getInstance().showCenteredToast(msg, question);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    @Override
    public void launchIntent(Intent intent) {
        this.startActivity(intent);
    }

    @Override
    public void trackEvent(String soundTag) {
        SoundPlayer.getInstance().play(soundTag);
    }

    @Override
    public void showNoticeDialog(String message, String title, String confirmBtnText, int confirmBtnTextColor, String cancelBtnText, int cancelBtnTextColor, String confirmAction, Object data, boolean cancelable, int disabledColor, boolean dismissOnClick) {
        // Does nothing while the activity is paused. The dialog is created on first use and
        // reconfigured on each call, so a new notice replaces the text, tag and data of one
        // already open.
        if (this.isActivityResumed()) {
            if (this.noticeDialog == null) {
                this.noticeDialog = new ConfigurableDialog(this) {
                    @Override
                    protected void onConfirm(String confirmAction, Object data) {
                        try {
                            // Buttons act only on the action tag stored by setTagAndData. The two
                            // tags built in this class are handled here, and any other tag goes to
                            // the presenter. Exceptions from either path are logged.
                            if ("权限设置".equals(confirmAction)) {
                                SystemUtils.openAppSettings(BaseMvpActivity.this.getContext());
                                BaseMvpActivity.this.finish();
                            }else if ("更新".equals(confirmAction)){
                                Class<?> clazz;
                                try {
                                    clazz = Class.forName("uni.UNI0B08D78.main.MainActivity");
                                    Intent intent = new Intent(BaseMvpActivity.this.getContext(), clazz);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    BaseMvpActivity.this.getContext().startActivity(intent);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                BaseMvpActivity.this.presenter.handleDialogConfirm(confirmAction, data);
                            }
                        } catch (Exception exception) {
                            LogUtils.logException(exception);
                        }

                    }

                    @Override
                    protected void onCancel(String confirmAction, Object data) {
                        try {
                            if ("权限设置".equals(confirmAction)) {
                                // Cancelling the permission-settings notice finishes the activity
                                // without opening settings.
                                BaseMvpActivity.this.finish();
                            }else if ("更新".equals(confirmAction)){
                                Class<?> clazz;
                                try {
                                    clazz = Class.forName("uni.UNI0B08D78.main.MainActivity");
                                    Intent intent = new Intent(BaseMvpActivity.this.getContext(), clazz);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    BaseMvpActivity.this.getContext().startActivity(intent);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Any other tag goes to the presenter's handleDialogAction, the
                                // cancel counterpart of handleDialogConfirm.
                                BaseMvpActivity.this.presenter.handleDialogAction(confirmAction, data);
                            }
                        } catch (Exception exception) {
                            LogUtils.logException(exception);
                        }

                    }
                };
                this.dialogList.add(this.noticeDialog);
            }

            // These settings are applied on every call because one dialog instance serves all
            // notice requests.
            this.noticeDialog.setDismissOnClick(dismissOnClick);
            this.noticeDialog.configure(message, confirmBtnText, confirmBtnTextColor, cancelBtnText, cancelBtnTextColor);
            this.noticeDialog.setTagAndData(confirmAction, data);
            this.noticeDialog.setMessageHtml(title);
            this.noticeDialog.setCancelable(cancelable);
            this.noticeDialog.show();
        }

    }

    @Override
    public void showPictureDialog(String message, String title, Bitmap bitmap, String confirmAction) {
        // Unlike the other dialogs, this one shows even while the activity is paused. Confirm
        // passes the action to the presenter with null data.
        if (this.pictureDialog == null) {
            this.pictureDialog = new QrCodeDialog(this) {
                @Override
                public void onConfirm(String confirmAction) {
                    BaseMvpActivity.this.presenter.handleDialogConfirm(confirmAction, (Object)null);
                }
            };
            this.dialogList.add(this.pictureDialog);
        }

        this.pictureDialog.showQrCode(message, title, bitmap, confirmAction);
        this.pictureDialog.show();
    }

    @Override
    public void dismissDialogs() {
        // Open dialogs are closed but stay in the list, so later calls skip them until they are
        // opened again.
        if (!CollectionUtils.isEmpty(this.dialogList)) {
            Iterator iterator = this.dialogList.iterator();

            while(iterator.hasNext()) {
                Popup d = (Popup)iterator.next();
                if (d != null && d.isOpen()) {
                    d.close();
                }
            }
        }

    }

    // Activity.isResumed() is final, so the flag is read under its own name.
    public boolean isActivityResumed() {
        return this.resumed;
    }

    @Override
    public void showWaitDialog(String title) {
        if (this.isActivityResumed()) {
            // The helper takes the current dialog and the list and returns the dialog to keep,
            // which is stored for the next call.
            this.loadingDialog = MessageDialog.showMessageDialog(this.dialogList, this.loadingDialog, this, title);
        }
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    public void handleLoginInvalid() {
        try {
            // The activity closes only when the send returns true. Errors are printed, and the
            // activity stays open.
            if (GoToUniPageUtils.sendUniMPEvent("loginInvalid")) {
                this.closeActivity();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Hides the soft keyboard of the view that has the focus, if any.
     */
    protected void hideSoftInput() {
        View focus = this.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    protected void setRequiredPermissions(String[] requiredPermissions) {
        // A null argument leaves the earlier array in place. Call this before onStart, for example
        // in onCreate, so the first start checks the permissions.
        if (requiredPermissions != null) {
            this.requiredPermissions = requiredPermissions;
        }
    }

    /**
     * Called with checkType 1 and false right after a prompt is sent, and with 0 and true once
     * every permission is granted; empty by default.
     */
    protected void onPermissionsChecked(int checkType, boolean result) {
    }
}
