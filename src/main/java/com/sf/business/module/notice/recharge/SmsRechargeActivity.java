/*
 * Shows SMS recharge packages in a vertical list, keeps the pay-amount label in step with the
 * selected item, and on confirm asks the presenter to create an order. Before the first order for
 * an account, an agreement dialog is shown. Agreeing stores a per-account preference flag and
 * places the order, so later confirms skip the dialog. onCreate binds the layout and then calls
 * loadData, whose result arrives through showChargeMoneyList. onRechargeSuccess returns RESULT_OK
 * to the caller and closes the screen.
 */
package com.sf.business.module.notice.recharge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.api.bean.finance.ChargeMoneyBean;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.RechargeBaseBinding;

import app.adapter.RechargeMoneyAdapter;
import app.user.UserSession;
import app.common.NumberUtils;
import app.dialog.AgreementDialog;
import app.common2.PrefsUtils;

import java.util.List;

public class SmsRechargeActivity extends BaseMvpActivity<RechargePresenter> implements SmsRechargeView, View.OnClickListener {
    private RechargeBaseBinding binding;
    private RechargeMoneyAdapter<ChargeMoneyBean> chargeAdapter;
    private AgreementDialog agreementDialog;

    private void initView() {
        // The launching intent's "intoData" string extra is shown as-is in the SMS amount field.
        binding.tvSmsAmount.setText(getIntent().getStringExtra("intoData"));
        binding.tabBarView.setLeftClickListener(v -> finish());
        binding.btnConfirm.setOnClickListener(this);
        presenter.loadData();
    }

    private void showAgreementDialog() {
        // The dialog is built once and reused, and it is added to the inherited dialogList only on
        // that first build.
        if (agreementDialog == null) {
            getContext();
            agreementDialog = new AgreementDialog(this) {
                @Override
                protected void onAgreed() {
                    SmsRechargeActivity.this.getContext();
                    // The key joins a fixed prefix with the account, e.g. account "a1" gives
                    // "smsRechargeAgreementa1"; it must match the key read in onClick.
                    PrefsUtils.putBoolean(SmsRechargeActivity.this, "smsRechargeAgreement" + UserSession.getInstance().getUserInfo().account, true);
                    presenter.createOrder(chargeAdapter.getSelectedItem());
                }
            };
            dialogList.add(agreementDialog);
        }
        // The countdown restarts on every show, not only when the dialog is first created.
        agreementDialog.startCountdown();
        agreementDialog.show();
    }

    @Override
    public void showChargeMoneyList(List<ChargeMoneyBean> list) {
        // The adapter is created on the first call only; later calls just call
        // notifyDataSetChanged, so a list passed then is not handed to the adapter.
        if (chargeAdapter == null) {
            chargeAdapter = new RechargeMoneyAdapter<ChargeMoneyBean>(this, list, 2);
            chargeAdapter.setOnSelectListener(new RechargeMoneyAdapter.OnSelectListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onSelect(List<ChargeMoneyBean> selectedList) {
                    ChargeMoneyBean bean = chargeAdapter.getSelectedItem();
                    if (bean == null) {
                        // With nothing selected the label resets to ¥0; otherwise the price is
                        // shown after trimTrailingZeros.
                        binding.tvPayMoney.setText("¥0");
                    } else {
                        binding.tvPayMoney.setText("¥" + NumberUtils.trimTrailingZeros(bean.getPrice()));
                    }
                }
            });
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.rlvRechargeMoneyList.setLayoutManager(mLayoutManager);
            binding.rlvRechargeMoneyList.setAdapter(chargeAdapter);
        } else {
            chargeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnConfirm) {
            // Before the list has loaded there is no adapter, so the tap does nothing.
            if (chargeAdapter == null) {
                return;
            }
            if (chargeAdapter.getSelectedItem() == null) {
                showMessage("请选择充值套餐");
            } else {
                getContext();
                // Defaults to false, so an account with no stored flag sees the agreement dialog
                // first.
                boolean isAgree = PrefsUtils.getBoolean(this, "smsRechargeAgreement" + UserSession.getInstance().getUserInfo().account, false);
                if (!isAgree) {
                    showAgreementDialog();
                } else {
                    presenter.createOrder(chargeAdapter.getSelectedItem());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_recharge);
        initView();
    }

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenterImpl();
    }

    @Override
    public void onRechargeSuccess() {
        // RESULT_OK tells the launching screen that the recharge completed.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
