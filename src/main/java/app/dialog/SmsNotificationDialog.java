/*
 * Bottom dialog with two option groups, SMS send type and send frequency, only one of which is
 * visible at a time. updateSelection picks the group and preselects the check matching the server
 * beans. Afterwards each row click marks its own check, clears the others in the same group and
 * reports the choice through onFrequencyChanged or onTypeChanged. The binding is created in
 * bindViews, so updateSelection and clicks rely on the layout having been bound first.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.userSystem.SmssettingsV2NoticeTimeBean;
import com.sf.api.bean.userSystem.SmssettingsV2NoticeTypeBean;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.NoticeSettingsBinding;

import app.common.dialog.ActionDialog;

/**
 * @Description 短信通知选项弹框
 */
public abstract class SmsNotificationDialog extends ActionDialog implements View.OnClickListener {

    private NoticeSettingsBinding binding;

    /**
     * Last frequency chosen, one of 50, 10, 30 or 40; it stays 0 until a click or updateSelection
     * sets it.
     */
    private int selectedFrequency;
    /**
     * Last type chosen, as "1", "2" or "3"; only clicks set it.
     */
    private String selectedType;

    protected SmsNotificationDialog(Context ctx) {
        super(ctx, 1f, 0, Gravity.BOTTOM, true, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sms_notification;
    }

    /**
     * Binds the data-binding object to the inflated root and routes all seven rows to onClick.
     */
    @Override
    protected void bindViews(View v) {
        super.bindViews(v);
        binding = DataBindingUtil.bind(v);

        binding.frequency50Layout.setOnClickListener(this);
        binding.frequency10Layout.setOnClickListener(this);
        binding.frequency30Layout.setOnClickListener(this);
        binding.frequency40Layout.setOnClickListener(this);
        binding.type1Layout.setOnClickListener(this);
        binding.type2Layout.setOnClickListener(this);
        binding.type3Layout.setOnClickListener(this);
    }

    public abstract void onFrequencyChanged(int data);

    public abstract void onTypeChanged(String data);

    /**
     * Dispatch is by view id: rlLayout1 to rlLayout4 select frequencies 50, 10, 30 and 40, and
     * rlLayout5 to rlLayout7 select types "1", "2" and "3". Each branch keeps exactly one check
     * selected within its group and leaves the other group alone. A click whose id matches none of
     * these does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlLayout1) {
            binding.frequency50Check.setSelected(true);
            binding.frequency10Check.setSelected(false);
            binding.frequency30Check.setSelected(false);
            binding.frequency40Check.setSelected(false);

            this.selectedFrequency = 50;
            onFrequencyChanged(selectedFrequency);
        } else if (view.getId() == R.id.rlLayout2) {
            binding.frequency50Check.setSelected(false);
            binding.frequency10Check.setSelected(true);
            binding.frequency30Check.setSelected(false);
            binding.frequency40Check.setSelected(false);

            this.selectedFrequency = 10;
            onFrequencyChanged(selectedFrequency);
        } else if (view.getId() == R.id.rlLayout3) {
            binding.frequency50Check.setSelected(false);
            binding.frequency10Check.setSelected(false);
            binding.frequency30Check.setSelected(true);
            binding.frequency40Check.setSelected(false);

            this.selectedFrequency = 30;
            onFrequencyChanged(selectedFrequency);
        } else if (view.getId() == R.id.rlLayout4) {
            binding.frequency50Check.setSelected(false);
            binding.frequency10Check.setSelected(false);
            binding.frequency30Check.setSelected(false);
            binding.frequency40Check.setSelected(true);

            this.selectedFrequency = 40;
            onFrequencyChanged(selectedFrequency);
        } else if (view.getId() == R.id.rlLayout5) {
            binding.type1Check.setSelected(true);
            binding.type2Check.setSelected(false);
            binding.type3Check.setSelected(false);

            selectedType = "1";
            onTypeChanged(selectedType);
        } else if (view.getId() == R.id.rlLayout6) {
            binding.type1Check.setSelected(false);
            binding.type2Check.setSelected(true);
            binding.type3Check.setSelected(false);

            selectedType = "2";
            onTypeChanged(selectedType);
        } else if (view.getId() == R.id.rlLayout7) {
            binding.type1Check.setSelected(false);
            binding.type2Check.setSelected(false);
            binding.type3Check.setSelected(true);

            selectedType = "3";
            onTypeChanged(selectedType);
        }
    }

    /**
     * type: 1 短信类型；其它 短信频率
     */
    public void updateSelection(int type, SmssettingsV2NoticeTimeBean timeBean, SmssettingsV2NoticeTypeBean typeBean) {
        // Type mode reads the send flag from timeBean, not typeBean. A null timeBean leaves the
        // current checks as they are, and a flag other than "1", "2" or "3" clears all three.
        if (type == 1) {
            binding.typeGroup.setVisibility(View.VISIBLE);
            binding.frequencyGroup.setVisibility(View.GONE);

            if (timeBean != null) {
                if ("1".equals(timeBean.getSendFlag())) {
                    binding.type1Check.setSelected(true);
                    binding.type2Check.setSelected(false);
                    binding.type3Check.setSelected(false);
                } else if ("2".equals(timeBean.getSendFlag())) {
                    binding.type1Check.setSelected(false);
                    binding.type2Check.setSelected(true);
                    binding.type3Check.setSelected(false);
                } else if ("3".equals(timeBean.getSendFlag())) {
                    binding.type1Check.setSelected(false);
                    binding.type2Check.setSelected(false);
                    binding.type3Check.setSelected(true);
                } else {
                    binding.type1Check.setSelected(false);
                    binding.type2Check.setSelected(false);
                    binding.type3Check.setSelected(false);
                }
            }
        } else {
            binding.typeGroup.setVisibility(View.GONE);
            binding.frequencyGroup.setVisibility(View.VISIBLE);

            if (typeBean != null) {
                // The first of the 50, 10, 30 and 40 fields equal to "1" wins, in that order: if
                // both 50 and 10 are "1", 50 is chosen. If none is set, every frequency check is
                // cleared and selectedFrequency is left unchanged, and a null typeBean leaves
                // every check untouched. Unlike clicks, this path does not call
                // onFrequencyChanged.
                if ("1".equals(typeBean.get_$50())) {
                    this.selectedFrequency = 50;
                    binding.frequency50Check.setSelected(true);
                    binding.frequency10Check.setSelected(false);
                    binding.frequency30Check.setSelected(false);
                    binding.frequency40Check.setSelected(false);
                } else if ("1".equals(typeBean.get_$10())) {
                    this.selectedFrequency = 10;
                    binding.frequency50Check.setSelected(false);
                    binding.frequency10Check.setSelected(true);
                    binding.frequency30Check.setSelected(false);
                    binding.frequency40Check.setSelected(false);
                } else if ("1".equals(typeBean.get_$30())) {
                    this.selectedFrequency = 30;
                    binding.frequency50Check.setSelected(false);
                    binding.frequency10Check.setSelected(false);
                    binding.frequency30Check.setSelected(true);
                    binding.frequency40Check.setSelected(false);
                } else if ("1".equals(typeBean.get_$40())) {
                    this.selectedFrequency = 40;
                    binding.frequency50Check.setSelected(false);
                    binding.frequency10Check.setSelected(false);
                    binding.frequency30Check.setSelected(false);
                    binding.frequency40Check.setSelected(true);
                } else {
                    binding.frequency50Check.setSelected(false);
                    binding.frequency10Check.setSelected(false);
                    binding.frequency30Check.setSelected(false);
                    binding.frequency40Check.setSelected(false);
                }
            }
        }
    }
}
