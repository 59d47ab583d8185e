/*
 * Holds the data for the pick-up code screen: the station's network setting, the rules stored on
 * the server, a fixed set of five default rules and the list actually shown. loadRules and
 * loadSetting fill the cached fields asynchronously through execute; a null field tells the
 * presenter that its load has not run yet. filterRules copies whichever source list the current
 * mode needs into one shared display list, so the adapter holding it stays valid. Selection lives
 * on the rule objects themselves: several server rules can be ticked for printing, while one
 * default rule is tracked as selectedRule for saving.
 */
package com.sf.business.module.setting.takeNumSetting;

import com.sf.api.bean.userSystem.NetworkSetting;
import com.sf.api.bean.userSystem.TakeNumSetting;
import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.frame.base.BaseResult;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.api.ApiManager;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The lists here are not synchronized with each other, so callers are expected to work from the
 * main thread's callbacks.
 */
public class TakeNumberSettingModel extends BaseTaskExecutor {
    /** 当前网点的设置 */
    private NetworkSetting networkSetting;
    /** 当前选中的取件码规则项 */
    private TakeNumRuleEntity selectedRule;
    /** 默认的取件码规则 */
    private List<TakeNumRuleEntity> defaultRules;
    /** 后台返回的取件码规则项 */
    private List<TakeNumRuleEntity> takeNumRules;
    /** 最后返回给UI层显示的数据 */
    private List<TakeNumRuleEntity> displayRules = new Vector<>();


    /** 清空所有选中状态 */
    void clearSelection(){
        // Only the server rules are cleared; tick flags on the default rules are left as they are.
        if(!CollectionUtils.isEmpty(takeNumRules)){
            for(TakeNumRuleEntity item:takeNumRules){
                if(item.isSelected()){
                    item.setSelected(false);
                }
            }
        }
    }

    /** 删除规则 */
    void deleteRule(TakeNumRuleEntity rule, ExecuteObserver<Boolean> callback){
        // The rule leaves both local lists only after a 200 response, so a failed delete keeps the
        // list unchanged.
        execute(ApiManager.getInstance().getSettingApi().deleteTakeNumRule(rule).map(data->{
            if(data.code != 200){
                throw new ExecuteException(data.code, data.msg);
            }
            takeNumRules.remove(rule);
            displayRules.remove(rule);
            return true;
        }), callback);
    }

    /** 目前已勾选的取件码规则 */
    String getSelectedText(){
        // Only server rules are scanned. For example, with rules "A" and "B" ticked the builder
        // holds "A,B,"; with none ticked it stays empty and null is returned.
        if(!CollectionUtils.isEmpty(takeNumRules)){
            StringBuilder builder = new StringBuilder();
            for(TakeNumRuleEntity item:takeNumRules){
                if(item.isSelected()){
                    builder.append(item.getText()).append(",");
                }
            }
            int length = builder.length();
            if(length > 0){
                // Drops the trailing comma, so "A,B," becomes "A,B".
                builder.delete(length - 1, length);
                return builder.toString();
            }
        }
        return null;
    }

    /** 用传入的规则替换显示列表，并返回显示列表 */
    public List<TakeNumRuleEntity> filterRules(List<TakeNumRuleEntity> originalRules){
        // The same Vector instance is returned every time, so a list already given to the adapter
        // shows the new contents after a notify.
        CollectionUtils.replaceList(displayRules, originalRules);
        return displayRules;
    }

    /** 加载服务器现存的选项规则 */
    void loadRules(ExecuteObserver<Boolean> observer){
        execute(ApiManager.getInstance().getSettingApi().getTakeNumRules().map(data->{
            // Stays null until the first successful load; the presenter uses that null to decide
            // whether to request again.
            this.takeNumRules = data;
            return true;
        }), observer);
    }

    void loadSetting(ExecuteObserver<String> observer){
        execute(ApiManager.getInstance().getSettingApi().getNetworkSetting().map(data->{
            if(data.code != 200){
                throw new ExecuteException(data.code, data.msg);
            }
            // The setting must be stored before matchSelectedRule, which reads its pickUpCode.
            this.networkSetting = data.data;
            matchSelectedRule();
            return data.data.pickUpCode;
        }), observer);
    }

    void saveRule(ExecuteObserver<BaseResult<Object>> observer){
        TakeNumSetting takeNumSetting = new TakeNumSetting();
        // Needs both a completed loadSetting and a chosen rule; only the rule's type is sent as
        // the pick-up code.
        takeNumSetting.id = networkSetting.id;
        takeNumSetting.pickUpCode = selectedRule.type;
        execute(ApiManager.getInstance().getSettingApi().saveTakeNumSetting(takeNumSetting), observer);
    }

    public void matchSelectedRule() {
        List<TakeNumRuleEntity> rules = getDefaultRules();
        for(TakeNumRuleEntity item:rules){
            // Takes the first default whose type equals the saved code. If none matches,
            // selectedRule keeps whatever it held before.
            if(networkSetting.pickUpCode.equals(item.type)){
                this.selectedRule = item;
                this.selectedRule.setSelected(true);
                break;
            }
        }
    }

    public TakeNumRuleEntity getSelectedRule() {
        return selectedRule;
    }

    public void setSelectedRule(TakeNumRuleEntity selectedRule) {
        this.selectedRule = selectedRule;
    }

    public NetworkSetting getNetworkSetting() {
        return networkSetting;
    }

    public List<TakeNumRuleEntity> getTakeNumRules() {
        return takeNumRules;
    }

    public List<TakeNumRuleEntity> getDefaultRules() {
        // Built lazily and then cached, so the same objects, with their selection flags, are shown
        // on every return to the default-rule tab.
        if(defaultRules == null){
            defaultRules = new ArrayList<>();
            defaultRules.add(new TakeNumRuleEntity("1", "1位日期(星期)+三位顺序"));
            defaultRules.add(new TakeNumRuleEntity("2", "四位随机码"));
            defaultRules.add(new TakeNumRuleEntity("3", "2位日期+三位顺序"));
            defaultRules.add(new TakeNumRuleEntity("4", "运单号后四位"));
            defaultRules.add(new TakeNumRuleEntity("5", "四位自定义"));
        }
        return defaultRules;
    }
}
