/*
 * Shows the saved address list with a two-button bottom bar. Each button sends its current label
 * to the presenter, so the label text is the action key. The presenter reads the launching intent
 * and sets the button labels and type tabs, then loads contacts and pushes them in through
 * showContacts. After a delete it calls refreshList. The adapter is built once around the first
 * list it receives, and later updates only notify it. This relies on the model refilling the same
 * list instance.
 */
package com.sf.business.module.setting.address.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.business.utils.view.WrapContentLinearLayoutManager;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseSendReceiveTabBinding;

import app.adapter.AddressListAdapter;

import java.util.List;

/**
 * 地址管理
 */
public class AddressManagerActivity extends BaseMvpActivity<AddressManagerPresenter> implements AddressManagerView {

    private BaseSendReceiveTabBinding binding;
    /**
     * Null until the first showContacts call, so refreshList must not run before that.
     */
    private AddressListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_manager);

        initView();
    }

    private void initView() {
        binding.layoutTitle.tvTitle.setText("地址管理");
        // These labels are only defaults. handleIntent, called at the end of initView, passes new
        // labels to setButtons, which overwrites them.
        binding.layoutBottomTwo.tvCancel.setText("退出");
        binding.layoutBottomTwo.tvConfirm.setText("新增地址");
        binding.layoutBottomTwo.tvConfirm.setSelected(true);

        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());
        // The presenter branches on the label text: "新增地址" opens the new-address screen and "确定"
        // returns the checked contacts. Renaming a button therefore changes which branch runs.
        binding.layoutBottomTwo.tvConfirm.setOnClickListener(v -> presenter.onButtonClick(binding.layoutBottomTwo.tvConfirm.getText().toString().trim()));
        binding.layoutBottomTwo.tvCancel.setOnClickListener(v -> presenter.onButtonClick(binding.layoutBottomTwo.tvCancel.getText().toString().trim()));

        // This runs after the listeners and default labels are set, so the labels chosen for the
        // launch mode take precedence.
        presenter.handleIntent(getIntent());
    }

    @Override
    protected AddressManagerPresenter createPresenter() {
        return new AddressManagerPresenterImpl();
    }

    @Override
    public void showContacts(List<ContactsInfo> contacts, boolean type, boolean enableDelete) {
        // Only the first call uses the passed list. Later calls just notify the adapter, which
        // works because the model clears and refills the same Vector in place.
        if (adapter == null) {
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.layoutRefreshList.recyclerView.setLayoutManager(layoutManager);
            adapter = new AddressListAdapter(this, contacts, type);
            // The adapter's second callback value is passed on as the code that the presenter's
            // onItemClick switches on.
            adapter.setListener((view, position, t) -> presenter.onItemClick(position, t));
            binding.layoutRefreshList.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // The third flag controls the empty view; the presenter passes whether the list is empty.
        binding.layoutRefreshList.emptyView.setVisibility(enableDelete ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setButtons(String action, String newAddress) {
        // A non-empty label shows the left button with that text and the split background. A null
        // or empty label hides it and gives the right button the full round background. For
        // example, select mode passes ("新增地址", "确定").
        if (!TextUtils.isEmpty(action)) {
            binding.layoutBottomTwo.tvCancel.setVisibility(View.VISIBLE);
            binding.layoutBottomTwo.tvCancel.setText(action);
            binding.layoutBottomTwo.tvConfirm.setBackgroundResource(R.drawable.right_whole_round_gray_or_orange);
        } else {
            binding.layoutBottomTwo.tvCancel.setVisibility(View.GONE);
            binding.layoutBottomTwo.tvConfirm.setBackgroundResource(R.drawable.round_orange_bg);
        }

        binding.layoutBottomTwo.tvConfirm.setText(newAddress);
    }

    @Override
    public void refreshList(boolean empty) {
        // Needs the adapter that showContacts creates.
        adapter.notifyDataSetChanged();
        binding.layoutRefreshList.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateTabSelection(boolean onlyType, int contactType) {
        // The type tabs appear only when the flag is set; the presenter passes its manage-mode
        // flag here. contactType 1 selects the received tab and 2 selects the send tab. Any other
        // value, such as 0, selects neither.
        if (onlyType) {
            binding.llTopBarView.setVisibility(View.VISIBLE);
            binding.tvReceivedTab.setSelected(contactType == 1);
            binding.tvSendTab.setSelected(contactType == 2);
        } else {
            binding.llTopBarView.setVisibility(View.GONE);
        }
    }
}
