/*
 * Displays a static about screen. It inflates a data-binding layout, then sets the title text and
 * a back button that finishes the activity. It also builds a version line from a fixed app version
 * plus a version read from preferences, and styles the status bar according to the device API
 * level.
 */
package com.sf.business.module.setting.about;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.SignBindingBase;

import app.common2.PrefsUtils;

/**
 * 关于
 */
public class AboutActivity extends Activity {

    private SignBindingBase binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before initViews runs, because initViews dereferences it
        // straight away.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        initViews();
        setStatusBarStyle();
    }

    private void initViews() {
        binding.signBinding.tvTitle.setText("关于驿收发");
        binding.signBinding.ivBack.setOnClickListener(v -> finish());

        // The second version comes from preferences with a fallback, so with no "wtgVersionName"
        // stored the text reads "驿收发 V1.1.88(V1.0.32)".
        String version = String.format("驿收发 V%s(V%s)", "1.1.88", PrefsUtils.getString(this, "wtgVersionName", "1.0.32"));
        binding.signText.setText(version);
    }

    private void setStatusBarStyle() {
        // Only one branch applies per device, because each one returns early. On M and later,
        // status-bar icons are drawn dark and content lays out behind the bar. On Lollipop the bar
        // gets a sky-blue colour instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(getResources().getColor(R.color.auto_sky_blue));
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has neither option, so the code sets the translucent-status bit on the
            // window's attributes object while keeping the existing flags.
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

}
