/*
 * Callback through which the presenter shows loaded settings, passing null for whichever bean was
 * not loaded.
 */
package com.sf.business.module.notice.noticeSet;

import com.sf.api.bean.userSystem.SmssettingsV2NoticeTimeBean;
import com.sf.api.bean.userSystem.SmssettingsV2NoticeTypeBean;
import com.sf.frame.base.BaseView;

public interface NoticeSetView extends BaseView {
    /**
     * 显示通知设置信息
     */
    void showSettings(SmssettingsV2NoticeTypeBean smssettingtypebean, SmssettingsV2NoticeTimeBean smssettingstimebean);
}
