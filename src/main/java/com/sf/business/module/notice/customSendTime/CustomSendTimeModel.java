/*
 * Holds the send-time list and wraps the query, add and remove API calls for it. Each call throws
 * ExecuteException with the server code and message on a non-200 response and otherwise maps to
 * true. Only queryList stores data, refilling sendTimes, which starts empty and is never
 * reassigned, so getSendTimes always returns the same object.
 */
package com.sf.business.module.notice.customSendTime;

import com.sf.api.bean.userSystem.SendV2SelectByNetworkIdBean;
import com.sf.api.bean.userSystem.SystemSendV2AddBody;
import com.sf.frame.base.BaseTaskExecutor;

import app.common2.CollectionUtils;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CustomSendTimeModel extends BaseTaskExecutor {
    /**
     * This same object is what the activity's adapter holds, so it must not be replaced with a new
     * list.
     */
    private List<SendV2SelectByNetworkIdBean> sendTimes = new ArrayList<>();

    public List<SendV2SelectByNetworkIdBean> getSendTimes() {
        return sendTimes;
    }

    /**
     *  查询当前网点预约派件时间
     */
    public void queryList(ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance()
                .getUserSystemApi()
                .getSendV2NetworkList()
                .observeOn(AndroidSchedulers.mainThread())
                .map((result -> {
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    }
                    // Refilled in place rather than reassigned, keeping the adapter's reference
                    // valid, and on the main thread, where the list lays out its rows.
                    CollectionUtils.replaceList(sendTimes, result.data);
                    return true;
                })), observer);
    }

    /**
     * Reports only success; callers reload through queryList to see the new entry.
     */
    public void addSendTime(SystemSendV2AddBody body, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance()
                .getUserSystemApi()
                .addSystemSendV2(body)
                .map((result -> {
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    }
                    return true;
                })), observer);
    }

    /**
     * time is passed straight to removeConfig; the activity supplies it from the adapter's
     * onTimeClick.
     */
    public void deleteSendTime(String time, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance()
                .getUserSystemApi()
                .removeConfig(time)
                .map((result -> {
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    }
                    return true;
                })), observer);
    }
}
