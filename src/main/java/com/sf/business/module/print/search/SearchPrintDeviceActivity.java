/*
 * Screen that scans for Bluetooth printers and lets the user add one. It renders only what the
 * presenter pushes, and it sends title back, hardware back and the header tap to the presenter.
 * onCreate inflates the layout and wires the clicks. It then has the presenter build its intent
 * filter before permissions are set, so the filter exists when the presenter registers its
 * receiver. The presenter decides the result code and extras and hands them back through
 * finishWithResult.
 */
package com.sf.business.module.print.search;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseDeviceListBinding;

import app.adapter.SearchDeviceAdapter;

import java.util.List;

public class SearchPrintDeviceActivity extends BaseMvpActivity<SearchPrintPresenter> implements SearchPrintView {

    private BaseDeviceListBinding binding;
    private SearchDeviceAdapter adapter;

    /**
     * Bluetooth and location permissions passed to the base activity through
     * setRequiredPermissions in onCreate.
     */
    private final String[] permissions = {"android.permission.BLUETOOTH",
            "android.permission.BLUETOOTH_ADMIN",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_print_device);
        initView();

        presenter.createIntentFilter();
        setRequiredPermissions(permissions);
    }

    private void initView() {
        binding.titleLayout.tvTitle.setText("打印搜索");
        binding.headerLayout.messageText.setText("重新搜索打印机");

        // Both back paths go through finishSearch, so printers saved during this visit reach the
        // caller instead of being dropped.
        binding.titleLayout.ivBack.setOnClickListener(v -> presenter.finishSearch());
        binding.headerLayout.messageText.setOnClickListener(v -> presenter.restartSearch());
    }

    @Override
    protected SearchPrintPresenter createPresenter() {
        return new SearchPrintPresenterImpl();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the default finish, which would set no result, does not run.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.finishSearch();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onImagesSelected(List<BluetoothDevice> checkItem) {
        // The adapter keeps the list it was built with, and later calls only notify. This works
        // because the presenter always passes the model's single foundDevices instance.
        if (adapter == null) {
            adapter = new SearchDeviceAdapter(checkItem) {
                @Override
                protected void onAddClick(BluetoothDevice item) {
                    presenter.addPrinter(item);
                }
            };
            binding.listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showStatus(String text) {
        binding.emptyText.setText(text);
    }
}
