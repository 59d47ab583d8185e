/*
 * Runs the screen that checks a six-digit key or the last six ID-card digits before signing
 * continues, as the passive view of SecretKeyAuthPresenter. onCreate binds the layout, then
 * initView sends 出库 taps to presenter.submit, toggle taps to presenter.switchMode and the launch
 * intent to presenter.initFromIntent. The presenter calls back into showSecretKeyMode or
 * showIdCardMode. In ID-card mode actionText is marked selected, and the toggle reads that flag to
 * decide which mode to ask for next.
 */
package com.sf.business.module.sign.secretKeyAuth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.sendOrder.QueryCommandOrderInfo;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseExpressBinding;

public class SecretKeyAuthActivity extends BaseMvpActivity<SecretKeyAuthPresenter> implements SecretKeyAuthView {
    private BaseExpressBinding binding;

    @Override
    public void showIdCardMode() {
        // Hides the key-only container and subtitle and marks actionText selected, so the next
        // toggle tap asks for mode "1".
        binding.container.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.GONE);
        binding.titleText.setText("请输入身份证后6位");
        binding.actionText.setText("密钥验证");
        binding.tabBarView.setTitle("身份证号验证");
        binding.actionText.setSelected(true);
    }

    @Override
    public void showOrderInfo(QueryCommandOrderInfo.Result result) {
        binding.countText.setText(result.mailno);
        // When the order has no QR bitmap, the icon keeps what it showed before; the model builds
        // the bitmap only when wxUrl is present.
        if (result.qrCodeBitmap!=null){
            binding.icon.setImageBitmap(result.qrCodeBitmap);
        }
    }

    @Override
    public String getSecretKeyInput() {
        return binding.codeInput.getInputContent();
    }

    @Override
    public void clearInput() {
        binding.codeInput.clear();
    }

    @Override
    public void setSwitchVisible(boolean visible) {
        binding.actionText.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    @Override
    public void showSecretKeyMode() {
        binding.container.setVisibility(View.VISIBLE);
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.titleText.setText("请输入6位密钥密码数字");
        binding.actionText.setText("身份证号验证");
        binding.tabBarView.setTitle("密钥验证");
        binding.actionText.setSelected(false);
    }

    @Override
    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected SecretKeyAuthPresenter createPresenter() {
        return new SecretKeyAuthPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be set before initView, because every listener and show method dereferences
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_secret_key_auth);

        initView();
    }

    public void initView() {
        binding.tabBarView.setLeftClickListener(v -> finish());
        binding.bottomOneLayout.messageText.setText("出库");
        binding.bottomOneLayout.messageText.setOnClickListener(v -> {
            presenter.submit();
        });
        binding.actionText.setOnClickListener(v -> {
            // Selected means the ID-card screen is showing, so a tap asks for "1" (key mode);
            // unselected asks for "2" (ID-card mode).
            boolean wasSelected = binding.actionText.isSelected();
            presenter.switchMode(wasSelected?"1":"2");
        });
        presenter.initFromIntent(getIntent());
        binding.codeInput.requestFocus();
    }

}
