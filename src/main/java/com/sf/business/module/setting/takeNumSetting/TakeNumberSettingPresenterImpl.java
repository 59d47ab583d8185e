/*
 * Drives two modes. Mode 1 lists the station's rules from the server, with multi-select printing,
 * adding through another screen and deletion. Mode 2 lists the fixed default rules with single
 * selection, and saving it stores the chosen type as the station's pick-up code rule. The bottom
 * buttons work as a small state machine keyed on their label text. Loaded data is cached in the
 * model, so switching back to a tab does not refetch it. dataChanged records adds and deletes so
 * that finishWithResult returns the updated list.
 */
package com.sf.business.module.setting.takeNumSetting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sf.api.bean.incomeOrder.PrintSettingBean;
import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.business.module.print.setting.PrintSettingActivity;
import com.sf.business.module.setting.shelfNum.AddedShelfNumActivity;
import com.sf.frame.base.BaseResult;

import app.common.GsonUtils;
import app.net.ExecuteObserver;

import java.io.Serializable;
import java.util.List;

public class TakeNumberSettingPresenterImpl extends TakeNumberSettingPresenter{
    /**
     * Starts at 0, so the first switchMode(1) from handleIntent is not dropped by the same-mode
     * guard; 1 is the rule list and 2 the default rules.
     */
    private int mode;
    /**
     * Set after a successful add or delete; only then does finishing attach the rule list as a
     * result.
     */
    private boolean dataChanged;


    @Override
    void handleIntent(Intent intent) {
        switchMode(1);
    }

    @Override
    void switchMode(int mode) {
        // Tapping the tab that is already active does nothing, which avoids a reload.
        if(this.mode == mode) return;
        this.mode = mode;
        // Resets the shared display list and refreshes before the new mode's rules load, which may
        // arrive asynchronously.
        getModel().filterRules(null);
        getView().refreshList();
        if(this.mode == 1){
            getView().showAddMode();
            loadTakeNumRules();
        }else{
            getView().showConfirmMode();
            loadDefaultRules();
        }
    }

    @Override
    void onButtonClick(String text) {
        // Matches the exact labels set by showAddMode, showConfirmMode and setBottomButtons; a
        // label changed in one place without the other falls through every branch.
        if("新增".equals(text)){
            openAddShelfNum();

        }else if("确定".equals(text)){
            saveRule();

        }else if("一键打印".equals(text)){
            // Enters print selection: items become clickable, editing is turned off, and the
            // buttons become "取消" and "打印".
            getView().setAdapterModes(true, false);
            getView().setBottomButtons("取消","打印");

        }else if("取消".equals(text)){
            // Clears the ticks before leaving print selection, so a later print does not pick up
            // stale choices.
            getModel().clearSelection();
            getView().setAdapterModes(false, true);
            getView().setBottomButtons("一键打印", "新增");

        }else if("返回".equals(text)){
            getView().closeActivity();

        }else if("打印".equals(text)){
            printSelected();
        }
    }

    @Override
    void onItemAction(int clickId, int position, TakeNumRuleEntity itemData) {
        if(clickId == 0){
            // In mode 1 a click toggles, allowing several rules to be ticked. In mode 2 it acts
            // like a radio button: the previous selection is unticked and the clicked rule becomes
            // the one to save.
            if(this.mode == 1) {
                itemData.setSelected(!itemData.isSelected());
            }else{
                if(getModel().getSelectedRule() != null){
                    getModel().getSelectedRule().setSelected(false);
                }
                itemData.setSelected(true);
                getModel().setSelectedRule(itemData);
            }
            getView().refreshList();

        }else if(clickId == 1){
            // The dialog's "删除" tag comes back through handleDialogConfirm carrying this rule.
            getView().showMessageDialog("确定删除", "确定删除当前货架号吗？","确定", "删除", itemData);

        }else if(clickId == 2){
            // Prints just this one rule's text, without changing any selection.
            openPrintSetting(new String[]{itemData.getText()});
        }
    }

    @Override
    void finishWithResult() {
        // Without an add or delete the activity closes with no result intent.
        if (dataChanged) {
            Intent intent = new Intent();
            intent.putExtra("intoData", (Serializable) getModel().getTakeNumRules());
            getView().setResultIntent(intent);
        }
        getView().closeActivity();
    }

