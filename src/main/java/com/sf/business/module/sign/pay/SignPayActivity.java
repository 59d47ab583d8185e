/*
 * Collects payment before signing a single waybill, either through a payment QR code or through a
 * customer month-card number. initView wires the back button, the confirm button and the two tabs
 * to the presenter, then passes it the launch intent. The presenter later calls back to switch
 * panels, show the QR code and amount, reveal the tab bar and show the company logo. Tab 0 is
 * freight payment and tab 1 is the month card.
 */
package com.sf.business.module.sign.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.SignPayBinding;

public class SignPayActivity extends BaseMvpActivity<SignPayPresenter> implements SignPayView {
    private SignPayBinding binding;
    private RequestOptions glideOptions;

    /**
     * Runs after onCreate sets the binding. The intent is handed over last so that the presenter's
     * callbacks find every view ready.
     */
    private void initView() {
        binding.titleLayout.tvTitle.setText("签收支付");
        binding.titleLayout.ivBack.setOnClickListener((v) -> finish());
        binding.bottomLayout.tvConfirm.setOnClickListener((v) -> presenter.onConfirm());

        binding.tabFreight.setOnClickListener((v)->presenter.switchPayMode(0));
        binding.tabMonthCard.setOnClickListener((v)->presenter.switchPayMode(1));
        presenter.handleIntent(getIntent());
    }

    /**
     * intentData is a DalsaVioUiData as JSON, parsed by the presenter. intentType "3" makes
     * signing use limit type 10, any other value uses 5.
     */
    public static void intoActivity(Activity activity, int requestCode, String intentData, String intentType) {
        Intent intent = new Intent(activity, SignPayActivity.class);
        intent.putExtra("intoType", intentType);
        intent.putExtra("intoData", intentData);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showFeeMode() {
        // Fee mode selects the freight tab, shows the QR panel and hides the card panel.
        // showMonthCardMode does the opposite, and both clear the card field so that a number
        // typed in one mode does not carry over.
        binding.tabFreight.setSelected(true);
        binding.tabMonthCard.setSelected(false);
        binding.tvPayTitle.setText("支付运费");
        binding.bottomLayout.tvConfirm.setText("去签收");
        binding.llQrCode.setVisibility(View.VISIBLE);
        binding.llMonthCard.setVisibility(View.GONE);
        binding.etCardNumber.getText().clear();
    }

    @Override
    public String getCardNumber() {
        // The value is trimmed, so a field holding only spaces reads as empty and the presenter
        // asks for a number instead of uploading it.
        return binding.etCardNumber.getText().toString().trim();
    }

    @Override
    public void showQrCode(Bitmap bitmap, String amount) {
        binding.ivQrCode.setImageBitmap(bitmap);
        binding.tvAmount.setText(amount);
    }

    @Override
    public void showPayPanel() {
        // The tab bar appears only when the presenter's month-card support check succeeds.
        binding.llPayType.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMonthCardMode() {
        binding.tabFreight.setSelected(false);
        binding.tabMonthCard.setSelected(true);
        binding.tvPayTitle.setText("输入月结卡");
        binding.bottomLayout.tvConfirm.setText("确认");
        binding.llQrCode.setVisibility(View.GONE);
        binding.llMonthCard.setVisibility(View.VISIBLE);
        binding.etCardNumber.getText().clear();
    }

    @Override
    public void launchIntent(Intent intent) {
        // Uses plain startActivity, not startActivityForResult. The presenter closes this screen
        // right after launching.
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_pay);
        initView();
    }

    @Override
    protected SignPayPresenter createPresenter() {
        return new SignPayPresenterImpl();
    }

    @Override
    public void showCompanyInfo(String waybill, String logoUrl) {
        binding.tvWaybill.setText(waybill);
        // The options are built once and reused. The company icon shows while the logo loads and
        // when it fails.
        if (glideOptions == null) {
            glideOptions = RequestOptions.placeholderOf(R.drawable.ic_express_company)
                    .error(R.drawable.ic_express_company);
        }
        Glide.with(this).load(logoUrl).apply(glideOptions).into(binding.ivCompanyLogo);
    }
}
