/*
 * Shows a bottom sheet list of icon items from which the user picks at most one, then reports the
 * choice to a subclass. The constructor inflates the layout, shows it and wires the buttons; show2
 * then supplies the title, list, key and tag, and builds the adapter on its first call only. Row
 * clicks go through onItemSelected, which keeps a single selected flag across the items, and the
 * confirm tap reads that flag back through getSelectedItem. key and tag are stored by show2 only
 * so they can be passed back unchanged through onSelected and onCleared.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.data.BaseSelectIconItemEntity;
import com.sf.business.module.data.BaseSelectItemEntity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.TabRecyclerBinding;

import app.adapter.SelectIconAdapter;
import app.common2.CollectionUtils;
import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpressSelectDialog extends BaseDialog {
    /**
     * Never reassigned, so the adapter created in show2 keeps reading this same list after later
     * show2 calls refill it.
     */
    private List<BaseSelectIconItemEntity> items = new ArrayList<>();
    private SelectIconAdapter<?> adapter;
    private TabRecyclerBinding binding;
    private String key;
    private Object tag;
    // 是否可选可不选
    private boolean nullable = false;

    public ExpressSelectDialog(Context context) {
        super(context, R.style.dialog_style);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_express_list_select, null, false);
        ActionDialog.showWithLayout(this, binding.getRoot(), 1.0f, 0.6f, Gravity.BOTTOM);
        bindListeners();
    }

    /**
     * Returns the first item whose flag is set, or null for an empty list or no selection;
     * onItemSelected keeps at most one flag set.
     */
    private BaseSelectIconItemEntity getSelectedItem() {
        if (!CollectionUtils.isEmpty(items)) {
            for (BaseSelectIconItemEntity cityBean : items) {
                if (cityBean.isSelected()) {
                    return cityBean;
                }
            }
        }
        return null;
    }

    private void bindListeners() {
        // The header title view doubles as the confirm button: it is labelled here and its click
        // handler below does the confirming.
        binding.headerLayout.tvTitle.setText("确定");
        binding.tabBarView.setLeftClickListener(v -> dismiss());
        binding.tabBarView.setRightClickListener(v -> {
            // onCleared runs before dismiss; its default body does nothing, so only subclasses
            // that override it react to this button.
            onCleared(key);
            dismiss();
        });
        binding.headerLayout.ivRight.setOnClickListener(v -> dismiss());
        binding.headerLayout.tvTitle.setOnClickListener(v -> {
            BaseSelectIconItemEntity item = getSelectedItem();
            // Unless setOptional(true) was called, an empty selection shows a toast and keeps the
            // dialog open; when optional, onSelected may receive null.
            if (!nullable && item == null) {
                Toast.makeText(getContext(), "请先选择后再确认", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            onSelected(key, item, tag);
        });
    }

    private void onItemSelected(BaseSelectIconItemEntity item) {
        // The new state is read before the loop because the loop also clears the tapped item.
        // Example: with A selected, tapping A computes false, clears A and leaves nothing
        // selected; tapping B computes true, clears A and selects B.
        boolean isSelected = !item.isSelected();
        if (!CollectionUtils.isEmpty(items)) {
            for (BaseSelectItemEntity cityBean : items) {
                if (cityBean.isSelected()) {
                    cityBean.setSelected(false);
                }
            }
        }
        item.setSelected(isSelected);
    }

    public void setOptional(boolean optional) {
        nullable = optional;
    }

    public <T extends BaseSelectIconItemEntity> void show2(String title, String key, List<T> list, Object tag) {
        this.key = key;
        this.tag = tag;
        CollectionUtils.replaceList(items, list);
        binding.tabBarView.setTitle(title);
        if (adapter == null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            adapter = new SelectIconAdapter<BaseSelectIconItemEntity>(getContext(), items) {
                @Override
                protected void onItemClick(int position, BaseSelectIconItemEntity item) {
                    ExpressSelectDialog.this.onItemSelected(item);
                    // The whole list is redrawn because one tap can change two rows, the old
                    // selection and the new one.
                    notifyDataSetChanged();
                }
            };
            binding.recyclerView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    protected abstract void onSelected(String key, BaseSelectIconItemEntity selectedData, Object tag);

    protected void onCleared(String key) {

    }
}
