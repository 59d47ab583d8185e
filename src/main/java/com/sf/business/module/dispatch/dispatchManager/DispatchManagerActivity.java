/*
 * Screen that lists dispatch orders grouped by status and lets the user act on them one at a time
 * or in batches. The activity only renders and forwards events: clicks on tabs, status items,
 * batch controls, bottom buttons and pull-to-refresh go to DispatchManagerPresenter methods. The
 * presenter calls back through DispatchManagerView to fill the list, counts, tabs, buttons and
 * dialogs. A status travels as its Chinese label text, so the labels in the click handlers, in the
 * layout titles and in the case labels of updateButtons, showStatusPanel and showSendOrderDialog
 * must match exactly.
 */
package com.sf.business.module.dispatch.dispatchManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sf.api.bean.AllStatus;
import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.QuerySendOrderStatistics;
import com.sf.api.bean.sendOrder.ExpressManInfo;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.BaseSelectIconItemEntity;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.utils.view.WrapContentLinearLayoutManager;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.SendGoodsBindingBase;

import app.adapter.DispatchTaskAdapter;
import app.user.UserSession;
import app.dialog.ExceptionReason;
import app.dialog.ExceptionReasonDialog;
import app.dialog.ExpressSelectDialog;
import app.dialog.SendOrderFilterDialog;
import app.dialog.TransferListDialog;

import java.util.List;

/**
 * 描述：派件界面
 */
public class DispatchManagerActivity extends BaseMvpActivity<DispatchManagerPresenter> implements DispatchManagerView {
    /**
     * Set in onCreate before initView, and every view callback dereferences it. Presenter
     * callbacks must therefore only arrive after onCreate has run.
     */
    private SendGoodsBindingBase binding;
    /**
     * Created lazily by the first showSignList. Until then, updateButtons, setRefreshEnabled and
     * onListRefreshed skip the adapter through their null checks.
     */
    private DispatchTaskAdapter listAdapter;
    /**
     * These four dialogs are each built on first use, added to dialogList and reused, so their
     * fields start out null.
     */
    private TransferListDialog dispatchDialog;
    private SendOrderFilterDialog sendOrderDialog;
    private ExpressSelectDialog courierDialog;
    private ExceptionReasonDialog exceptionDialog;

