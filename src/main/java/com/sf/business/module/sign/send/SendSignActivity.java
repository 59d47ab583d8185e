/*
 * Shows a signing screen with three tabs (signature pad, QR code, photo upload) and forwards every
 * tap to SendSignPresenter. The bottom buttons and the tab buttons send their own trimmed text as
 * the command, so the labels set in showProxySignTab and showPhotoTab are also the values the
 * presenter switches on. The presenter drives the tabs through the show*Tab methods, reads the
 * drawing with getSignBitmap and opens the image dialog through showUploadDialog. The back key and
 * the title's back arrow both go through closeActivity, which first sends a signResultRefresh
 * event through GoToUniPageUtils.
 */
package com.sf.business.module.sign.send;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sf.business.module.data.UploadImageData;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.AutographBindingBase;
import com.sf.uniapp.GoToUniPageUtils;

import app.common2.LogUtils;
import app.dialog.TakePhotoDialog;

import java.util.List;

public class SendSignActivity extends BaseMvpActivity<SendSignPresenter> implements SendSignView {
    private AutographBindingBase binding;
    private TakePhotoDialog uploadDialog;

    @Override
    protected SendSignPresenter createPresenter() {
        return new SendSignPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_sign);
        initView();
    }

    private void initView() {
        binding.titleLayout.tvTitle.setText("签收");
        binding.titleLayout.ivBack.setOnClickListener(v -> closeActivity());
        // Sending the label rather than a fixed value lets the same two buttons carry 代签/本人签 on
        // one tab and 拍照/上传签收 on another.
        binding.signBottom.tvCancel.setOnClickListener(v ->
                presenter.onSubmitTypeSelected(binding.signBottom.tvCancel.getText().toString().trim()));
        binding.signBottom.tvConfirm.setOnClickListener(v ->
                presenter.onSubmitTypeSelected(binding.signBottom.tvConfirm.getText().toString().trim()));
        // Tapping nameText wipes the drawn strokes so the signature can be redrawn.
        binding.nameText.setOnClickListener(v->{
            binding.autographView.clearPaths();
        });
        binding.phoneText.setOnClickListener(v ->
                presenter.switchTab(binding.phoneText.getText().toString().trim()));
        binding.itemView.setViewClickListener(ignored ->
                presenter.refreshImageList());

        binding.secondText.setOnClickListener(v ->
                presenter.switchTab(binding.secondText.getText().toString().trim()));
        binding.firstText.setOnClickListener(v ->
                presenter.switchTab(binding.firstText.getText().toString().trim()));
        // Runs last because it switches tabs and may close the screen, and both rely on the
        // bindings and listeners set above.
        presenter.initFromIntent(getIntent());
    }

    @Override
    public void startActivityForResult2(int requestCode, Intent intent) {
        // Adapts the view interface's (requestCode, intent) order to the platform's
        // startActivityForResult(intent, requestCode).
        startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key-down so the refresh event in closeActivity is also sent on back;
        // other keys take the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void hideUploadButton() {
        // secondText is the tab button that showSelfSignTab marks selected, so hiding it removes
        // the way into the QR tab.
        binding.secondText.setVisibility(View.GONE);
    }

    @Override
    public void closeActivity() {
        // A failure to send the event is only logged, and the screen still closes.
        try{
            GoToUniPageUtils.sendUniMPEvent("signResultRefresh", "signResultRefresh");
        }catch (Exception e){
            LogUtils.logException(e);
        }
        super.closeActivity();
    }

    @Override
    public void showProxySignTab() {
        binding.phoneText.setSelected(true);
        binding.secondText.setSelected(false);
        binding.firstText.setSelected(false);
        binding.firstLayout.setVisibility(View.VISIBLE);
        binding.thirdLayout.setVisibility(View.GONE);
        binding.secondLayout.setVisibility(View.GONE);
        binding.itemView.setVisibility(View.VISIBLE);
        binding.signBottom.rootLayout.setVisibility(View.VISIBLE);
        binding.signBottom.tvCancel.setText("代签");
        binding.signBottom.tvConfirm.setText("本人签");
        binding.signBottom.tvCancel.setSelected(false);
        binding.signBottom.tvConfirm.setSelected(true);
    }

    @Override
    public void showSelfSignTab() {
        binding.phoneText.setSelected(false);
        binding.secondText.setSelected(true);
        binding.firstText.setSelected(false);
        binding.firstLayout.setVisibility(View.GONE);
        binding.thirdLayout.setVisibility(View.VISIBLE);
        binding.secondLayout.setVisibility(View.GONE);
        binding.itemView.setVisibility(View.GONE);
        // The QR tab hides the bottom bar, so neither submit button can be tapped while it shows.
        binding.signBottom.rootLayout.setVisibility(View.GONE);
    }

    @Override
    public void showPhotoTab() {
        binding.phoneText.setSelected(false);
        binding.secondText.setSelected(false);
        binding.firstText.setSelected(true);
        binding.firstLayout.setVisibility(View.GONE);
        binding.thirdLayout.setVisibility(View.GONE);
        binding.secondLayout.setVisibility(View.VISIBLE);
        binding.itemView.setVisibility(View.GONE);
        binding.signBottom.rootLayout.setVisibility(View.VISIBLE);
        binding.signBottom.tvCancel.setText("拍照");
        binding.signBottom.tvConfirm.setText("上传签收");
        binding.signBottom.tvCancel.setSelected(true);
        binding.signBottom.tvConfirm.setSelected(false);
    }

    @Override
    public void showUploadDialog(int imageCount, int imageSize, List<UploadImageData> images) {
        // The dialog is created once, added to the inherited dialogList, and reused on later calls
        // with fresh images.
        if (uploadDialog == null) {
            uploadDialog = new TakePhotoDialog(this) {
                @Override
                protected void onImageClick(int action, int position) {
                    presenter.onImageClicked(action, position);
                }

                @Override
                protected void setTitle(String title) {
                    // Each title the dialog sets is copied to itemView's name, keeping the row
                    // label in step with the dialog.
                    super.setTitle(title);
                    binding.itemView.setName(title);
                }
            };

            dialogList.add(uploadDialog);
        }
        uploadDialog.showImages(imageCount, imageSize, images);
        uploadDialog.show();
    }

    @Override
    public void showSignImage(Bitmap bitmap) {
        binding.iconImage.setImageBitmap(bitmap);
    }

    @Override
    public Bitmap getSignBitmap() {
        // The presenter treats a null result as no signature drawn.
        return binding.autographView.getAutographBitmap();
    }

}
