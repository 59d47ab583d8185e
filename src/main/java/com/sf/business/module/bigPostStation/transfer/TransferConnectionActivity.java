/*
 * Scanning screen for waybills that switches between three modes, which the presenter sets through
 * setStatus; each mode has its own title, action button text and visible controls. initView
 * inflates its content into the scan layout of BaseScanActivity. The screen then forwards scan
 * results, taps, network picks, checkbox changes and back presses to TransferPresenter, which
 * answers through the TransferView methods. Dialogs, the popup menu and the list and network
 * adapters are created on first use and reused.
 */
package com.sf.business.module.bigPostStation.transfer;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.sendOrder.ReadyInputWaybill;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.PopupMenuListEntity;
import com.sf.business.scan.view.BaseScanActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.AddressFormBaseBinding;

import app.adapter.NetworkInfoAdapter;
import app.adapter.TransferConnectionAdapter;
import app.scan.model.RecognizeResult;
import app.common.ViewUtils;
import app.dialog.PopupMenuHelper;
import app.dialog.WaybillInputDialog;
import app.common.dialog.ActionDialog;

import java.util.List;

public class TransferConnectionActivity extends BaseScanActivity<TransferPresenter> implements TransferView {

    private AddressFormBaseBinding binding2;
    private TransferConnectionAdapter waybillAdapter;
    private WaybillInputDialog waybillDialog;
    private NetworkInfoAdapter networkAdapter;
    private PopupMenuHelper popupMenu;

    @Override
    public void showResult(RecognizeResult result) {
        presenter.handleScanResult(result);
    }

    @Override
    public void setName(String name) {
        binding2.itemView.setNameHtmlText(name);
    }