    @Override
    protected DispatchManagerPresenter createPresenter() {
        // The concrete presenter returned here implements every abstract hook that this activity
        // calls through presenter.
        return new SendOrderDispatchPresenter();
    }

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    /** 更新Tab布局下划线 */
    private void setItemSelected(View titleView, View valueView, View lineView, boolean isSelect) {
        // The title and count take the selected state together, and the underline is removed with
        // GONE rather than hidden, so only the selected item shows a line.
        titleView.setSelected(isSelect);
        valueView.setSelected(isSelect);
        lineView.setVisibility(isSelect ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, because every listener registered there and
        // presenter.initData read views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dispatch_manager);
        initView();
    }

    private void initView() {
        binding.titleBar.titleText.setText("派件管理");
        binding.titleBar.backButton.setOnClickListener(v -> finish());
        binding.leftTab.setOnClickListener(v -> presenter.onLeftTabClick());
        binding.rightTab.setOnClickListener(v -> presenter.onRightTabClick());
        // Outbound items send fixed labels. Delivery items instead send their title's current
        // trimmed text, so those titles must equal showStatusPanel's case strings.
        binding.outboundPanel.handoverItem.setOnClickListener(v -> presenter.onStatusSelected("待交接"));
        binding.outboundPanel.waitOutboundItem.setOnClickListener(v -> presenter.onStatusSelected("待出库"));
        binding.outboundPanel.outboundItem.setOnClickListener(v -> presenter.onStatusSelected("已出库"));
        binding.outboundPanel.lockerItem.setOnClickListener(v -> presenter.onStatusSelected("已投柜"));
        binding.deliveryPanel.handoverItem.setOnClickListener(v -> presenter.onStatusSelected(binding.deliveryPanel.handoverTitle.getText().toString().trim()));
        binding.deliveryPanel.waitDoorItem.setOnClickListener(v -> presenter.onStatusSelected(binding.deliveryPanel.waitDoorTitle.getText().toString().trim()));
        binding.deliveryPanel.selfPickupItem.setOnClickListener(v -> presenter.onStatusSelected(binding.deliveryPanel.selfPickupTitle.getText().toString().trim()));
        binding.deliveryPanel.completedItem.setOnClickListener(v -> presenter.onStatusSelected(binding.deliveryPanel.completedTitle.getText().toString().trim()));
        binding.deliveryPanel.lockerItem.setOnClickListener(v -> presenter.onStatusSelected(binding.deliveryPanel.lockerTitle.getText().toString().trim()));
        binding.batchButton.setOnClickListener(v -> presenter.switchSelectMode(true));
        binding.cancelBatchButton.setOnClickListener(v -> presenter.switchSelectMode(false));
        // The select-all check view holds the state itself. A tap flips it, then passes the new
        // value to the presenter. For example, unchecked plus a tap gives setSelected(true) and
        // then onSelectAll(true). isAllSelected and setAllSelected read and write the same view.
        binding.selectAllLayout.setOnClickListener(v -> {
            boolean selected = !binding.selectAllCheck.isSelected();
            binding.selectAllCheck.setSelected(selected);
            presenter.onSelectAll(selected);
        });

        // 底部按钮区域（状态联动）
        binding.bottomActions.smsButton.setOnClickListener(v -> presenter.getItemListener().onItemAction("批量发送短信", null)); // 短信
        binding.bottomActions.deliveryModeButton.setOnClickListener(v -> {
            // The action depends on the text that updateButtons last put on this button. "派件上门"
            // sends "批量派件上门" and "客户自提" sends "批量客户自提"; any other text does nothing.
            String type = binding.bottomActions.deliveryModeButton.getText().toString().trim();
            if ("派件上门".equals(type)) {
                presenter.getItemListener().onItemAction("批量派件上门", null);
            } else if ("客户自提".equals(type)) {
                presenter.getItemListener().onItemAction("批量客户自提", null);
            }
        }); // 派件上门/客户自提
        // Confirm goes straight to the presenter rather than to the item listener. It starts
        // disabled in the "待自提" and "待出库" batch modes, and only setConfirmEnabled turns it back
        // on.
        binding.bottomActions.confirmButton.setOnClickListener(v -> presenter.onConfirmClick());
        // The button's own text becomes the action name: "一键交接" for "待交接" and "待出库", and "交给他" for
        // "待上门", as set by updateButtons.
        binding.bottomActions.handOverButton.setOnClickListener(v -> presenter.getItemListener().onItemAction(binding.bottomActions.handOverButton.getText().toString().trim(), null)); // 交给他/一键交接
        binding.bottomActions.courierButton.setOnClickListener(v -> presenter.getItemListener().onItemAction("选择快递员", null)); // 选择快递员

        // 列表
        binding.listLayout.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMoreData();
            }
        });
        binding.queryButton.setOnClickListener(v -> presenter.onQueryClick());
        // Auto load-more starts on; setLoadMoreEnabled can later turn it off.
        binding.listLayout.refreshLayout.setEnableAutoLoadMore(true);
        // Runs last so that every listener is in place before the presenter starts driving the
        // view.
        presenter.initData(getIntent());
    }

    @Override
    public void startRefresh() {
        // Starts the refresh animation from code, which leads to the onRefresh listener registered
        // in initView and so to presenter.refreshData.
        binding.listLayout.refreshLayout.autoRefresh();
    }

    @Override
    public void finishRefresh() {
        binding.listLayout.refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        binding.listLayout.refreshLayout.finishLoadMore();
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // Despite its name, this toggles load-more rather than refresh. With enabled false,
        // load-more is switched off, any load in progress is finished, and an existing adapter is
        // marked as having no more data.
        binding.listLayout.refreshLayout.setEnableLoadMore(enabled);
        if (binding.listLayout.refreshLayout.isLoading()) {
            binding.listLayout.refreshLayout.finishLoadMore();
        }

        if (listAdapter != null) {
            listAdapter.setNoMoreData(!enabled);
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        // Ends an active refresh first, then changes only auto load-more; the load-more switch
        // itself is left as setRefreshEnabled set it.
        if (binding.listLayout.refreshLayout.isRefreshing()) {
            binding.listLayout.refreshLayout.finishRefresh();
        }
        binding.listLayout.refreshLayout.setEnableAutoLoadMore(enabled);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        binding.listLayout.emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSignList(String type, List<DalsaVioUiData> list) {
        // The first call builds the vertical layout manager and an adapter over this list, and
        // wires item actions to the presenter's listener.
        if (listAdapter == null) {
            WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.listLayout.recyclerView.setLayoutManager(manager);
            listAdapter = new DispatchTaskAdapter(this, list);
            listAdapter.setItemActionListener(presenter.getItemListener());
            binding.listLayout.recyclerView.setAdapter(listAdapter);
        } else {
            // Later calls do not hand the new list to the adapter; they only notify it. New rows
            // must therefore appear in the list the adapter was built with.
            listAdapter.notifyDataSetChanged();
        }

        // Every call clears the no-more-data mark and reapplies the status filter, whether or not
        // the adapter was just created.
        listAdapter.setNoMoreData(false);
        listAdapter.setStatusFilter(type);
    }

    @Override
    public void updateButtons(boolean isSelectMode, String status, boolean canReview) {
        if (listAdapter != null) {
            listAdapter.setSelectMode(isSelectMode);
        }

        if (isSelectMode) {
            binding.cancelBatchButton.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.VISIBLE);
            binding.selectAllLayout.setVisibility(View.VISIBLE);
            binding.batchButton.setVisibility(View.GONE);

            // 状态按钮
            binding.rightTab.setVisibility(View.GONE);
            binding.leftTab.setVisibility(View.GONE);
            binding.queryButton.setVisibility(View.GONE);

            if ("待交接".equals(status)) {
                binding.bottomActions.handOverButton.setVisibility(View.VISIBLE);
                binding.bottomActions.handOverButton.setText("一键交接");
                binding.bottomActions.deliveryModeButton.setVisibility(View.GONE);
                binding.bottomActions.smsButton.setVisibility(View.GONE);
                binding.bottomActions.confirmButton.setVisibility(View.GONE);
                binding.bottomActions.courierButton.setVisibility(View.GONE);
            } else if ("待上门".equals(status)) {
                binding.bottomActions.deliveryModeButton.setText("客户自提");
                binding.bottomActions.handOverButton.setText("交给他");
                binding.bottomActions.handOverButton.setVisibility(View.VISIBLE);
                // The delivery-mode button is hidden only when the session user type is the string
                // "8".
                binding.bottomActions.deliveryModeButton.setVisibility("8".equals(UserSession.getInstance().getUserType()) ? View.GONE : View.VISIBLE);
                // The courier picker appears only when the presenter passes canReview true.
                binding.bottomActions.courierButton.setVisibility(canReview ? View.VISIBLE : View.GONE);
                binding.bottomActions.confirmButton.setVisibility(View.GONE);
            } else if ("待自提".equals(status)) {
                binding.bottomActions.deliveryModeButton.setVisibility(View.VISIBLE);
                binding.bottomActions.deliveryModeButton.setText("派件上门");
                binding.bottomActions.confirmButton.setEnabled(false);
                binding.bottomActions.confirmButton.setVisibility(View.VISIBLE);
                binding.bottomActions.handOverButton.setVisibility(View.GONE);
                binding.bottomActions.courierButton.setVisibility(canReview ? View.VISIBLE : View.GONE);
            } else if ("待出库".equals(status)) {
                binding.bottomActions.deliveryModeButton.setVisibility(View.GONE);
                binding.bottomActions.confirmButton.setEnabled(false);
                binding.bottomActions.confirmButton.setVisibility(View.VISIBLE);
                binding.bottomActions.handOverButton.setVisibility(View.VISIBLE);
                binding.bottomActions.handOverButton.setText("一键交接");
                binding.bottomActions.smsButton.setVisibility(View.VISIBLE);
                binding.bottomActions.courierButton.setVisibility(canReview ? View.VISIBLE : View.GONE);
            } else {
                binding.bottomActions.deliveryModeButton.setVisibility(View.VISIBLE);
                binding.bottomActions.deliveryModeButton.setText("派件上门");
                binding.bottomActions.handOverButton.setVisibility(View.GONE);
                binding.bottomActions.confirmButton.setVisibility(View.GONE);
                binding.bottomActions.courierButton.setVisibility(View.GONE);
            }
        } else {
            // The batch button is offered only for these four statuses. For example, "已完成" or
            // "已投柜" leaves it hidden.
            boolean showDispatchIcon =
                    "待上门".equals(status) ||
                            "待自提".equals(status) ||
                            "待交接".equals(status) ||
                            "待出库".equals(status);

            binding.queryButton.setVisibility(View.VISIBLE);
            // Leaving select mode clears the select-all check, so the next batch session starts
            // unchecked.
            binding.selectAllCheck.setSelected(false);
            binding.cancelBatchButton.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.GONE);

            binding.batchButton.setVisibility(showDispatchIcon ? View.VISIBLE : View.GONE);
            binding.selectAllLayout.setVisibility(View.GONE);

            // 状态按钮
            binding.rightTab.setVisibility(View.VISIBLE);
            binding.leftTab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setBottomTexts(String leftText, String rightText) {
        binding.leftTab.setText(leftText);
        binding.rightTab.setText(rightText);
    }

    @Override
    public void setPrimarySelected(boolean selected) {
        // The flag is inverted for the left tab, and the right tab is always cleared. For example,
        // setPrimarySelected(false) selects the left tab, while setPrimarySelected(true) leaves
        // both tabs unselected.
        binding.leftTab.setSelected(!selected);
        binding.rightTab.setSelected(false);
    }

    @Override
    public void setSecondarySelected() {
        binding.leftTab.setSelected(false);
        binding.rightTab.setSelected(true);
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        binding.bottomActions.confirmButton.setEnabled(enabled);
    }

    @Override
    public void setTabVisibility(boolean showAll, boolean showReady, boolean showOut, boolean showBox) {
        // Always shows the outbound panel and hides the delivery panel. The four flags then show
        // or hide its handover, waiting-outbound, outbound and locker items, in that order.
        binding.outboundPanel.panelRoot.setVisibility(View.VISIBLE);
        binding.deliveryPanel.panelRoot.setVisibility(View.GONE);

        binding.outboundPanel.handoverItem.setVisibility(showAll ? View.VISIBLE : View.GONE);
        binding.outboundPanel.waitOutboundItem.setVisibility(showReady ? View.VISIBLE : View.GONE);
        binding.outboundPanel.outboundItem.setVisibility(showOut ? View.VISIBLE : View.GONE);
        binding.outboundPanel.lockerItem.setVisibility(showBox ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setActionVisibility(boolean showReject, boolean showAccept) {
        // The same left and right tabs serve as these two actions, so this overrides the
        // visibility set by updateButtons.
        binding.leftTab.setVisibility(showReject ? View.VISIBLE : View.GONE);
        binding.rightTab.setVisibility(showAccept ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isAllSelected() {
        return binding.selectAllCheck.isSelected();
    }

    @Override
    public void setAllSelected(boolean selected) {
        binding.selectAllCheck.setSelected(selected);
    }

    @Override
    public void showStatusPanel(String type) {
        // There is no default case, so an unrecognised label changes nothing. "待交接" and "已投柜" mark
        // both panels because both panels have those items. The other labels update only their own
        // panel, leaving the other panel's previous selection as it was. Each case also decides
        // whether the batch button shows.
        switch (type) {
            case "待交接":
                setItemSelected(binding.outboundPanel.handoverTitle, binding.outboundPanel.handoverCount, binding.outboundPanel.handoverLine, true);
                setItemSelected(binding.outboundPanel.waitOutboundTitle, binding.outboundPanel.waitOutboundCount, binding.outboundPanel.waitOutboundLine, false);
                setItemSelected(binding.outboundPanel.outboundTitle, binding.outboundPanel.outboundCount, binding.outboundPanel.outboundLine, false);
                setItemSelected(binding.outboundPanel.lockerTitle, binding.outboundPanel.lockerCount, binding.outboundPanel.lockerLine, false);

                setItemSelected(binding.deliveryPanel.handoverTitle, binding.deliveryPanel.handoverCount, binding.deliveryPanel.handoverLine, true);
                setItemSelected(binding.deliveryPanel.waitDoorTitle, binding.deliveryPanel.waitDoorCount, binding.deliveryPanel.waitDoorLine, false);
                setItemSelected(binding.deliveryPanel.selfPickupTitle, binding.deliveryPanel.selfPickupCount, binding.deliveryPanel.selfPickupLine, false);
                setItemSelected(binding.deliveryPanel.completedTitle, binding.deliveryPanel.completedCount, binding.deliveryPanel.completedLine, false);
                setItemSelected(binding.deliveryPanel.lockerTitle, binding.deliveryPanel.lockerCount, binding.deliveryPanel.lockerLine, false);

                binding.batchButton.setVisibility(View.VISIBLE);
                break;
            case "待出库":
                setItemSelected(binding.outboundPanel.handoverTitle, binding.outboundPanel.handoverCount, binding.outboundPanel.handoverLine, false);
                setItemSelected(binding.outboundPanel.waitOutboundTitle, binding.outboundPanel.waitOutboundCount, binding.outboundPanel.waitOutboundLine, true);
                setItemSelected(binding.outboundPanel.outboundTitle, binding.outboundPanel.outboundCount, binding.outboundPanel.outboundLine, false);

                setItemSelected(binding.outboundPanel.lockerTitle, binding.outboundPanel.lockerCount, binding.outboundPanel.lockerLine, false);

                binding.batchButton.setVisibility(View.VISIBLE);
                break;
            case "已出库":
                setItemSelected(binding.outboundPanel.handoverTitle, binding.outboundPanel.handoverCount, binding.outboundPanel.handoverLine, false);
                setItemSelected(binding.outboundPanel.waitOutboundTitle, binding.outboundPanel.waitOutboundCount, binding.outboundPanel.waitOutboundLine, false);
                setItemSelected(binding.outboundPanel.outboundTitle, binding.outboundPanel.outboundCount, binding.outboundPanel.outboundLine, true);

                setItemSelected(binding.outboundPanel.lockerTitle, binding.outboundPanel.lockerCount, binding.outboundPanel.lockerLine, false);

                binding.batchButton.setVisibility(View.GONE);
                break;
            case "已投柜":
                setItemSelected(binding.deliveryPanel.handoverTitle, binding.deliveryPanel.handoverCount, binding.deliveryPanel.handoverLine, false);
                setItemSelected(binding.deliveryPanel.waitDoorTitle, binding.deliveryPanel.waitDoorCount, binding.deliveryPanel.waitDoorLine, false);
                setItemSelected(binding.deliveryPanel.selfPickupTitle, binding.deliveryPanel.selfPickupCount, binding.deliveryPanel.selfPickupLine, false);
                setItemSelected(binding.deliveryPanel.completedTitle, binding.deliveryPanel.completedCount, binding.deliveryPanel.completedLine, false);
                setItemSelected(binding.deliveryPanel.lockerTitle, binding.deliveryPanel.lockerCount, binding.deliveryPanel.lockerLine, true);

                setItemSelected(binding.outboundPanel.handoverTitle, binding.outboundPanel.handoverCount, binding.outboundPanel.handoverLine, false);
                setItemSelected(binding.outboundPanel.waitOutboundTitle, binding.outboundPanel.waitOutboundCount, binding.outboundPanel.waitOutboundLine, false);
                setItemSelected(binding.outboundPanel.outboundTitle, binding.outboundPanel.outboundCount, binding.outboundPanel.outboundLine, false);
                setItemSelected(binding.outboundPanel.lockerTitle, binding.outboundPanel.lockerCount, binding.outboundPanel.lockerLine, true);

                binding.batchButton.setVisibility(View.GONE);
                break;
            case "待上门":
                setItemSelected(binding.deliveryPanel.handoverTitle, binding.deliveryPanel.handoverCount, binding.deliveryPanel.handoverLine, false);
                setItemSelected(binding.deliveryPanel.waitDoorTitle, binding.deliveryPanel.waitDoorCount, binding.deliveryPanel.waitDoorLine, true);
                setItemSelected(binding.deliveryPanel.selfPickupTitle, binding.deliveryPanel.selfPickupCount, binding.deliveryPanel.selfPickupLine, false);
                setItemSelected(binding.deliveryPanel.completedTitle, binding.deliveryPanel.completedCount, binding.deliveryPanel.completedLine, false);
                setItemSelected(binding.deliveryPanel.lockerTitle, binding.deliveryPanel.lockerCount, binding.deliveryPanel.lockerLine, false);

                binding.batchButton.setVisibility(View.VISIBLE);
                break;
            case "待自提":
                setItemSelected(binding.deliveryPanel.handoverTitle, binding.deliveryPanel.handoverCount, binding.deliveryPanel.handoverLine, false);
                setItemSelected(binding.deliveryPanel.waitDoorTitle, binding.deliveryPanel.waitDoorCount, binding.deliveryPanel.waitDoorLine, false);
                setItemSelected(binding.deliveryPanel.selfPickupTitle, binding.deliveryPanel.selfPickupCount, binding.deliveryPanel.selfPickupLine, true);
                setItemSelected(binding.deliveryPanel.completedTitle, binding.deliveryPanel.completedCount, binding.deliveryPanel.completedLine, false);
                setItemSelected(binding.deliveryPanel.lockerTitle, binding.deliveryPanel.lockerCount, binding.deliveryPanel.lockerLine, false);

                binding.batchButton.setVisibility(View.VISIBLE);
                break;
            case "已完成":
                setItemSelected(binding.deliveryPanel.handoverTitle, binding.deliveryPanel.handoverCount, binding.deliveryPanel.handoverLine, false);
                setItemSelected(binding.deliveryPanel.waitDoorTitle, binding.deliveryPanel.waitDoorCount, binding.deliveryPanel.waitDoorLine, false);
                setItemSelected(binding.deliveryPanel.selfPickupTitle, binding.deliveryPanel.selfPickupCount, binding.deliveryPanel.selfPickupLine, false);
                setItemSelected(binding.deliveryPanel.completedTitle, binding.deliveryPanel.completedCount, binding.deliveryPanel.completedLine, true);
                setItemSelected(binding.deliveryPanel.lockerTitle, binding.deliveryPanel.lockerCount, binding.deliveryPanel.lockerLine, false);

                binding.batchButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onListRefreshed(String type) {
        // Before the first showSignList there is no adapter, so this call does nothing; the list
        // is first shown through showSignList.
        if (listAdapter == null) {
            return;
        }

        // Same update path as a later showSignList call, without a new list.
        listAdapter.notifyDataSetChanged();
        listAdapter.setNoMoreData(false);
        listAdapter.setStatusFilter(type);
    }

    @Override
    public void setCountText(String text) {
        binding.countText.setText(text);
    }

    @Override
    public void launchIntent(Intent intent) {
        // Starts the Intent the presenter built, such as a detail or follow-up screen.
        startActivity(intent);

    }

    @Override
    public void showCourierDialog(List<ExpressManInfo> clerkList, String[] toStaffList) {
        // Each dialog is built once, registered in dialogList and then reused. show2 runs on
        // every show, so a reused dialog gets fresh lists.
        if (courierDialog == null) {
            courierDialog = new ExpressSelectDialog(this) {
                @Override
                protected void onSelected(String title, BaseSelectIconItemEntity baseResultInfo, Object tag) {
                    // The selected entity is cast to ExpressManInfo, since show2 is only given
                    // ExpressManInfo items here.
                    presenter.onCourierSelected(title, (ExpressManInfo) baseResultInfo, tag);
                }
            };
            dialogList.add(courierDialog);
        }
        courierDialog.show2("选择快递员", "选择快递员", clerkList, toStaffList);
        courierDialog.show();
    }

    @Override
    public void showExceptionDialog(List<ExceptionReason> exceptList, DalsaVioUiData scanData) {
        // Built once with its selection routed to the presenter. setData then runs on every show,
        // so a reused dialog gets the current reasons and order.
        if (exceptionDialog == null) {
            exceptionDialog = new ExceptionReasonDialog(this) {
                @Override
                protected void onSelected(String title, DalsaVioUiData scanData, ExceptionReason reason) {
                    presenter.onExceptionSelected(reason, scanData);
                }
            };
            dialogList.add(exceptionDialog);
        }

        exceptionDialog.setData("异常原因", "异常", exceptList, scanData);
        exceptionDialog.show();
    }

    @Override
    public void showSendOrderDialog(QuerySendOrder queryBean, List<QueryExpressCompanyList> delList, List<NetworkInfoBean> departList, List<ClerkBean> clerkList, List<AllStatus> statusList, List<AllStatus> collectionList, String status) {
        if (sendOrderDialog == null) {
            // Built once with the result section visible; submitted filters go back to the
            // presenter.
            sendOrderDialog = new SendOrderFilterDialog(this) {
                @Override
                public void onSubmit(QuerySendOrder queryBean) {
                    presenter.onQuerySubmit(queryBean);
                }
            };
            sendOrderDialog.setResultVisible(true);
            dialogList.add(sendOrderDialog);
        }

        sendOrderDialog.setStatusType(status);

        // Only these two statuses change result visibility. Any other status keeps the last value;
        // for example, "已出库" followed by "待交接" leaves it hidden.
        if ("待出库".equals(status)) {
            sendOrderDialog.setResultVisible(true);
        } else if ("已出库".equals(status)) {
            sendOrderDialog.setResultVisible(false);
        }

        // Filter options and the current query are refreshed on every show, so the dialog always
        // reflects the presenter's latest lists.
        sendOrderDialog.setData(queryBean, delList, departList, clerkList, statusList, collectionList);
        sendOrderDialog.show();
    }

    @Override
    public void showDispatchDialog(DalsaVioUiData bean, List<ClerkBean> staffList, List<NetworkInfoBean> orgList) {
        if (dispatchDialog == null) {
            // Built once; its result, together with the order it was opened for, returns to
            // presenter.onTransferResult.
            dispatchDialog = new TransferListDialog(this) {
                @Override
                protected void onResult(int type, ClerkBean clerkBean, NetworkInfoBean orgBean, DalsaVioUiData bean) {
                    presenter.onTransferResult(type, clerkBean, orgBean, bean);
                }
            };
            dialogList.add(dispatchDialog);
        }
        // Each show passes the current order and staff and organisation lists to the reused
        // dialog.
        dispatchDialog.setData(bean, staffList, orgList);
        dispatchDialog.show();
    }

    @Override
    public void showStatistics(QuerySendOrderStatistics vo) {
        // 待交接
        binding.deliveryPanel.handoverCount.setText(String.valueOf(vo.readyInput));
        // 待上门
        binding.deliveryPanel.waitDoorCount.setText(String.valueOf(vo.waitSendCount));
        // 待自提
        binding.deliveryPanel.selfPickupCount.setText(String.valueOf(vo.waitSelfMention));
        // 已完成
        binding.deliveryPanel.completedCount.setText(String.valueOf(vo.alreadySendCount));
        // 已投柜
        binding.deliveryPanel.lockerCount.setText(String.valueOf(vo.alreadyCabinetCount));

        // 待交接
        binding.outboundPanel.handoverCount.setText(String.valueOf(vo.readyInput));
        // 待出库
        binding.outboundPanel.waitOutboundCount.setText(String.valueOf(vo.waitDeliveredCount));
        // 已出库
        binding.outboundPanel.outboundCount.setText(String.valueOf(vo.alreadyTakeCount));
        // 已投柜
        binding.outboundPanel.lockerCount.setText(String.valueOf(vo.alreadyCabinetCount));
    }
}
