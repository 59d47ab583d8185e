/*
 * Screen for withdrawing an available fee balance to a bank card. It builds the form, forwards
 * user actions to the presenter, and renders what the presenter pushes back through showFee and
 * showBankCard. presenter.initData runs last in setup, so every listener exists before any fee or
 * card is shown. The text passed to showFee also fills feeAmount, which the fill-all button copies
 * into the input. The input watcher keeps at most two decimals and turns a leading point into
 * "0.".
 */
package com.sf.business.module.collectionFee.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.finance.GetBankCardListBean;
import com.sf.business.module.collectionFee.withdrawRecord.WithdrawRecordActivity;
import com.sf.business.utils.view.SimpleTextWatcher;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.TabRefreshListBindingBase;

import app.common.ViewUtils;
import app.common2.LogUtils;

/**
 * 提现详情
 */
public class WithdrawActivity extends BaseMvpActivity<WithdrawPresenter> implements WithdrawView {
    private TabRefreshListBindingBase binding;
    /**
     * Plain number taken from the shown fee text without its currency sign. It stays null until
     * showFee runs.
     */
    private String feeAmount;//可提现金额

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenterImpl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collection_fee_withdraw);

        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        //顶部标题栏
        binding.tabBarView.setLeftClickListener(v -> finish());

        //提现记录
        binding.valueText.setOnClickListener(v -> {
            Context context = getContext();
            startActivity(new Intent(this, WithdrawRecordActivity.class));
        });

        //全部提现
        binding.hintText.setOnClickListener(v -> {
            binding.inputField.setText(feeAmount);
        });

        //开始提现
        binding.actionText.setOnClickListener(v -> {
            String amount = binding.inputField.getText().toString().trim();
            // The trimmed text is passed as it is, even when empty; the presenter does all
            // validation and shows any message.
            presenter.submitWithdraw(amount);
        });

        binding.inputField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                int pointIndex = temp.indexOf(".");
                // There is nothing to trim when there is no point (-1) or the point is the first
                // character (0). A leading point is handled in onTextChanged.
                if(pointIndex <= 0){
                    return;
                }
                // digit counts the characters after the point. For "12.345", pointIndex is 2 and
                // digit is 3, so the character at index 5 is deleted, leaving "12.34".
                int digit = temp.length() - pointIndex -1;
                if (digit > 2) {
                    editable.delete(pointIndex + 3, pointIndex + 4);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String temp = charSequence.toString();
                // Typing "." into an empty field gives "0.", and the cursor is placed after the
                // point at index 2.
                if (temp.startsWith(".")) {
                    temp = "0"+temp;
                    binding.inputField.setText(temp);
                    binding.inputField.setSelection(2);
                }
            }
        });

        //当前银行卡
        binding.contentLayout.setOnClickListener(v -> {
            presenter.openBankCardList();
        });

        presenter.initData(getIntent());
    }

    @Override
    public void showFee(SpannableString feeString) {
        // Both presenter calls prefix exactly one "¥", so substring(1) below keeps only the
        // number: "¥56.80" becomes "56.80".
        binding.titleText.setText(feeString);
        //保存有效金额，用来后面做计算
        feeAmount = feeString.toString().substring(1, feeString.length());
    }

    @Override
    public void showBankCard(GetBankCardListBean model) {
        // A null card, or one without a bank name, leaves the current text and icon unchanged.
        if (model != null && !TextUtils.isEmpty(model.getBankName())) {
            LogUtils.debug("updateBankCard:"+model.getBankName()+","+model.getBankNo());
            binding.subtitleText.setText(model.getBankName());
            ViewUtils.loadImage(this, binding.iconView, model.getImgUrl());
        }
    }
}