    /**
     * isCheck shows or hides the checkbox together with its divider; isChecked only sets its
     * state.
     */
    @Override
    public void setCheckBox(boolean isCheck, boolean isChecked) {
        binding2.checkItemView.setChecked(isChecked);
        binding2.checkItemView.setVisibility(isCheck ? View.VISIBLE : View.GONE);
        binding2.dividerView.setVisibility(isCheck ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showConfirmDialog(String waybillNum, String mailNo, ReadyInputWaybill item, List<QueryExpressCompanyList> companyList) {
        // Built once with its submit forwarded to onDialogConfirm; each call reopens it with the
        // new waybill, mail number, item and company list.
        if (waybillDialog == null) {
            waybillDialog = new WaybillInputDialog(this) {
                @Override
                public void onWaybillSubmit(String waybillNum, ReadyInputWaybill item) {
                    presenter.onDialogConfirm(waybillNum, item);
                }
            };
            dialogList.add(waybillDialog);
        }
        waybillDialog.open(waybillNum, mailNo, item, companyList);
        waybillDialog.show();
    }

    @Override
    protected TransferPresenter createPresenter() {
        return new TransferPresenter2();
    }

    @Override
    public void setClearVisible(boolean isVisible) {
        binding2.relativeContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setInputText(String text) {
        binding2.autoCompleteInput.setText(text);
        // Moves the cursor to the end of non-empty text so further typing appends.
        if (text != null && text.length() > 0) {
            binding2.autoCompleteInput.setSelection(text.length());
        }
    }

    @Override
    public void setNetworkList(List<NetworkInfoBean> list) {
        // The adapter is bound only on the first call, so later lists are not passed to it; the
        // threshold of 1 lets suggestions appear after a single typed character.
        if (networkAdapter == null) {
            networkAdapter = new NetworkInfoAdapter(list);
            binding2.autoCompleteInput.setAdapter(networkAdapter);
        }
        binding2.autoCompleteInput.setThreshold(1);
    }

    @Override
    public void setStatus(int status) {
        TextView titleView = getTitleView();
        // Statuses 1 to 3 each set the title and button text, container visibility and whether the
        // title is tappable; any other value leaves them as they were.
        switch (status) {
            case 1:
                titleView.setText("预入仓");
                binding2.linearContainer.setVisibility(View.VISIBLE);
                binding2.contentBinding.messageText.setText("预入仓");
                titleView.setEnabled(true);
                updateControlVisibility(true, false, true, false, true);
                break;
            case 2:
                titleView.setText("中转接驳");
                binding2.contentBinding.messageText.setText("装车接驳");
                binding2.linearContainer.setVisibility(View.VISIBLE);
                // In this mode the title is disabled and its drawables cleared, so it offers no
                // arrow or menu.
                titleView.setEnabled(false);
                ViewUtils.setCompoundDrawables(this, titleView, 0, 0, 0, 0);
                updateControlVisibility(true, false, false, false, false);
                break;
            case 3:
                titleView.setText("到件");
                binding2.contentBinding.messageText.setText("到件");
                binding2.linearContainer.setVisibility(View.GONE);
                titleView.setEnabled(true);
                updateControlVisibility(true, false, true, false, false);
                break;
        }
        // Set after every status change; taps reach onActionClick only while the title is enabled.
        titleView.setOnClickListener(v -> presenter.onActionClick());
    }

    @Override
    public void showPopupMenu(List<PopupMenuListEntity> list) {
        if (popupMenu == null) {
            popupMenu = new PopupMenuHelper(this);
            popupMenu.setListener((index, data) -> {
                // The first menu entry maps to status 1 and any other entry to status 3, the two
                // modes whose title is enabled.
                int type = index == 0 ? 1 : 3;
                presenter.onPopupItemSelected(type, data);
            });
            dialogList.add(popupMenu);
        }
        popupMenu.setItems(list);
        popupMenu.show(getTitleView());
    }


    @Override
    public void showSimultaneousMode(boolean isSimultaneousMode) {
        super.showSimultaneousMode(isSimultaneousMode);
        binding2.arrowImage.setSelected(isSimultaneousMode);
    }

    @Override
    protected void initView() {
        super.initView();
        // binding2 is set here, so every method that touches it relies on initView having run.
        binding2 = DataBindingUtil.bind(inflateScanContent(R.layout.activity_transfer_connection, 0));
        binding2.arrowImage.setOnClickListener(v -> super.onClick(v));
        // The item comes from networkAdapter, which exists only after setNetworkList has run.
        binding2.autoCompleteInput.setOnItemClickListener((parent, view, position, id) ->
                presenter.onNetworkSelected(networkAdapter.getItem(position)));

        binding2.itemView.setViewClickListener(v -> {
            // Manual entry submits a fixed label string with no waybill item.
            presenter.submitWaybill("手动录入", null);

        });
        binding2.contentBinding.messageText.setOnClickListener(v -> {
            presenter.onConfirmClick();
        });
        binding2.checkItemView.setCheckedChangeListener(isChecked -> presenter.setSavePicture(isChecked));
        // Called last, once all listeners are in place, so the presenter can set the status and
        // lists straight away.
        presenter.handleIntent(getIntent());

    }

    @Override
    public void refreshList() {
        if (waybillAdapter != null) {
            waybillAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showWaybillList(List<ReadyInputWaybill> list) {
        // Created once around the given list; later calls only notify, so the presenter must keep
        // passing the same list object.
        if (waybillAdapter == null) {
            waybillAdapter = new TransferConnectionAdapter(this, list);
            waybillAdapter.setListener((type, data) -> presenter.submitWaybill(type, data));
            binding2.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            binding2.recyclerView.setAdapter(waybillAdapter);
        } else {
            waybillAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key on press-down goes to the presenter and is consumed, so the activity does
        // not close here.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showEmptyView(boolean empty) {
        binding2.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setInputEnabled(boolean b) {
        binding2.autoCompleteInput.setEnabled(b);
    }

    @Override
    public void dismissDialog() {
        ActionDialog.dismissDialog(waybillDialog);
    }

    @Override
    public void setArrowIcon(boolean isExpand) {
        ViewUtils.setCompoundDrawables(this,
                getTitleView(),
                0,
                0,
                isExpand ? R.drawable.svg_down_arrow : 0,
                0);
    }

    @Override
    protected boolean isBackAllowed() {
        // Back handling is left to the presenter and false is returned, as onKeyDown does for the
        // back key.
        presenter.onBackPressed();
        return false;
    }

    @Override
    protected String getPromptTitle() {
        return "预入仓";
    }
}
