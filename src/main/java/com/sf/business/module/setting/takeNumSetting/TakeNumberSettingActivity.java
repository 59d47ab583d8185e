/*
 * Hosts the pick-up code setting screen: two tabs, a rule list and two bottom buttons, each
 * forwarding its clicks to the presenter. The presenter answers through the view methods here to
 * fill the list, change the adapter's click and edit flags, relabel the buttons and move the tab
 * highlight. The layout is bound in onCreate before initView runs. initView hands the intent to
 * the presenter last, which starts loading the first mode.
 */
package com.sf.business.module.setting.takeNumSetting;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.StockTakingItemsBindingBase;

import app.adapter.SelectItemAdapter;

import java.util.List;

/**
 * 取件码设置
 */
public class TakeNumberSettingActivity extends BaseMvpActivity<TakeNumberSettingPresenter> implements TakeNumberSettingView {

    /**
     * Set in onCreate; every other method here reads views through it, so none may run before
     * setContentView.
     */
    private StockTakingItemsBindingBase binding;
    /**
     * Stays null until the first showRules call, so refreshList and setAdapterModes do nothing
     * before the first list arrives.
     */
    private SelectItemAdapter<TakeNumRuleEntity> adapter;


    private void initView() {
        binding.bottomTwoLayout.tvConfirm.setText("新增");
        binding.titleLayout.tvTitle.setText("取件码设置");
        binding.bottomTwoLayout.tvCancel.setText("一键打印");
        binding.bottomTwoLayout.tvConfirm.setSelected(true);
        // The back arrow goes through finishWithResult, as the hardware back key does, so a
        // changed rule list is handed back either way.
        binding.titleLayout.ivBack.setOnClickListener(v-> presenter.finishWithResult());
        binding.tabOne.setOnClickListener(v-> presenter.switchMode(1));
        binding.tabTwo.setOnClickListener(v-> presenter.switchMode(2));
        // Sends the button's current label rather than a fixed action, so after setBottomButtons
        // relabels it the same button reaches a different branch of onButtonClick.
        binding.bottomTwoLayout.tvConfirm.setOnClickListener(v->presenter.onButtonClick(binding.bottomTwoLayout.tvConfirm.getText().toString().trim()));
        binding.bottomTwoLayout.tvCancel.setOnClickListener(v->presenter.onButtonClick(binding.bottomTwoLayout.tvCancel.getText().toString().trim()));

        // Kept last so the tabs and buttons are wired before the presenter switches into its first
        // mode and starts loading.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void showRules(List<TakeNumRuleEntity> rules, boolean isClickDisabled, boolean isEditable) {
        // The adapter is built only once, around the first list passed in. The presenter always
        // passes the model's single displayRules list, so later calls only need new flags and a
        // notify.
        if (adapter == null) {
            adapter = new SelectItemAdapter<TakeNumRuleEntity>(this, rules, "删除", "打印"){
                @Override
                protected void onItemAction(int clickId, int position, TakeNumRuleEntity itemData) {
                    presenter.onItemAction(clickId, position, itemData);
                }
            };
            binding.itemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
            binding.itemList.setAdapter(adapter);
        }
        // Both flags are reapplied on every call, so later calls can change the mode even though
        // the adapter is reused.
        adapter.setItemClickable(isClickDisabled);
        adapter.setEditable(isEditable);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void refreshList() {
        // Used after the presenter changes the shared list or item selection flags in place; no
        // new list is passed.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapterModes(boolean isClickDisabled, boolean isEditable) {
        if(adapter != null){
            adapter.setItemClickable(isClickDisabled);
            adapter.setEditable(isEditable);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setBottomButtons(String leftButton, String rightButton) {
        binding.bottomTwoLayout.tvCancel.setText(leftButton);
        binding.bottomTwoLayout.tvConfirm.setText(rightButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, which dereferences the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_number_setting);
        initView();
    }

    @Override
    protected TakeNumberSettingPresenter createPresenter() {
        return new TakeNumberSettingPresenterImpl();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press so the activity closes only through the presenter, after any
        // result intent is set.
        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK){
            presenter.finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showAddMode() {
        binding.bottomTwoLayout.tvConfirm.setText("新增");
        binding.bottomTwoLayout.tvCancel.setText("一键打印");
        binding.cancelText.setSelected(true);
        binding.confirmText.setSelected(false);
    }

    @Override
    public void showConfirmMode() {
        binding.bottomTwoLayout.tvConfirm.setText("确定");
        binding.bottomTwoLayout.tvCancel.setText("返回");
        binding.cancelText.setSelected(false);
        binding.confirmText.setSelected(true);
    }
}
