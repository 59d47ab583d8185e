/*
 * Runs the real-name verification screen, where the user either types a name and ID number or
 * uploads photos of both ID card sides. Clicks go to the presenter, which reads the form back
 * through the getters and drives the screen through the show and set methods. Picked card images
 * are loaded into their views with Glide.
 */
package com.sf.business.module.setting.certification;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseAddressEditBinding;

public class RealNameCertificationActivity extends BaseMvpActivity<RealNameCertificationPresenter> implements RealNameCertificationView {

    private BaseAddressEditBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be assigned before initView, because every listener and setter below
        // goes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_real_name_certification);

        //初始化界面
        initView();
    }

    @Override
    protected RealNameCertificationPresenter createPresenter() {
        return new RealNameCertificationPresenterImpl();
    }

    private void initView() {
        binding.layoutTitle.tvTitle.setText("实名认证(2选1)");

        binding.layoutBottomOne.messageText.setText("提交");

        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());
        // The presenter decides what to submit, based on the current mode and the fields it reads
        // back through this view.
        binding.layoutBottomOne.messageText.setOnClickListener(v -> presenter.submit());

        // Modes 1 and 2 match the values showMode tells apart; the presenter ignores a request for
        // the mode already shown.
        binding.tvInputType.setOnClickListener(v -> presenter.switchMode(1));
        binding.tvPhotoType.setOnClickListener(v -> presenter.switchMode(2));

        // false marks the front (portrait) side and true the back side; the presenter keeps the
        // flag until the picked image comes back.
        binding.ivIdCardFront.setOnClickListener(v -> presenter.chooseImage(false));
        binding.ivIdCardBehind.setOnClickListener(v -> presenter.chooseImage(true));

        binding.tvPrivacyClause.setOnClickListener(v -> presenter.showAgreement());

        // Runs last so the listeners are in place before the presenter fills in the name and
        // selects the first mode.
        presenter.readIntent(getIntent());
    }

    @Override
    public boolean isAgreementChecked() {
        return binding.ccvReadStatus.isChecked();
    }

    @Override
    public void setName(String name) {
        binding.etName.setText(name);
    }

    @Override
    public String getName() {
        // Trimmed so the presenter's minimum-length check on the name ignores surrounding spaces.
        return binding.etName.getText().toString().trim();
    }

    @Override
    public String getIdNumber() {
        return binding.etIdCard.getText().toString().trim();
    }

    @Override
    public void showFrontImage(String uri) {
        Glide.with(this).load(uri).centerCrop().into(binding.ivIdCardFront);
    }

    @Override
    public void showBackImage(String uri) {
        Glide.with(this).load(uri).centerCrop().into(binding.ivIdCardBehind);
    }

    @Override
    public void showMode(int mode) {
        // Only 2 selects photo upload; any other value, including 1, shows the text input form.
        if (mode == 2) {
            binding.llInputTypeView.setVisibility(View.GONE);
            binding.llPhotoTypeView.setVisibility(View.VISIBLE);
            binding.tvTypeMsg.setText("方式二：上传图片");

            binding.tvInputType.setSelected(false);
            binding.tvPhotoType.setSelected(true);
        } else {
            binding.llInputTypeView.setVisibility(View.VISIBLE);
            binding.llPhotoTypeView.setVisibility(View.GONE);
            binding.tvTypeMsg.setText("方式一：填写信息");

            binding.tvInputType.setSelected(true);
            binding.tvPhotoType.setSelected(false);
        }
    }
}
