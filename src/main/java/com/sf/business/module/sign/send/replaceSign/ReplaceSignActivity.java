/*
 * Hosts the screen for picking a sign-on-behalf pair: one tag from each of two word-wrapped tag
 * lists, with an edit mode for deleting tags. User actions go to ReplaceSignPresenter, which holds
 * the state and calls the model. The presenter then calls back through ReplaceSignView to redraw
 * the lists, open or close the add dialog and relabel the two title buttons.
 */
package com.sf.business.module.sign.send.replaceSign;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.userSystem.InsteadInfoBean;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.WordWrapListBaseBinding;

import app.adapter.TagAdapter;
import app.common.dialog.ActionDialog;
import app.dialog.AddInsteadInfoDialog;

import java.util.List;

public class ReplaceSignActivity extends BaseMvpActivity<ReplaceSignPresenter> implements ReplaceSignView {

    private WordWrapListBaseBinding binding;
    /**
     * Created on first use and reused for both tag types; only setType changes between uses.
     */
    private AddInsteadInfoDialog dialog;
    /**
     * Each adapter is created on the first show call and keeps the model's list instance, so later
     * calls only notify it.
     */
    private TagAdapter<InsteadInfoBean> firstAdapter;
    private TagAdapter<InsteadInfoBean> secondAdapter;

    @Override
    protected ReplaceSignPresenter createPresenter() {
        return new ReplaceSignPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_replace_sign);
        initView();
    }

    private void initView() {
        binding.bottomInclude.tvTitle.setText("代签");
        binding.titleInclude.tvCancel.setText("编辑");
        binding.titleInclude.tvConfirm.setText("确认");
        binding.titleInclude.tvCancel.setSelected(true);

        binding.bottomInclude.ivBack.setOnClickListener(v -> closeActivity());

        // Each title button sends its current label as the command, so the labels set through
        // setEditButton and setConfirmButton are what onAction switches on; a label outside its
        // cases does nothing.
        binding.titleInclude.tvCancel.setOnClickListener(v -> presenter.onAction(binding.titleInclude.tvCancel.getText().toString().trim()));
        binding.titleInclude.tvConfirm.setOnClickListener(v -> presenter.onAction(binding.titleInclude.tvConfirm.getText().toString().trim()));

        // Runs last so the views and listeners are ready before the presenter starts loading and
        // calls back.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void showAddDialog(int type) {
        if (dialog == null) {
            dialog = new AddInsteadInfoDialog(this) {
                @Override
                protected void onInfoConfirmed(InsteadInfoBean bean) {
                    // The dialog stays open here; the presenter closes it through dismissAddDialog
                    // only after the upload succeeds, so a duplicate or a failed upload leaves it
                    // open for another try.
                    presenter.addTag(bean);
                }
            };
            // Added to the inherited dialogList only when created, so reuse does not add it twice.
            dialogList.add(dialog);
        }
        dialog.setType(type);

        dialog.show();
    }

    @Override
    public void dismissAddDialog() {
        ActionDialog.dismissDialog(dialog);
    }

    @Override
    public void setSelectMode(boolean isSelect) {
        // Either adapter is still null until its list has been shown once, so both are checked.
        if (secondAdapter != null) {
            secondAdapter.setDeletable(isSelect);
        }
        if (firstAdapter != null) {
            firstAdapter.setDeletable(isSelect);
        }
    }

    @Override
    public void setConfirmButton(boolean selected, boolean enable, String text) {
        binding.titleInclude.tvConfirm.setSelected(selected);
        binding.titleInclude.tvConfirm.setEnabled(enable);
        binding.titleInclude.tvConfirm.setText(text);
    }

    @Override
    public void setEditButton(boolean selected, String text) {
        binding.titleInclude.tvCancel.setSelected(selected);
        binding.titleInclude.tvCancel.setText(text);
    }

    @Override
    public void showFirstList(List<InsteadInfoBean> list) {
        if (firstAdapter == null) {
            firstAdapter = new TagAdapter<InsteadInfoBean>(ReplaceSignActivity.this, list) {
                @Override
                public void onTagAction(int actionId, InsteadInfoBean bean) {
                    presenter.onItemClick(actionId, bean);
                }
            };
            // Type 1 tags are drawn in the address view, type 2 tags in the name view.
            binding.wwvAddressList.setAdapter(firstAdapter);
        } else {
            // The passed list is not used here; the adapter already holds the same model list,
            // which the model changed in place.
            firstAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSecondList(List<InsteadInfoBean> list) {
        if (secondAdapter == null) {
            secondAdapter = new TagAdapter<InsteadInfoBean>(ReplaceSignActivity.this, list) {
                @Override
                public void onTagAction(int actionId, InsteadInfoBean bean) {
                    presenter.onItemClick(actionId, bean);
                }
            };
            binding.wwvNameList.setAdapter(secondAdapter);
        } else {
            secondAdapter.notifyDataSetChanged();
        }
    }
}
