/*
 * Shows the add-shelf screen, where a shelf number and a shelf layer are typed, a barcode is
 * generated from them and the barcode is then printed. Both fields report each edit to the
 * presenter. The single bottom button sends its own current text, so the presenter can tell the
 * generate step from the print step.
 */
package com.sf.business.module.setting.shelfNum;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sf.business.utils.view.SimpleTextWatcher;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ShelfInputBinding;

public class AddedShelfNumActivity extends BaseMvpActivity<AddedShelfNumPresenter> implements AddedShelfNumView {

    private ShelfInputBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_added_shelf_num);

        //初始化界面
        initView();
    }

    @Override
    protected AddedShelfNumPresenter createPresenter() {
        return new AddedShelfNumPresenterImpl();
    }

    private void initView() {
        binding.titleLayout.ivBack.setOnClickListener(v -> finish());
        binding.titleLayout.tvTitle.setText("新增货架");

        binding.bottomOneLayout.messageText.setText("生成条形码");
        binding.bottomOneLayout.messageText.setBackgroundResource(R.drawable.bg_orange_or_gray_selector);

        // The label decides the action: the presenter swaps it from generate to print once a
        // barcode exists, and back again when an input changes.
        binding.bottomOneLayout.messageText.setOnClickListener(v -> presenter.onButtonClick(binding.bottomOneLayout.messageText.getText().toString().trim()));

        binding.etShelfNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // These labels are the keys the presenter compares against to know which field
                // changed.
                presenter.onInputChanged("货架号", s.toString().trim());
            }
        });
        binding.etShelfLayer.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.onInputChanged("货架层", s.toString().trim());
            }
        });

        presenter.handleResult(getIntent());
    }

    @Override
    public void setButtonState(boolean enable, String text) {
        binding.bottomOneLayout.messageText.setEnabled(enable);
        // Selected mirrors enabled so the background selector set above can follow the button
        // state.
        binding.bottomOneLayout.messageText.setSelected(enable);
        binding.bottomOneLayout.messageText.setText(text);
    }

    @Override
    public void showBarcode(boolean show, String text, Bitmap bitmap) {
        // Both branches set the caption; hiding also clears the bitmap so no stale barcode stays
        // in the view.
        if (show) {
            binding.tvBarcode.setText(text);
            binding.ivBarcode.setImageBitmap(bitmap);
            binding.llShelfNumView.setVisibility(View.VISIBLE);
        } else {
            binding.tvBarcode.setText(text);
            binding.ivBarcode.setImageBitmap(null);
            binding.llShelfNumView.setVisibility(View.GONE);
        }
    }
}
