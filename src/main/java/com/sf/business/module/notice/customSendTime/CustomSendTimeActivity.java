/*
 * Lists the current outlet's custom send times and lets the user add one by picking an hour or
 * remove one by tapping it. Picks and taps go to the presenter, which calls the API and then calls
 * showSendTimes. The adapter is built on the first call and only refreshed afterwards, which
 * relies on the model refilling the same list object.
 */
package com.sf.business.module.notice.customSendTime;

import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.sf.api.bean.userSystem.SendV2SelectByNetworkIdBean;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.RecordListBaseBinding;

import app.adapter.SendTimeAdapter;
import app.common.DateUtils;

import java.util.List;

public class CustomSendTimeActivity extends BaseMvpActivity<CustomSendTimePresenter>
        implements CustomSendTimeView {
    private RecordListBaseBinding binding;
    private SendTimeAdapter adapter;

    private void initView() {
        binding.tabBarView.setLeftClickListener(v -> finish());
        binding.civSelectTime.setViewClickListener(v -> {
            TimePickerBuilder pvTime =
                    new TimePickerBuilder(CustomSendTimeActivity.this, (date, v1) -> {
                        // "HH" gives a two-digit hour, so picking 9 o'clock yields "09", which is
                        // sent as "09:00"; minutes are always 00.
                        String time = DateUtils.formatDate(date, "HH");
                        presenter.addSendTime(time + ":00");
                    });
            pvTime.setSubmitText("添加");
            pvTime.setCancelColor(Color.GRAY);
            // 只显示时间，不显示年月日
            pvTime.setType(new boolean[]{false, false, false, true, false, false});
            pvTime.build().show();
        });

        // Starts the first load; binding and the picker listener are already set up by then.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void showSendTimes(List<SendV2SelectByNetworkIdBean> sendTimes) {
        if (adapter == null) {
            // The first call captures this list object; later arguments are not read again, only
            // notifyDataSetChanged is called, which works because the model refills the same list.
            adapter = new SendTimeAdapter(this, sendTimes) {
                @Override
                public void onTimeClick(String timeId) {
                    // A tap deletes the row's time at once; no confirmation is asked for in this
                    // code.
                    presenter.deleteSendTime(timeId);
                }
            };
            binding.rlvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            binding.rlvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(CustomSendTimeActivity.this, R.layout.activity_custom_send_time);
        initView();
    }

    @Override
    protected CustomSendTimePresenter createPresenter() {
        return new CustomSendTimePresenterImpl();
    }
}
