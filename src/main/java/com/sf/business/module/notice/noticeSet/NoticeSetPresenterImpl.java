/*
 * Loads the two notice settings on demand and saves changes through NoticeSetModel. Each load
 * shows a loading dialog. On success it clears its need flag and pushes only its own bean to the
 * view, passing null for the other. Both saves, on success, reset needTimeLoad and reload the time
 * settings, whose callbacks dismiss the loading dialog. Toggling the auto notice switch only opens
 * a confirmation dialog, and the save itself starts in handleDialogConfirm.
 */
package com.sf.business.module.notice.noticeSet;

import android.content.Intent;

import com.sf.api.bean.userSystem.SaveNoticeTimeBody;
import com.sf.api.bean.userSystem.SaveSmsSettingBean;
import com.sf.api.bean.userSystem.SmssettingsV2NoticeTimeBean;
import com.sf.api.bean.userSystem.SmssettingsV2NoticeTypeBean;

import app.net.ExecuteObserver;

public class NoticeSetPresenterImpl extends NoticeSetPresenter {
    /**
     * A load runs only while its flag is true, and the flag turns false only on success. A failed
     * load is retried on the next request, and a request made while one is pending starts another
     * call.
     */
    private Boolean needTimeLoad = true;
    private Boolean needTypeLoad = true;

    private void applySettings(SmssettingsV2NoticeTypeBean noticeTypeBean, SmssettingsV2NoticeTimeBean noticeTimeBean) {
        getView().showSettings(noticeTypeBean, noticeTimeBean);
    }

    @Override
    protected NoticeSetModel createModel() {
        return new NoticeSetModel();
    }

    @Override
    public void handleDialogConfirm(String flag, Object input) {
        super.handleDialogConfirm(flag, input);
        // Only the dialog from confirmAutoNotice uses this flag. Its input is cast to Integer, so
        // it must be one, and is sent with 20 as the first field.
        if ("自动通知".equals(flag)) {
            saveSmsSetting(new SaveSmsSettingBean(20, (Integer) input));
        }
    }

    @Override
    void confirmAutoNotice(int send, boolean isOpen) {
        // Tag 4 is the only handled value. An unchecked switch opens the prompt to turn auto
        // notice on with value 1, and a checked one opens the prompt to turn it off with value 2;
        // any other tag does nothing.
        if (send == 4 && !isOpen) {
            getView().showMessageDialog("温馨提示", "确认开启自动通知？", "确定", "自动通知", 1);
        } else if (send == 4 && isOpen) {
            getView().showMessageDialog("温馨提示", "确认关闭自动通知？", "确定", "自动通知", 2);
        }
    }

    @Override
    void handleIntent(Intent intent) {
        int intoData = intent.getIntExtra("intoData", 0);
        if (intoData == 0) {
            loadNoticeType();
        } else {
            loadNoticeTime();
        }
    }

    @Override
    void loadNoticeTime() {
        if (needTimeLoad) {
            this.getView().showLoadingDialog("加载数据...");
            this.getModel().loadNoticeTime(new ExecuteObserver<Boolean>() {

                @Override
                protected void onFailure(int code, String msg) throws Exception {
                    NoticeSetPresenterImpl.this.getView().dismissLoadingDialog();
                    NoticeSetPresenterImpl.this.getView().showWaitDialog(msg);
                }

                @Override
                protected void onSuccess(Boolean isSuccess) throws Exception {
                    NoticeSetPresenterImpl.this.getView().dismissLoadingDialog();
                    needTimeLoad = false;
                    applySettings(null, NoticeSetPresenterImpl.this.getModel().getNoticeTimeBean());
                }
            });
        }
    }


    @Override
    void loadNoticeType() {
        if (needTypeLoad) {
            getView().showLoadingDialog("加载数据...");
            getModel().loadNoticeType(new ExecuteObserver<Boolean>() {
                @Override
                protected void onFailure(int code, String msg)
                        throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(msg);
                }

                @Override
                protected void onSuccess(Boolean isSuccess) throws Exception {
                    getView().dismissLoadingDialog();
                    needTypeLoad = false;
                    applySettings(getModel().getNoticeTypeBean(), null);
                }
            });
        }
    }

    @Override
    void saveSmsSetting(SaveSmsSettingBean bean) {
        getView().showLoadingDialog("保存中...");
        getModel().saveSmsSetting(bean, new ExecuteObserver<Boolean>() {

            @Override
            protected void onFailure(int code, String msg) throws Exception {
                NoticeSetPresenterImpl.this.getView().dismissLoadingDialog();
                NoticeSetPresenterImpl.this.getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean isSuccess) throws Exception {
                // The saving dialog is not dismissed here. Resetting needTimeLoad forces
                // loadNoticeTime to run, and its callbacks dismiss the loading dialog. Notice type
                // data is not reloaded, even after the confirm button's save.
                NoticeSetPresenterImpl.this.getView().showMessage("保存成功");
                needTimeLoad = true;
                loadNoticeTime();
            }
        });
    }

    @Override
    void saveNoticeTime(SaveNoticeTimeBody body) {
        getView().showLoadingDialog("保存中...");
        getModel().saveNoticeTime(body, new ExecuteObserver<Boolean>() {

            @Override
            protected void onFailure(int code, String msg) throws Exception {
                NoticeSetPresenterImpl.this.getView().dismissLoadingDialog();
                NoticeSetPresenterImpl.this.getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean isSuccess) throws Exception {
                // Same reload as in saveSmsSetting, here refreshing the send mode that was just
                // saved.
                NoticeSetPresenterImpl.this.getView().showMessage("保存成功");
                needTimeLoad = true;
                loadNoticeTime();
            }
        });
    }
}
