/*
 * Lists the printers registered for the account and lets the user delete one, print the current
 * job on one, or open the search screen to add more. onCreate hands the launch intent to the
 * presenter, which loads the list and pushes it back through showPrinters. Each row's print action
 * is enabled only when that intent carried order ids. When the screen is launched with intoType 2,
 * a row tap instead returns that printer to the caller.
 */
package com.sf.business.module.print.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.PrintDeviceInfo;
import com.sf.business.module.print.search.SearchPrintDeviceActivity;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ListBindingBase;

import app.adapter.DeviceAdapter;

import java.util.List;

public class PrintSettingActivity extends BaseMvpActivity<PrintSettingPresenter> implements PrintSettingView {

    private ListBindingBase binding;
    private DeviceAdapter adapter;

    /**
     * Same Bluetooth and location permissions as the search screen, requested after the presenter
     * has read the intent.
     */
    private final String[] permissions = {"android.permission.BLUETOOTH",
            "android.permission.BLUETOOTH_ADMIN",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_print_setting);
        initView();

        presenter.initData(getIntent());

        setRequiredPermissions(permissions);
    }

    private void initView() {
        binding.titleLayout.tvTitle.setText("打印设置");
        binding.headerLayout.messageText.setText("搜索添加打印设备");

        // Back just finishes without a result.
        binding.titleLayout.ivBack.setOnClickListener(v -> finish());
        binding.headerLayout.messageText.setOnClickListener(v -> presenter.openSearch());
        // Opened with intoType 2 to pick a printer (pickup-code printing and its settings, request
        // 100): a tap on one returns it as "intoData".
        if (getIntent().getIntExtra("intoType", 0) == 2) {
            binding.listView.setOnItemClickListener((parent, view, position, id) -> {
                // Safe from a null adapter because the list view only has rows once showPrinters
                // has built and attached the adapter.
                setResult(RESULT_OK, new Intent().putExtra("intoData", adapter.getItem(position)));
                finish();
            });
        }
    }

    @Override
    public void showPrinters(List<PrintDeviceInfo> printerList, boolean isPrintEnable) {
        // The model returns the same list instance on every load, so after the first call a notify
        // is enough.
        if (adapter == null) {
            adapter = new DeviceAdapter(printerList, isPrintEnable) {
                @Override
                protected void onDeleteClick(PrintDeviceInfo item) {
                    presenter.deletePrinter(item);
                }

                @Override
                protected void onPrintClick(PrintDeviceInfo item) {
                    presenter.printDevice(item);
                }
            };
            binding.listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTip(String text, boolean isShowSearchIcon) {
        binding.emptyText.setText(text);
        // With no printers the tip is centered as an empty state; otherwise it is left-aligned as
        // a header above the list.
        binding.emptyText.setGravity(isShowSearchIcon ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    @Override
    public void refreshList() {
        // Only valid after showPrinters has created the adapter; it redraws removals that the
        // model already made to the shared list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void startSearchActivity(Intent intent, int requestCode) {
        // The presenter's intent is retargeted to the search screen, so the presenter supplies
        // only extras and the request code.
        intent.setClass(this, SearchPrintDeviceActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected PrintSettingPresenter createPresenter() {
        return new PrintSettingPresenterImpl();
    }
}
