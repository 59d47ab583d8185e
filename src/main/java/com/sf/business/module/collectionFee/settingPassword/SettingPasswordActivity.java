/*
 * Screen with a verification-code button used when setting a password. initView wires back
 * navigation and sends the logged-in user name to the presenter on each tap. The presenter then
 * drives the button's label and enabled state through updateSendCodeButton.
 */
package com.sf.business.module.collectionFee.settingPassword;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BasePasswordBinding;

import app.network.SessionStore;

public class SettingPasswordActivity extends BaseMvpActivity<SettingPasswordPresenter> implements SettingPasswordView {
    private BasePasswordBinding binding;

    private void initView() {
        binding.tabBarView.setLeftClickListener(v -> {
            finish();
        });

        binding.getCodeButton.setOnClickListener(v -> {
            // The user name is read from the stored login at tap time, not cached when the screen
            // opens.
            presenter.requestVerifyCode(SessionStore.getLoginBean().userName);
        });
    }

    @Override
    public void updateSendCodeButton(String text, boolean isEnabled) {
        binding.getCodeButton.setText(text);
        binding.getCodeButton.setEnabled(isEnabled);
    }

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collection_fee_withdraw_setting_password);
        initView();
    }

    @Override
    protected SettingPasswordPresenter createPresenter() {
        return new SettingPasswordPresenterImpl();
    }
}
