/*
 * Shows a checkable list of waybills passed in by another screen and lets the user select and
 * confirm them for outbound signing. onCreate binds the layout, then initView wires the clicks and
 * hands the launch intent to SignListPresenterImpl. The presenter calls showList once and
 * refreshList after each in-place change to the list. Clicks are routed by view id to finish,
 * confirmOut or select-all.
 */
package com.sf.business.module.sign.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ListPageBinding;

import app.adapter.SignListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SignListActivity extends BaseMvpActivity<SignListPresenter> implements SignListView, View.OnClickListener {
    private ListPageBinding binding;
    private SignListAdapter adapter;

    /**
     * Must run after onCreate sets the binding, since every line reads it. presenter.handleIntent
     * comes last so that showList can fill a list view that is already bound.
     */
    private void initView() {
        binding.titleLayout.ivBack.setOnClickListener(this);
        binding.tvEmpty.setOnClickListener(this);
        binding.tvHeader.setOnClickListener(this);
        binding.llRoot.setOnClickListener(this);

        binding.titleLayout.tvTitle.setText("推荐出库");
        presenter.handleIntent(getIntent());
    }

    public static void intoActivity(Activity activity, int requestCode, List<DalsaVioUiData> datas, String imageFileName) {
        Intent intent = new Intent(activity, SignListActivity.class);
        // A copy of the list is put, as the caller may clear its own list once this returns.
        // SignListModel.readIntent reads it back under the same "list" key.
        intent.putExtra("list", new ArrayList<>(datas));
        intent.putExtra("imgFileName", imageFileName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showList(List<DalsaVioUiData> list) {
        // Called once from handleIntent with the model's list. Later in-place edits to that list
        // are shown through refreshList rather than by building a new adapter.
        adapter = new SignListAdapter(list);
        binding.rlvList.setAdapter(adapter);
    }

    @Override
    public void startActivityForResult2(int requestCode, Intent intent) {
        // Only swaps the argument order to match Activity.startActivityForResult.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void refreshList() {
        // Relies on showList having run first, because adapter is null until then.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancel || v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.tvConfirm) {
            presenter.confirmOut();
        } else if (v.getId() == R.id.llSelectAll) {
            // The icon's selected state holds the select-all toggle. It is flipped first and the
            // new value is passed on, so the presenter always gets the state the user now sees.
            binding.ivIcon.setSelected(!binding.ivIcon.isSelected());
            presenter.onSelectAll(binding.ivIcon.isSelected());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_list);
        initView();
    }

    @Override
    protected SignListPresenter createPresenter() {
        return new SignListPresenterImpl();
    }
}
