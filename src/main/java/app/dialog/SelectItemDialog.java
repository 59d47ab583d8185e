/*
 * Lets the user pick one entry from a list in a bottom sheet, optionally narrowed by a search box,
 * and passes it with a key and tag to onSelected. setData stores key and tag, loads the list into
 * both allItems and filterItems, and creates the adapter over filterItems on its first call only.
 * Typing rebuilds filterItems from allItems; row taps set selection flags on the entities, and
 * confirm reads them back by scanning allItems. The filter loop collects entities taken straight
 * from allItems, so a flag set on a filtered row is found again in the full list. Popup's close
 * and isOpen map onto dismiss and isShowing.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.data.BaseSelectItemEntity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.SelectItemDialogBinding;

import app.adapter.SelectItemAdapter;
import app.common2.CollectionUtils;
import app.common2.Popup;
import app.common.dialog.ActionDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectItemDialog extends AlertDialog implements Popup {
    /**
     * Full list from setData; the source for every search and for getSelectedItem.
     */
    private List<BaseSelectItemEntity> allItems = new ArrayList<>();
    /**
     * The subset the adapter displays; replaced on each search and on each setData call.
     */
    private List<BaseSelectItemEntity> filterItems = new ArrayList<>();
    private SelectItemAdapter<BaseSelectItemEntity> adapter;
    private SelectItemDialogBinding binding;
    private String key;
    private Object tag;


    public SelectItemDialog(Context context) {
        super(context, R.style.dialog_style);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_item, null, false);
        ActionDialog.showWithLayout(this, binding.getRoot(), 1.0f, 0.6f, Gravity.BOTTOM);
        bindListeners();
    }

    /**
     * Scans allItems rather than the filtered rows, so a selection hidden by the current search
     * still counts on confirm.
     */
    private BaseSelectItemEntity getSelectedItem() {
        if (!CollectionUtils.isEmpty(allItems)) {
            for (BaseSelectItemEntity cityBean : allItems) {
                if (cityBean.isSelected()) {
                    return cityBean;
                }
            }
        }
        return null;
    }

    private void bindListeners() {
        binding.headerLayout.tvTitle.setText("选择数据");
        binding.footerLayout.tvConfirm.setText("确定");
        binding.headerLayout.ivBack.setOnClickListener(v -> dismiss());
        binding.footerLayout.tvConfirm.setOnClickListener(v -> {
            BaseSelectItemEntity item = getSelectedItem();
            // Confirm requires a selection; without one a toast appears and the dialog stays open.
            if (item == null) {
                Toast.makeText(getContext(), "请先选择后再确认", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            onSelected(key, item, tag);
        });

        binding.searchView.setSearchTextListener((position, s) -> {
            // allItems stays empty until setData has run. This return also keeps adapter from being
            // used before it exists.
            if (allItems.isEmpty()) {
                return;
            }
            // Empty search text restores the full list.
            if (TextUtils.isEmpty(s)) {
                CollectionUtils.replaceList(filterItems, allItems);
            } else {
                List<BaseSelectItemEntity> tempList = new ArrayList<>();
                for (BaseSelectItemEntity entity : allItems) {
                    // Whether an entry matches is decided by the entity's own isSatisfyFilter.
                    if (entity.isSatisfyFilter(s)) {
                        tempList.add(entity);
                    }
                }
                CollectionUtils.replaceList(filterItems, tempList);
            }
            adapter.notifyDataSetChanged();
        });
    }

    private void onItemSelected(BaseSelectItemEntity item) {
        // Reads the toggled state before the loop, since the loop clears the tapped item too;
        // tapping the selected row deselects it and leaves none selected, while tapping another
        // row moves the selection there.
        boolean isSelected = !item.isSelected();
        if (!CollectionUtils.isEmpty(allItems)) {
            for (BaseSelectItemEntity cityBean : allItems) {
                if (cityBean.isSelected()) {
                    cityBean.setSelected(false);
                }
            }
        }
        item.setSelected(isSelected);
    }

    @Override
    public void close() {
        // Popup's close is a plain dismiss, and isOpen below reports isShowing.
        this.dismiss();
    }

    @Override
    public boolean isOpen() {
        return this.isShowing();
    }

    public <T extends BaseSelectItemEntity> void setData(String title, String key, List<T> list, boolean showSearch, Object tag) {
        this.key = key;
        this.tag = tag;
        binding.headerLayout.tvTitle.setText(title);
        binding.searchView.setVisibility(showSearch ? View.VISIBLE : View.GONE);
        // Both lists are refilled from the new data, which also drops any earlier filter result.
        CollectionUtils.replaceList(allItems, list);
        CollectionUtils.replaceList(filterItems, list);
        if (adapter == null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            adapter = new SelectItemAdapter<BaseSelectItemEntity>(getContext(), filterItems) {
                @Override
                protected void onItemAction(int code, int position, BaseSelectItemEntity baseSelectItemEntity) {
                    // Only action code 0 changes the selection; every action still redraws the
                    // list.
                    if (code == 0) {
                        SelectItemDialog.this.onItemSelected(baseSelectItemEntity);
                    }
                    notifyDataSetChanged();
                }
            };
            binding.recyclerView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    protected abstract void onSelected(String key, BaseSelectItemEntity selectedData, Object tag);
}
