/*
 * Shows a three-column grid of sign-off photos and a submit button, and passes every user action
 * to TakePictureSignPresenterImpl. onCreate inflates the layout before initView runs. This order
 * matters because initView asks the presenter to load the intent, and that call comes straight
 * back through showPictures, which needs the binding. The presenter then sends the picture list
 * and the count text back through the view methods.
 */
package com.sf.business.module.takePictureSign;

import android.Manifest;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sf.business.module.data.UploadImageData;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BasePictureListBinding;

import app.adapter.UploadImageAdapter;

import java.util.List;

public class TakePictureSignActivity extends BaseMvpActivity<TakePictureSignPresenter> implements TakePictureSignView {

    private BasePictureListBinding binding;
    /**
     * These permissions are handed to the base activity through setRequiredPermissions at the end
     * of initView.
     */
    private final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.INTERNET};
    private UploadImageAdapter adapter;

    @Override
    protected TakePictureSignPresenter createPresenter() {
        return new TakePictureSignPresenterImpl();
    }

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_picture_sign);
        initView();
    }

    private void initView() {
        binding.titleView.setLeftClickListener(v -> finish());
        binding.bottomLayout.messageText.setText("出库");
        binding.bottomLayout.messageText.setOnClickListener(v -> presenter.onSubmit());
        presenter.loadIntentData(getIntent());
        setRequiredPermissions(permissions);
    }

    @Override
    public void showPictures(List<UploadImageData> imageList) {
        // The adapter is built once, around the first list it receives. Later calls only notify
        // it, which works because the model returns the same list instance every time and edits it
        // in place.
        if (adapter == null) {
            adapter = new UploadImageAdapter(this, imageList) {
                @Override
                protected void onItemAction(int action, int position) {
                    presenter.onPhotoAction(action, position);
                }
            };
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCountText(String format) {
        binding.countText.setText(format);
    }
}
