/*
 * Lets the presenter hand the send-time list to the screen for display.
 */
package com.sf.business.module.notice.customSendTime;

import com.sf.api.bean.userSystem.SendV2SelectByNetworkIdBean;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface CustomSendTimeView extends BaseView {
    void showSendTimes(List<SendV2SelectByNetworkIdBean> sendTimes);
}
