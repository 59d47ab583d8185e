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
    private AddressListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_manager);

        initView();
    }

    private void initView() {
        binding.layoutBottomTwo.tvTitle.setText("地址管理");
        binding.layoutTitle.tvCancel.setText("退出");
        binding.layoutTitle.btnNewAddress.setText("新增地址");
        binding.layoutTitle.btnNewAddress.setSelected(true);

        binding.layoutBottomTwo.btnBack.setOnClickListener(v -> finish());
        // Each button sends its current label, and the presenter dispatches on that text. Labels
        // set in setButtons therefore decide what each button does.
        binding.layoutTitle.btnNewAddress.setOnClickListener(v -> presenter.onButtonClick(binding.layoutTitle.btnNewAddress.getText().toString().trim()));
        binding.layoutTitle.tvCancel.setOnClickListener(v -> presenter.onButtonClick(binding.layoutTitle.tvCancel.getText().toString().trim()));

        presenter.handleIntent(getIntent());
    }

    @Override
    protected AddressManagerPresenter createPresenter() {
        return new AddressManagerPresenterImpl();
    }

    @Override
    public void showContacts(List<ContactsInfo> contacts, boolean type, boolean enableDelete) {
        // The adapter is built once around the first list instance, and later calls only notify
        // it. The list must therefore be the same instance, mutated in place, which is true of the
        // model's lists.
        if (adapter == null) {
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.layoutRefreshList.recyclerView.setLayoutManager(layoutManager);
            adapter = new AddressListAdapter(this, contacts, type);
            adapter.setListener((view, position, t) -> presenter.onItemClick(position, t));
            binding.layoutRefreshList.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // The presenter passes source.isEmpty() as the third flag, so this toggles the empty view.
        binding.layoutRefreshList.emptyView.setVisibility(enableDelete ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setButtons(String action, String newAddress) {
        // A non-empty action shows the left button with that text and gives the right button the
        // split background. A null or empty action hides the left button.
        if (!TextUtils.isEmpty(action)) {
            binding.layoutTitle.tvCancel.setVisibility(View.VISIBLE);
            binding.layoutTitle.tvCancel.setText(action);
            binding.layoutTitle.btnNewAddress.setBackgroundResource(R.drawable.right_whole_round_gray_or_orange);
        } else {
            binding.layoutTitle.tvCancel.setVisibility(View.GONE);
            binding.layoutTitle.btnNewAddress.setBackgroundResource(R.drawable.round_orange_bg);
        }

        binding.layoutTitle.btnNewAddress.setText(newAddress);
    }

    @Override
    public void refreshList(boolean empty) {
        // showContacts must have run first, because the adapter is null until then.
        adapter.notifyDataSetChanged();
        binding.layoutRefreshList.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateTabSelection(boolean onlyType, int contactType) {
        // The tab row is visible only in manage mode. Type 1 or 2 selects the matching tab, and
        // any other value selects none.
        if (onlyType) {
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.tvReceivedTab.setSelected(contactType == 1);
            binding.tvSendTab.setSelected(contactType == 2);
        } else {
            binding.rootLayout.setVisibility(View.GONE);
        }
    }
}
