/*
 * Screen for the transfer-connection workflow: it binds the layout, sends clicks and
 * pull-to-refresh/load-more callbacks to the presenter, and carries out the view calls the
 * presenter makes back. Control goes out as a user event to a presenter method and comes back as a
 * setter here that only changes views. The four tabs, the batch-mode toolbar and the list share
 * state held in the binding and adapter fields, so initView must run after setContentView, and the
 * adapter exists only after the first showScanList call. Dialogs are built on first use,
 * registered with the base class's dialogList and reused.
 */
package com.sf.business.module.bigPostStation.transferManager;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.BaseSelectItemEntity;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.utils.view.WrapContentLinearLayoutManager;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.DispatchListBindingBase;

import app.adapter.TransferScanAdapter;
import app.user.UserSession;
import app.dialog.SelectItemDialog;
import app.dialog.TransferRightSelectDialog;

import java.util.List;

public class TransferManagerActivity extends BaseMvpActivity<TransferManagerPresenter> implements TransferManagerView {

    /**
     * Assigned in onCreate before initView; the view methods below use it without a null check, so
     * none of them may run before onCreate.
     */
    private DispatchListBindingBase binding;
    /**
     * Stays null until the first showScanList call builds it; the methods that touch it check for
     * null, so until then they skip the adapter.
     */
    private TransferScanAdapter dalsaVioAdapter;
    /**
     * Created on first use in showSelectDialog and reused for later calls.
     */
    private SelectItemDialog selectDialog;
    /**
     * Created on first use in showSendOrderDialog and reused for later calls.
     */
    private TransferRightSelectDialog sendOrderDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_manager);
        initView();
    }

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    @Override
    protected TransferManagerPresenter createPresenter() {
        // The abstract presenter type is met by the TransferSendPresenter implementation.
        return new TransferSendPresenter();
    }

    private void initView() {
        binding.transferBottomOperationBinding.titleText.setText("中转接驳");
        binding.transferBottomOperationBinding.backButton.setOnClickListener(v -> finish());

        // Each tab sends its own current title text, trimmed, as the search key, so whatever
        // setCodeInputs last wrote into that title decides what the presenter looks up.
        binding.dispatchTabBinding.waitDoorItem.setOnClickListener(v -> presenter.onSearchNumber(binding.dispatchTabBinding.waitDoorTitle.getText().toString().trim()));
        binding.dispatchTabBinding.selfPickupItem.setOnClickListener(v -> presenter.onSearchNumber(binding.dispatchTabBinding.selfPickupTitle.getText().toString().trim()));
        binding.dispatchTabBinding.lockerItem.setOnClickListener(v -> presenter.onSearchNumber(binding.dispatchTabBinding.lockerTitle.getText().toString().trim()));
        binding.dispatchTabBinding.handoverItem.setOnClickListener(v -> {
            presenter.onSearchNumber(binding.dispatchTabBinding.handoverTitle.getText().toString().trim());
        });
        // The selection image holds the all-selected flag; it is flipped first and the new value
        // forwarded, so the presenter receives the state the user now sees.
        binding.allSelectLayout.setOnClickListener(v -> {
            boolean checked = !binding.backImage.isSelected();
            binding.backImage.setSelected(checked);
            presenter.onSelectAllToggle(checked);
        });

        binding.completeText.setOnClickListener(v -> presenter.onConfirm());
        // screenTabText enters batch mode and batchSelectTabText leaves it; updateButtons then
        // swaps which of the two is visible.
        binding.screenTabText.setOnClickListener(v -> presenter.onBatchMode(true));

        // Header buttons pass their label as the operation name with no item, which marks a batch
        // action; row clicks in showScanList pass a tag and that row's data instead.
        binding.titleBinding.returnWarehouseButton.setOnClickListener(v -> presenter.onBatchOperation("批量退回仓库", null));
        binding.titleBinding.returnCourierButton.setOnClickListener(v -> presenter.onBatchOperation("批量退回小哥", null));
        binding.titleBinding.loadTransferButton.setOnClickListener(v -> presenter.onBatchOperation("批量装车接驳", null));
        binding.titleBinding.handoverButton.setOnClickListener(v -> presenter.onBatchOperation("批量交接", null));
        binding.titleBinding.preStoreButton.setOnClickListener(v -> presenter.onBatchOperation("批量预入仓", null));
        binding.batchSelectTabText.setOnClickListener(v -> presenter.onBatchMode(false));

        binding.refreshListBinding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshListBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.onRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.onLoadMore();
            }
        });
        // Runs last, so every listener and the binding are ready before the presenter starts
        // pushing state into the view.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void showListResult(String createTaskState) {
        // Does nothing until showScanList has created the adapter.
        if (dalsaVioAdapter != null) {
            dalsaVioAdapter.notifyDataSetChanged();
            dalsaVioAdapter.setNoMoreData(false);
            dalsaVioAdapter.setStatus(createTaskState);
        }
    }

    @Override
    public void setItemCounts(String item, String item1, String item2, String item3) {
        binding.dispatchTabBinding.waitDoorCount.setText(item);
        binding.dispatchTabBinding.selfPickupCount.setText(item1);
        binding.dispatchTabBinding.lockerCount.setText(item2);
        binding.dispatchTabBinding.handoverCount.setText(item3);
    }

    @Override
    public void showScanList(String taskNo, List<DalsaVioUiData> list) {
        // The first call builds the layout manager and adapter around the given list; later calls
        // ignore the list argument and only notify, so new rows appear only if the presenter
        // changed that same list instance.
        if (dalsaVioAdapter == null) {
            WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.refreshListBinding.recyclerView.setLayoutManager(manager);
            dalsaVioAdapter = new TransferScanAdapter(this, list);
            dalsaVioAdapter.setItemClickListener((tag, data) -> {
                presenter.onBatchOperation(tag, data);
            });
            binding.refreshListBinding.recyclerView.setAdapter(dalsaVioAdapter);
        } else {
            dalsaVioAdapter.notifyDataSetChanged();
        }

        // Done on both branches: each new list starts with the no-more-data state cleared, and
        // setLoadMoreEnabled may set it again.
        dalsaVioAdapter.setNoMoreData(false);
        dalsaVioAdapter.setStatus(taskNo);
    }

    @Override
    public void setCodeInputs(String item, String item1, String item2, String item3) {
        binding.dispatchTabBinding.waitDoorTitle.setText(item);
        binding.dispatchTabBinding.selfPickupTitle.setText(item1);
        binding.dispatchTabBinding.lockerTitle.setText(item2);
        binding.dispatchTabBinding.handoverTitle.setText(item3);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        binding.refreshListBinding.refreshLayout.setEnableLoadMore(enabled);
        // Closes any load-more in progress so its indicator stops even when loading is now
        // disabled; the adapter's no-more-data flag is always the inverse of enabled.
        if (binding.refreshListBinding.refreshLayout.isLoading()) {
            binding.refreshListBinding.refreshLayout.finishLoadMore();
        }
        if (dalsaVioAdapter != null) {
            dalsaVioAdapter.setNoMoreData(!enabled);
        }
    }

    @Override
    public void setBatchHint(String content) {
        binding.titleBinding.batchHintText.setText(content);
    }

    @Override
    public void setSelectAllChecked(boolean checked) {
        binding.backImage.setSelected(checked);
    }

    @Override
    public <T extends BaseSelectItemEntity> void showSelectDialog(String title,
                                                                  String key,
                                                                  List<T> list,
                                                                  boolean needSearch,
                                                                  Object obj) {
        if (selectDialog == null) {
            selectDialog = new SelectItemDialog(this) {
                @Override
                protected void onSelected(String title, BaseSelectItemEntity entity, Object obj) {
                    presenter.onSelectItem(title, entity, obj);
                }
            };
            // Registered once, at creation, so repeated calls add no duplicates.
            dialogList.add(selectDialog);
        }

        selectDialog.setData(title, key, list, needSearch, obj);
        selectDialog.show();
    }

    @Override
    public void finishRefresh() {
        // Starts a refresh on the layout, which runs the onRefresh listener set in initView and so
        // calls presenter.onRefresh.
        binding.refreshListBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void setCheckedStates(boolean isFront,
                                 boolean isSend,
                                 boolean isInput,
                                 boolean isTransfer) {
        // The four flags map in fixed order to wait-door, self-pickup, locker and handover; only
        // the selected tabs get their underline shown.
        updateTabState(binding.dispatchTabBinding.waitDoorTitle, binding.dispatchTabBinding.waitDoorCount, binding.dispatchTabBinding.waitDoorLine, isFront);
        updateTabState(binding.dispatchTabBinding.selfPickupTitle, binding.dispatchTabBinding.selfPickupCount, binding.dispatchTabBinding.selfPickupLine, isSend);
        updateTabState(binding.dispatchTabBinding.lockerTitle, binding.dispatchTabBinding.lockerCount, binding.dispatchTabBinding.lockerLine, isInput);
        updateTabState(binding.dispatchTabBinding.handoverTitle, binding.dispatchTabBinding.handoverCount, binding.dispatchTabBinding.handoverLine, isTransfer);
    }

    @Override
    public void setItemVisibilities(boolean waitDoorVisible,
                                    boolean selfPickupVisible,
                                    boolean lockerVisible,
                                    boolean handoverVisible) {
        binding.dispatchTabBinding.waitDoorItem.setVisibility(waitDoorVisible ? View.VISIBLE : View.GONE);
        binding.dispatchTabBinding.selfPickupItem.setVisibility(selfPickupVisible ? View.VISIBLE : View.GONE);
        binding.dispatchTabBinding.lockerItem.setVisibility(lockerVisible ? View.VISIBLE : View.GONE);
        binding.dispatchTabBinding.handoverItem.setVisibility(handoverVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFooterVisible(boolean visible) {
        binding.screenTabText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        binding.refreshListBinding.emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateButtons(boolean batchModel, String defaultTaskNo) {
        // Rows become selectable only in batch mode; skipped if no list has been shown yet.
        if (dalsaVioAdapter != null) {
            dalsaVioAdapter.setSelectable(batchModel);
        }
        if (batchModel) {
            binding.batchSelectTabText.setVisibility(View.VISIBLE);
            binding.titleBinding.operationLayout.setVisibility(View.VISIBLE);
            binding.allSelectLayout.setVisibility(View.VISIBLE);
            binding.screenTabText.setVisibility(View.GONE);
            binding.completeText.setVisibility(View.GONE);
            // Each of the three known states shows two operation buttons and hides the other
            // three; a state matching none of them leaves the buttons as the previous call set
            // them.
            if ("到件".equals(defaultTaskNo)) {
                binding.titleBinding.returnCourierButton.setVisibility(View.VISIBLE);
                binding.titleBinding.preStoreButton.setVisibility(View.VISIBLE);
                binding.titleBinding.loadTransferButton.setVisibility(View.GONE);
                binding.titleBinding.returnWarehouseButton.setVisibility(View.GONE);
                binding.titleBinding.handoverButton.setVisibility(View.GONE);
            } else if ("预入仓".equals(defaultTaskNo)) {
                binding.titleBinding.returnCourierButton.setVisibility(View.VISIBLE);
                binding.titleBinding.loadTransferButton.setVisibility(View.VISIBLE);
                binding.titleBinding.preStoreButton.setVisibility(View.GONE);
                binding.titleBinding.returnWarehouseButton.setVisibility(View.GONE);
                binding.titleBinding.handoverButton.setVisibility(View.GONE);
            } else if ("接驳中".equals(defaultTaskNo)) {
                binding.titleBinding.preStoreButton.setVisibility(View.GONE);
                binding.titleBinding.returnCourierButton.setVisibility(View.GONE);
                binding.titleBinding.loadTransferButton.setVisibility(View.GONE);
                binding.titleBinding.returnWarehouseButton.setVisibility(View.VISIBLE);
                binding.titleBinding.handoverButton.setVisibility(View.VISIBLE);
            }
        } else {
            // The tab that enters batch mode shows for 接驳中 only when the session user is not a
            // delivery user, and always for 预入仓 and 到件; any other state hides it.
            if ("接驳中".equals(defaultTaskNo) && !UserSession.getInstance().isDeliveryUser()) {
                binding.screenTabText.setVisibility(View.VISIBLE);
            } else if ("预入仓".equals(defaultTaskNo) || "到件".equals(defaultTaskNo)) {
                binding.screenTabText.setVisibility(View.VISIBLE);
            } else {
                binding.screenTabText.setVisibility(View.GONE);
            }
            binding.completeText.setVisibility(View.VISIBLE);
            // Leaving batch mode clears the all-select image, so the next entry starts unchecked.
            binding.backImage.setSelected(false);
            binding.batchSelectTabText.setVisibility(View.GONE);
            binding.titleBinding.operationLayout.setVisibility(View.GONE);
            binding.allSelectLayout.setVisibility(View.GONE);
        }
    }

    // Marks a tab's label and count as selected and shows its indicator.
    private void updateTabState(View titleView, View countView, View lineView, boolean selected) {
        titleView.setSelected(selected);
        countView.setSelected(selected);
        lineView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void resetRefresh() {
        // Ends both the refresh and the load-more indicators, whichever one is running.
        binding.refreshListBinding.refreshLayout.finishRefresh();
        binding.refreshListBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showSendOrderDialog(QuerySendOrder order,
                                    List<QueryExpressCompanyList> expressList,
                                    List<NetworkInfoBean> networkInfo,
                                    List<ClerkBean> clerkList) {
        // Created on first use and registered once; later calls only rebind data and show it
        // again.
        if (sendOrderDialog == null) {
            sendOrderDialog = new TransferRightSelectDialog(this) {
                @Override
                public void onSubmit(QuerySendOrder sendOrder) {
                    presenter.onOrderDialogConfirm(sendOrder);
                }
            };
            dialogList.add(sendOrderDialog);
        }
        sendOrderDialog.bindData(order, expressList, networkInfo, clerkList);
        sendOrderDialog.show();
    }
}
