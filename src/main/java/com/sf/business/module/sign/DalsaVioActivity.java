/*
 * Hosts the scan-to-sign screen. It inflates the sign form into the scan layout, sends each
 * waybill to SignPresenterImpl, and draws what the presenter returns through the SignView methods.
 * Camera results come in through showResult. Typed text comes in when phoneInput loses focus. Both
 * paths reach presenter.onPieceInput. Every view call goes through binding8, and initView assigns
 * it before the presenter is first asked to act.
 */
package com.sf.business.module.sign;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.sf.business.image.ReadBigImageActivity;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.module.sign.list.SignListActivity;
import com.sf.business.scan.view.BaseScanActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.TabBarBindingBase;

import app.common.ClearFocusWatcher;
import app.scan.model.RecognizeResult;

import java.util.ArrayList;
import java.util.List;

public class DalsaVioActivity extends BaseScanActivity<SignPresenter> implements SignView, View.OnClickListener {

    /**
     * Binding of the inflated sign form. It stays null until initView runs, so any SignView
     * callback that reaches it earlier would throw.
     */
    private TabBarBindingBase binding8;

    @Override
    public void showResult(RecognizeResult result) {
        // Camera recognition takes the same presenter path as typed input. The presenter drops it
        // if the text is empty or another piece is still being queried.
        presenter.onPieceInput(result);
    }

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenterImpl();
    }

    @Override
    public void openImagePreview(ArrayList<String> urls) {
        ReadBigImageActivity.intoActivity(this, urls, 0);
    }

    @Override
    public void showPhoto(boolean hasPic, Bitmap photo) {
        // The thumbnail also works as the preview button. With no photo it is hidden and its
        // bitmap is released, which is why clear() can pass null here.
        if (hasPic) {
            binding8.rightIcon.setVisibility(View.VISIBLE);
            binding8.rightIcon.setImageBitmap(photo);
        } else {
            binding8.rightIcon.setVisibility(View.GONE);
            binding8.rightIcon.setImageBitmap(null);
        }
    }

    @Override
    public void openSignList(List<DalsaVioUiData> dataList, String signImagePath) {
        SignListActivity.intoActivity(this, 100, dataList, signImagePath);
    }

    @Override
    public void setPhotoVisible(boolean canShow) {
        binding8.inputRow.setVisibility(canShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getRemark() {
        return binding8.nameInput.getText().toString().trim();
    }

    @Override
    public void clear() {
        // Puts the form back to its blank state: default company title and icon, order fields and
        // remark emptied, and focus back on phoneInput for the next waybill.
        binding8.titleText.setText("物流公司");
        binding8.leftIcon.setImageResource(R.drawable.ic_express_company);
        binding8.phoneInput.getText().clear();
        binding8.detailText.setText("");
        binding8.actionText.setText("");
        binding8.infoText.setText("");
        binding8.nameInput.getText().clear();
        binding8.phoneInput.requestFocus();
        showPhoto(false, null);
    }

    @Override
    public void showOrderData(DalsaVioUiData uiOrder) {
        // 填充数据逻辑
        {
            binding8.phoneInput.requestFocus();
            binding8.phoneInput.setText(uiOrder.waybill);
            binding8.actionText.setText(uiOrder.takeCode);
            binding8.detailText.setText(uiOrder.phone);
            binding8.infoText.setText(uiOrder.contact);
            binding8.titleText.setText(uiOrder.companyName);
        }
        {
            // While loading and on a failed load, the company icon shows the same default drawable
            // that clear() sets.
            Glide.with(this)
                    .load(uiOrder.companyNameUrl)
                    .placeholder(R.drawable.ic_express_company)
                    .error(R.drawable.ic_express_company)
                    .into(binding8.leftIcon);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        {
            // The scan base inflates the form into its content area. The cast needs the layout's
            // generated binding to be a TabBarBindingBase; otherwise it throws ClassCastException
            // here.
            ViewDataBinding binding = DataBindingUtil.bind(inflateScanContent(R.layout.activity_scan_query_piece, 0));
            binding8 = (TabBarBindingBase) binding;
            binding8.subtitleText.setOnClickListener(this);
            binding8.noticeText.setOnClickListener(this);
            binding8.rightIcon.setOnClickListener(this);
            binding8.inputRow.setOnClickListener(this);
        }
        {
            // A typed waybill is submitted when phoneInput loses focus with non-blank text. The
            // trimmed text is wrapped in a RecognizeResult so it takes the same query path as a
            // camera result.
            binding8.phoneInput.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus && !TextUtils.isEmpty(binding8.phoneInput.getText().toString().trim())) {
                    presenter.onPieceInput(new RecognizeResult(binding8.phoneInput.getText().toString().trim()));
                }
            });
            binding8.phoneInput.addTextChangedListener(new ClearFocusWatcher(binding8.phoneInput));
        }
        // This must run after binding8 is assigned. handleIntent turns auto-photo on, and that path
        // calls setPhotoVisible, which touches binding8.
        updateControlVisibility(true, false, false, true, false);
        presenter.handleIntent(getIntent());
        presenter.onScanModeChanged(2);
    }

    @Override
    public void onClick(View v) {
        // Base-class handling runs first. After that, each known view id maps to exactly one
        // presenter action.
        super.onClick(v);
        if (v.getId() == R.id.tvReset) {
            presenter.onResetClicked();
        } else if (v.getId() == R.id.tvConfirm) {
            presenter.onConfirmClicked();
        } else if (v.getId() == R.id.ivPhoto) {
            presenter.onPhotoClicked();
        } else if (v.getId() == R.id.llPhotoView) {
            presenter.takePhoto();
        }
    }

    @Override
    protected String getPromptTitle() {
        return "扫码签收";
    }
}
