/*
 * Bottom sheet for choosing a shelf number: the user either types a shelf and layer, producing a
 * new rule, or picks one from a list filled by showRules. Both routes end in onRuleSelected, whose
 * first argument is true only for a typed value, and then close the dialog. Tapping a list row
 * reports it at once, while the confirm button falls back to the list's selected row when nothing
 * was typed.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectItemAdapter;
import app.common.ToastUtils;
import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;
import app.common2.CollectionUtils;

import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ShelfEditBaseBinding;

import java.util.List;

/**
 * @Description 货架号selector
 */
public abstract class ShelfNumberDialog extends BaseDialog {

    private ShelfEditBaseBinding binding;
    private SelectItemAdapter<TakeNumRuleEntity> adapter;

    protected ShelfNumberDialog(Context context) {
        super(context, R.style.dialog_style);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_shelf_number_list, null, false);
        ActionDialog.showWithLayout(this, binding.getRoot(), 1f, 0.6f, Gravity.BOTTOM);

        initView();
    }

    protected abstract void onRuleSelected(boolean isEdited, TakeNumRuleEntity item);

    private void initView() {
        binding.bottomInclude.firstText.setOnClickListener(v -> dismiss());

        binding.bottomInclude.secondText.setOnClickListener(v -> {
            String shelf = binding.etShelfLayer.getText().toString().trim();
            String floor = binding.etShelfNum.getText().toString().trim();

            // Joins both parts with a dash when both are given, else uses whichever is present:
            // shelf "A" and floor "3" give "A-3", only floor "3" gives "3", and both blank give
            // "".
            String shelfText = "";
            if (!TextUtils.isEmpty(shelf) && !TextUtils.isEmpty(floor)) {
                shelfText = shelf + "-" + floor;
            } else if (TextUtils.isEmpty(shelf)) {
                shelfText = floor;
            } else {
                shelfText = shelf;
            }
            if (!TextUtils.isEmpty(shelfText)) {
                // Clears the inputs so a reopened dialog starts empty.
                binding.etShelfLayer.getText().clear();
                binding.etShelfNum.getText().clear();

                TakeNumRuleEntity entity = new TakeNumRuleEntity(shelfText);
                onRuleSelected(true, entity);
                dismiss();
            } else {
                // Nothing typed: use the first row the adapter marks selected, or show a toast if
                // there is none or showRules was never called.
                TakeNumRuleEntity rule = findSelectedRule();
                if (rule != null) {
                    onRuleSelected(false, rule);
                    dismiss();
                } else {
                    ToastUtils.getInstance().showToast("请选择/或者输入货架号");
                }
            }
        });
    }

    /**
     * Scans in list order and returns the first selected item; returns null when the adapter is
     * missing or its list is empty.
     */
    private TakeNumRuleEntity findSelectedRule() {
        if (adapter != null) {
            List<TakeNumRuleEntity> list = adapter.getData();
            if (!CollectionUtils.isEmpty(list)) {
                for (TakeNumRuleEntity item : list) {
                    if (item.isSelected()) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The first call builds the adapter over the given list with a vertical layout; later calls
     * only notify the existing adapter.
     */
    public void showRules(List<TakeNumRuleEntity> list) {
        if (adapter == null) {
            adapter = new SelectItemAdapter<TakeNumRuleEntity>(getContext(), list) {
                @Override
                protected void onItemAction(int action, int position, TakeNumRuleEntity item) {
                    onRuleSelected(false, item);
                    dismiss();
                }
            };
            binding.rlvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            binding.rlvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
