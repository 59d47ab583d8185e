/*
 * Settings screen with two tabs: one picks a notice count (50, 10, 30 or 40), and the other picks
 * a send mode ("1", "2" or "3"), toggles automatic notice and links to the custom send-time
 * screen. Row taps only update the highlights and the smsCount or sendFlag fields. Nothing is sent
 * until a save button hands a request body to the presenter. The presenter loads server settings
 * and calls showSettings with one argument null, so each load refreshes only its own tab.
 */
package com.sf.business.module.notice.noticeSet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.userSystem.SaveNoticeTimeBody;
import com.sf.api.bean.userSystem.SaveSmsSettingBean;
import com.sf.api.bean.userSystem.SmssettingsV2NoticeTimeBean;
import com.sf.api.bean.userSystem.SmssettingsV2NoticeTypeBean;
import com.sf.business.module.notice.customSendTime.CustomSendTimeActivity;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BasePrintSettingBinding;

public class NoticeSetActivity extends BaseMvpActivity<NoticeSetPresenter> implements NoticeSetView, View.OnClickListener {
    private BasePrintSettingBinding binding;
    /**
     * Sent by the confirm button. Rows 1 to 4 set it to 50, 10, 30 and 40, and loaded settings
     * overwrite it, so it stays 10 only if neither happens.
     */
    private int smsCount = 10;
    /**
     * Sent by the save button. Rows 5 to 7 or loaded settings set it to "1", "2" or "3"; it keeps
     * its old value when the server reports none of these.
     */
    private String sendFlag = "";

    /**
     * Routes every tab, row and button click to onClick, then asks the presenter to load data for
     * the starting tab.
     */
    private void initView() {
        int intoData = getIntent().getIntExtra("intoData", 0);

        binding.ivBack.setOnClickListener(v -> finish());
        // 0, including a missing extra, opens the notice type tab and any other value opens the
        // notice time tab, matching the tab the presenter loads in handleIntent.
        if (intoData == 0) {
            binding.tvTitle1.setSelected(true);
            binding.tvTitle2.setSelected(false);
            binding.noticeTypeLayout.setVisibility(View.VISIBLE);
            binding.noticeTimeLayout.setVisibility(View.GONE);
        } else {
            binding.tvTitle1.setSelected(false);
            binding.tvTitle2.setSelected(true);
            binding.noticeTypeLayout.setVisibility(View.GONE);
            binding.noticeTimeLayout.setVisibility(View.VISIBLE);
        }
        binding.tvTitle1.setOnClickListener(this);
        binding.tvTitle2.setOnClickListener(this);

        binding.rlLayout1.setOnClickListener(this);
        binding.rlLayout2.setOnClickListener(this);
        binding.rlLayout3.setOnClickListener(this);
        binding.rlLayout4.setOnClickListener(this);
        binding.rlLayout5.setOnClickListener(this);
        binding.rlLayout6.setOnClickListener(this);
        binding.rlLayout7.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.tvSendTimeSet.setOnClickListener(this);
        // Each change of the switch goes to the presenter with tag 4, the only tag
        // confirmAutoNotice reacts to, plus the switch's current checked state; nothing is saved
        // until the confirmation dialog is accepted.
        binding.autoNoticeSwitch.setCheckedChangeListener(b -> presenter.confirmAutoNotice(4, binding.autoNoticeSwitch.isChecked()));
        presenter.handleIntent(getIntent());
    }

