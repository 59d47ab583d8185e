/*
 * Contract between NoticeSetActivity and its presenter for loading each tab, confirming the auto
 * notice switch and the two saves, with NoticeSetModel as the model.
 */
package com.sf.business.module.notice.noticeSet;

import android.content.Intent;

import com.sf.api.bean.userSystem.SaveNoticeTimeBody;
import com.sf.api.bean.userSystem.SaveSmsSettingBean;
import com.sf.frame.base.BasePresenter;

/**
 * Methods are package-private, so only classes in this package can call or implement them.
 */
public abstract class NoticeSetPresenter extends BasePresenter<NoticeSetView, NoticeSetModel> {

    /**
     * 加载营销通知信息数据
     */
    abstract void loadNoticeType();

    /**
     * 加载自动通知信息数据
     */
    abstract void loadNoticeTime();

    /**
     * 处理事件intent
     */
    abstract void handleIntent(Intent intent);

    /**
     * 自动通知开启或关闭确认
     */
    abstract void confirmAutoNotice(int tag, boolean checked);

    /**
     * @param smsSettingBean 营销通知设置
     */
    abstract void saveSmsSetting(SaveSmsSettingBean smsSettingBean);

    /**
     * @param saveNoticeTimeBody 设置自动通知时间
     */
    abstract void saveNoticeTime(SaveNoticeTimeBody saveNoticeTimeBody);
}
