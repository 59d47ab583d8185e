/*
 * Bottom dialog with two tabs, store clerks and handover network points, each backed by its own
 * adapter over a dialog-owned list. Views are looked up in onViewInflated, then setData fills both
 * lists and shows the current tab. Confirming reports the selected item of the active tab,
 * together with the scan data, through onResult and closes. onButtonClick uses the adapter of the
 * active tab, so setData or a tab click has to happen before confirm.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.mylibrary.R;

import app.adapter.ListSelectAdapter;
import app.common.dialog.ActionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 交接网点(Tab)/员工选择框
 */
public abstract class TransferListDialog extends ActionDialog {

    private TextView clerkTab, networkTab;
    private ListView listView;

    private ListSelectAdapter<ClerkBean> clerkAdapter;
    private ListSelectAdapter<NetworkInfoBean> networkAdapter;

    private DalsaVioUiData scanData; // 选择以后返回的domain
    /**
     * Starts at -1, which switchTab treats like 0, so the clerk tab is shown first; only 1 selects
     * the network tab.
     */
    private int tabType = -1; // tab类型

    /**
     * The adapters wrap these lists, so setData changes them in place instead of replacing them.
     */
    private List<ClerkBean> clerks = new ArrayList<>();
    private List<NetworkInfoBean> networks = new ArrayList<>();

    public TransferListDialog(Context context) {
        super(context, 1f, 0f, Gravity.BOTTOM, false, false);
    }

    protected abstract void onResult(int tabType, ClerkBean clerk, NetworkInfoBean network, DalsaVioUiData scanInfo);


    /**
     * Creates the tab's adapter on first use, attaches it to the shared ListView and flips both
     * tab highlights.
     */
    private void switchTab(int aType) {
        this.tabType = aType;
        if (tabType == 1) {
            if (networkAdapter == null) {
                networkAdapter = new ListSelectAdapter<>(listView, networks);
            }
            listView.setAdapter(networkAdapter);
            networkAdapter.notifyDataSetChanged();

            clerkTab.setSelected(false);
            networkTab.setSelected(true);
        } else {
            if (clerkAdapter == null) {
                clerkAdapter = new ListSelectAdapter<>(listView, clerks);
            }
            listView.setAdapter(clerkAdapter);
            clerkAdapter.notifyDataSetChanged();

            clerkTab.setSelected(true);
            networkTab.setSelected(false);
        }
    }

    public void setData(DalsaVioUiData data, List<ClerkBean> clerkData, List<NetworkInfoBean> networkData) {
        this.scanData = data;
        clerks.clear();
        networks.clear();
        if (clerkData != null) {
            clerks.addAll(clerkData);
        }

        if (networkData != null) {
            networks.addAll(networkData);
        }

        // Reapplies the current tab so the refreshed list is shown; this needs listView from
        // onViewInflated.
        switchTab(tabType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_transfer_list;
    }

    @Override
    protected void onViewInflated(View view) {
        super.onViewInflated(view);
        clerkTab = (TextView) findViewById(R.id.tvClerk);
        networkTab = (TextView) findViewById(R.id.tvNetwork);
        listView = (ListView) findViewById(R.id.lvItems);

        findViewById(R.id.tvConfirm).setOnClickListener(v -> onButtonClick(1));
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());

        clerkTab.setOnClickListener(v -> switchTab(0));
        networkTab.setOnClickListener(v -> switchTab(1));
    }

    @Override
    protected void onButtonClick(int aType) {
        // The result carries the tab type and exactly one non-null item: the network point for tab
        // 1, the clerk otherwise. Without a selection a toast asks for one and the dialog stays
        // open.
        if (tabType == 1) {
            NetworkInfoBean data = networkAdapter.getSelectedItem();
            if (data != null) {
                onResult(tabType, null, data, scanData);
                dismiss();
            } else {
                showToast("请选择交接的网点");
            }
        } else {
            ClerkBean data = clerkAdapter.getSelectedItem();
            if (data != null) {
                onResult(tabType, data, null, scanData);
                dismiss();
            } else {
                showToast("请选择交接的店员");
            }
        }
    }
}
