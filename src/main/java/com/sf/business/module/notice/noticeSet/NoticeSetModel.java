/*
 * Wraps the four notice-setting calls of the user-system API, each run through execute with the
 * caller's observer. Every response is mapped the same way: a code other than 200 is thrown as
 * ExecuteException with the server's code and message, and otherwise the stream emits true. The
 * two load calls also cache the response data in fields, which the presenter reads through the
 * getters after a success.
 */
package com.sf.business.module.notice.noticeSet;

import com.sf.api.bean.userSystem.SaveNoticeTimeBody;
import com.sf.api.bean.userSystem.SaveSmsSettingBean;
import com.sf.api.bean.userSystem.SmssettingsV2NoticeTimeBean;
import com.sf.api.bean.userSystem.SmssettingsV2NoticeTypeBean;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.api.ApiManager;
import app.net.ExecuteException;
import app.net.ExecuteObserver;

public class NoticeSetModel extends BaseTaskExecutor {
    /**
     * 自动通知时间设置实体
     */
    private SmssettingsV2NoticeTimeBean noticeTimeBean;
    /**
     * 营销通知设置实体
     */
    private SmssettingsV2NoticeTypeBean noticeTypeBean;

    /**
     * Returns the data from the last successful load, or null if none has succeeded; no request is
     * made here.
     */
    public SmssettingsV2NoticeTypeBean getNoticeTypeBean() {
        return noticeTypeBean;
    }

    public SmssettingsV2NoticeTimeBean getNoticeTimeBean() {
        return noticeTimeBean;
    }

    /**
     * 加载自动通知信息
     */
    public void loadNoticeTime(ExecuteObserver<Boolean> observer) {
        execute(
                ApiManager.getInstance().getUserSystemApi().getNoticeTime().map((result) -> {
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    } else {
                        // Cached before true is emitted, so the observer's success callback
                        // already sees the new value.
                        noticeTimeBean = result.data;
                        return true;
                    }
                }), observer
        );
    }

    /**
     * 加载营销通知信息
     */
    public void loadNoticeType(ExecuteObserver<Boolean> observer) {
        execute(
                ApiManager.getInstance().getUserSystemApi().getNoticeType().map((result) -> {
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    } else {
                        noticeTypeBean = result.data;
                        return true;
                    }
                }), observer
        );
    }

    /**
     * 保存自动通知信息
     *
     * @param saveNoticeTimeBody 自动通知信息实体
     */
    public void saveNoticeTime(SaveNoticeTimeBody saveNoticeTimeBody, ExecuteObserver<Boolean> observer) {
        execute(
                ApiManager.getInstance().getUserSystemApi().saveNoticeTime(saveNoticeTimeBody).map(result -> {
                    // Saves leave the cached beans unchanged; the presenter reloads after a save
                    // to refresh them.
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    } else {
                        return true;
                    }
                }), observer
        );
    }

    /**
     * 通知设置保存
     *
     * @param bean 通知设置
     */
    public void saveSmsSetting(SaveSmsSettingBean bean, ExecuteObserver<Boolean> observer) {
        execute(
                ApiManager.getInstance().getUserSystemApi().saveSmsSetting(bean).map(result -> {
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    } else {
                        return true;
                    }
                }), observer
        );
    }

}
