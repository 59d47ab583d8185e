/*
 * Sends a new pickup-number rule to the server and keeps the rule the server returned, which the
 * presenter later prints.
 */
package com.sf.business.module.setting.shelfNum;

import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.api.ApiManager;
import app.net.ExecuteObserver;

public class AddedShelfNumModel extends BaseTaskExecutor {

    /**
     * Null until a generate request succeeds.
     */
    private TakeNumRuleEntity rule;

    void requestRule(TakeNumRuleEntity info, ExecuteObserver<TakeNumRuleEntity> observer){
        execute(ApiManager.getInstance().getUserSystemApi().addTakeNumRule(info), observer);
    }

    public TakeNumRuleEntity getRule() {
        return rule;
    }

    public void setRule(TakeNumRuleEntity rule) {
        this.rule = rule;
    }
}