    /**
     * A null bean skips its tab entirely, which lets the presenter update one tab without
     * disturbing the other tab's selection.
     */
    @Override
    public void showSettings(SmssettingsV2NoticeTypeBean noticeTypeBean, SmssettingsV2NoticeTimeBean noticeTimeBean) {
        //1选择
        if (noticeTypeBean != null) {
            // Checks run in the fixed order 50, 10, 30, 40, and the first field equal to "1" wins.
            // If none is "1", the highlight and smsCount keep their previous values. The ivSelect1
            // to ivSelect4 order matches rows 1 to 4 in onClick.
            if ("1".equals(noticeTypeBean.get_$50())) {
                smsCount = 50;
                binding.ivSelect1.setSelected(true);
                binding.ivSelect2.setSelected(false);
                binding.ivSelect3.setSelected(false);
                binding.ivSelect4.setSelected(false);
            } else if ("1".equals(noticeTypeBean.get_$10())) {
                smsCount = 10;
                binding.ivSelect1.setSelected(false);
                binding.ivSelect2.setSelected(true);
                binding.ivSelect3.setSelected(false);
                binding.ivSelect4.setSelected(false);
            } else if ("1".equals(noticeTypeBean.get_$30())) {
                smsCount = 30;
                binding.ivSelect1.setSelected(false);
                binding.ivSelect2.setSelected(false);
                binding.ivSelect3.setSelected(true);
                binding.ivSelect4.setSelected(false);
            } else if ("1".equals(noticeTypeBean.get_$40())) {
                smsCount = 40;
                binding.ivSelect1.setSelected(false);
                binding.ivSelect2.setSelected(false);
                binding.ivSelect3.setSelected(false);
                binding.ivSelect4.setSelected(true);
            }
        }

        if (noticeTimeBean != null) {
            if ("1".equals(noticeTimeBean.getSendFlag())) {
                sendFlag = "1";
                binding.ivSelect5.setSelected(true);
                binding.ivSelect6.setSelected(false);
                binding.ivSelect7.setSelected(false);
            } else if ("2".equals(noticeTimeBean.getSendFlag())) {
                sendFlag = "2";
                binding.ivSelect5.setSelected(false);
                binding.ivSelect6.setSelected(true);
                binding.ivSelect7.setSelected(false);
            } else if ("3".equals(noticeTimeBean.getSendFlag())) {
                sendFlag = "3";
                binding.ivSelect5.setSelected(false);
                binding.ivSelect6.setSelected(false);
                binding.ivSelect7.setSelected(true);
            }
            // Any other timeout flag, null included, turns the switch off.
            if ("1".equals(noticeTimeBean.getTimeOutFlag())) {
                binding.autoNoticeSwitch.setChecked(true);
            } else {
                binding.autoNoticeSwitch.setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tabs swap the visible layout and trigger a load. Rows change only selection state. The
        // buttons submit whatever the fields hold at that moment.
        int i = v.getId();
        if (i == R.id.tvTitle1) {
            binding.noticeTypeLayout.setVisibility(View.VISIBLE);
            binding.noticeTimeLayout.setVisibility(View.GONE);
            binding.tvTitle1.setSelected(true);
            binding.tvTitle2.setSelected(false);
            // The presenter skips this once the notice type has loaded successfully, so switching
            // back keeps unsaved picks on screen.
            presenter.loadNoticeType();
        } else if (i == R.id.tvTitle2) {
            binding.noticeTypeLayout.setVisibility(View.GONE);
            binding.noticeTimeLayout.setVisibility(View.VISIBLE);
            binding.tvTitle1.setSelected(false);
            binding.tvTitle2.setSelected(true);
            presenter.loadNoticeTime();
        } else if (i == R.id.rlLayout1) {
            binding.ivSelect1.setSelected(true);
            binding.ivSelect2.setSelected(false);
            binding.ivSelect3.setSelected(false);
            binding.ivSelect4.setSelected(false);
            smsCount = 50;
        } else if (i == R.id.rlLayout2) {
            binding.ivSelect1.setSelected(false);
            binding.ivSelect2.setSelected(true);
            binding.ivSelect3.setSelected(false);
            binding.ivSelect4.setSelected(false);
            smsCount = 10;
        } else if (i == R.id.rlLayout3) {
            binding.ivSelect1.setSelected(false);
            binding.ivSelect2.setSelected(false);
            binding.ivSelect3.setSelected(true);
            binding.ivSelect4.setSelected(false);
            smsCount = 30;
        } else if (i == R.id.rlLayout4) {
            binding.ivSelect1.setSelected(false);
            binding.ivSelect2.setSelected(false);
            binding.ivSelect3.setSelected(false);
            binding.ivSelect4.setSelected(true);
            smsCount = 40;
        } else if (i == R.id.rlLayout5) {
            binding.ivSelect5.setSelected(true);
            binding.ivSelect6.setSelected(false);
            binding.ivSelect7.setSelected(false);
            sendFlag = "1";
        } else if (i == R.id.rlLayout6) {
            binding.ivSelect5.setSelected(false);
            binding.ivSelect6.setSelected(true);
            binding.ivSelect7.setSelected(false);
            sendFlag = "2";
        } else if (i == R.id.rlLayout7) {
            binding.ivSelect5.setSelected(false);
            binding.ivSelect6.setSelected(false);
            binding.ivSelect7.setSelected(true);
            sendFlag = "3";
        } else if (i == R.id.btnSave) {
            presenter.saveNoticeTime(new SaveNoticeTimeBody(sendFlag));
        } else if (i == R.id.btnConfirm) {
            // The second field is fixed at 1 here, while the presenter's auto notice dialog path
            // sends 20 plus the dialog input.
            presenter.saveSmsSetting(new SaveSmsSettingBean(smsCount, 1));
        } else  if (i==R.id.tvSendTimeSet){
            startActivity(new Intent().setClass(this, CustomSendTimeActivity.class));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before initView, which reads every view through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_set);
        initView();
    }

    @Override
    protected NoticeSetPresenter createPresenter() {
        return new NoticeSetPresenterImpl();
    }
}
