/*
 * Sign-up form for personal details: a hint paragraph with a highlighted confirm label, four input
 * fields and a confirm button. Tapping confirm hands the raw field texts to the presenter, which
 * checks and submits them; the activity keeps no state beyond the binding.
 */
package com.sf.business.module.collectionFee.signup;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BasePersonInfoBinding;

import app.common.ViewUtils;

public class SignUpActivity extends BaseMvpActivity<SignUpPresenter> implements SignUpView, View.OnClickListener {
    private BasePersonInfoBinding binding;

    private void initView() {
        binding.tabBarView.setLeftClickListener(v -> finish());
        // fromHtml renders the br tag as a line break and the markup returned by
        // ViewUtils.colorText inside the hint.
        binding.tvHint.setText(Html.fromHtml("尊敬的用户：<br/>" +
                "您好，欢迎成为示例平台合作伙伴，为保障您的权益，为您购置保险以及发佣，我们将通过第三方签约平台与您签订人力资源服务合同，" +
                "点击 " + ViewUtils.colorText("【确定】", R.color.auto_orange_F5AA00) + "将会跳转至签约页面。"));
        binding.btnConfirm.setOnClickListener(this);
        presenter.readIntent(getIntent());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnConfirm) {
            // Argument order must match submitSignUp: name, phone, ID number, address.
            presenter.submitSignUp(binding.civName.getText(), binding.civPhoneNumber.getText(), binding.civIdCard.getText(), binding.civAddress.getText());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        initView();
    }

    @Override
    protected SignUpPresenter createPresenter() {
        return new SignUpPresenterImpl();
    }
}
