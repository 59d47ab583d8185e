/*
 * Screen for picking one dispatcher before dispatch out of the warehouse. It inflates the layout,
 * wires the back button, the 出仓 text and the search box to the presenter, then asks the presenter
 * for the first list. The presenter pushes the model's display list through showList, which builds
 * the adapter once and afterwards only notifies it. refreshList redraws the list after a selection
 * or a local filter.
 */
package com.sf.business.module.dispatch.outWarehouse.selectDispatcher;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.api.bean.warehouse.SelectDispatcherBean;
import com.sf.business.utils.view.WrapContentLinearLayoutManager;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.SearchListBaseBinding;

import app.adapter.SelectItemAdapter;

import java.util.List;

/**
 * 选择出仓
 *
 */
public class SelectOutWarehouseActivity extends BaseMvpActivity<SelectOutWarehousePresenter> implements SelectOutWarehouseView, View.OnClickListener {

    private SearchListBaseBinding binding;

    private SelectItemAdapter<SelectDispatcherBean> adapter;


    private void initView() {
        binding.footerLayout.tvTitle.setText("派件出仓");
        binding.contentLayout.messageText.setText("出仓");
        binding.footerLayout.ivBack.setOnClickListener(this);
        binding.contentLayout.messageText.setOnClickListener(this);
        // The search type is passed through unchanged. The presenter filters locally for type 0
        // and queries the server for any other type.
        binding.searchInputView.setSearchTextListener((type, searchKey) -> presenter.search(type, searchKey));
        presenter.loadIntentData(getIntent());
    }

    @Override
    public void showLoading() {
        // The presenter shows this after a failed query and hides it after a successful one, so
        // the empty prompt marks a failed load.
        binding.tvEmptyPrompt.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.tvEmptyPrompt.setVisibility(View.GONE);
    }

    @Override
    public void refreshList() {
        // The adapter is null until the first successful query has called showList, and before
        // that there is nothing to redraw.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showList(List<SelectDispatcherBean> data) {
        if (adapter == null) {
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.vrlvContent.setLayoutManager(layoutManager);
            // The list passed in is the model's display list, which the model refills in place, so
            // later loads only need a notify.
            adapter = new SelectItemAdapter<SelectDispatcherBean>(this, data) {
                @Override
                protected void onItemAction(int action, int position, SelectDispatcherBean item) {
                    // Only action 0 reaches the presenter as a selection. The redraw below runs
                    // for every action.
                    if (action == 0) {
                        presenter.onItemSelected(action, position, item);
                    }
                    notifyDataSetChanged();
                }
            };
            binding.vrlvContent.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            presenter.getView().closeActivity();
        } else if (view.getId() == R.id.tvConfirm) {
            presenter.confirmSelection();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reads its views and starts the first
        // query.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_out_warehouse);
        initView();
    }

    @Override
    protected SelectOutWarehousePresenter createPresenter() {
        return new SelectOutWarehousePresenterImpl();
    }
}