    @Override
    protected TakeNumberSettingModel createModel() {
        return new TakeNumberSettingModel();
    }

    /** 打开新增货架号页面 */
    void openAddShelfNum(){
        Intent intent = new Intent(getView().getContext(), AddedShelfNumActivity.class);
        // The request code 100 is what onActivityResult2 checks for.
        getView().startActivityForResult2(100, intent);
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        if(requestCode == 100 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("intoData")){
            TakeNumRuleEntity shelfNum = (TakeNumRuleEntity) data.getSerializableExtra("intoData");
            if (shelfNum != null) {
                List<TakeNumRuleEntity> list = getModel().getTakeNumRules();
                // A new rule is appended once the list is loaded, also to an empty list (the first
                // rule of the station).
                if(list != null){
                    list.add(shelfNum);
                    dataChanged = true;
                    // On the other tab only the cached list grows; it is shown when mode 1 is
                    // entered again, because loadTakeNumRules then finds it non-null.
                    if(mode == 1){
                        getModel().filterRules(list);
                        getView().refreshList();
                    }
                }
            }
        }
    }

    @Override
    public void handleDialogConfirm(String msg, Object obj) {
        if("删除".equals(msg)){
            deleteRule((TakeNumRuleEntity) obj);
        }
    }

    /** 从服务器加载取件码规则数据 */
    private void loadTakeNumRules(){
        // A cached list is shown directly, with no request.
        if(getModel().getTakeNumRules() != null){
            getView().showRules(getModel().filterRules(getModel().getTakeNumRules()), false, true);
        }else{
            getView().showLoadingDialog("加载数据");
            getModel().loadRules(new ExecuteObserver<Boolean>() {
                @Override
                protected void onFailure(int code, String error) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(error);
                }

                @Override
                protected void onSuccess(Boolean data) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showRules(getModel().filterRules(getModel().getTakeNumRules()), false, true);
                }
            });
        }
    }

    /** 加载默认的规则，在加载之前，先从服务器加载网点设置参数，再从默认设置中勾选上已保存的设置 */
    private void loadDefaultRules(){
        // A non-null setting means loadSetting already succeeded and matchSelectedRule has ticked
        // the saved rule.
        if(getModel().getNetworkSetting() != null){
            getView().showRules(getModel().filterRules(getModel().getDefaultRules()), true, false);
        }else{
            getView().showLoadingDialog("加载数据...");
            getModel().loadSetting(new ExecuteObserver<String>() {
                @Override
                protected void onFailure(int code, String error) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(error);
                }

                @Override
                protected void onSuccess(String data) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showRules(getModel().filterRules(getModel().getDefaultRules()), true, false);
                }
            });
        }
    }

    private void saveRule() {
        // After a successful save the screen closes without a result intent; dataChanged is not
        // involved.
        if (getModel().getSelectedRule() != null) {
            getView().showLoadingDialog("上传数据...");
            getModel().saveRule(new ExecuteObserver<BaseResult<Object>>() {
                @Override
                protected void onFailure(int code, String error) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(error);
                }

                @Override
                protected void onSuccess(BaseResult<Object> data) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showMessage("保存成功");
                    getView().closeActivity();
                }
            });
        } else {
            getView().showMessage("请先勾选取件码规则");
        }
    }

    /** 删除选项值 */
    private void deleteRule(TakeNumRuleEntity rule){
        getView().showLoadingDialog("上传数据...");
        getModel().deleteRule(rule, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String error) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(error);
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage("已删除");
                // The model has already removed the rule from the shared display list, so a
                // refresh is enough.
                getView().refreshList();
                dataChanged = true;
            }
        });
    }

    private void printSelected(){
        String text = getModel().getSelectedText();
        if(!TextUtils.isEmpty(text)){
            // For example, "A,B" becomes ["A", "B"], and each entry is passed on to be printed.
            String[] numArr = text.split(",");
            openPrintSetting(numArr);
        }else{
            getView().showMessage("请选择需要打印的货架号");
        }
    }

    private void openPrintSetting(String[] numArr){
        Intent openIntent = new Intent(getView().getContext(), PrintSettingActivity.class);
        // The rule texts travel to the print screen as a JSON string under "intoData".
        PrintSettingBean bean = new PrintSettingBean(numArr,4);
        openIntent.putExtra("intoData", GsonUtils.toJson(bean));
        getView().launchIntent(openIntent);
    }
}
