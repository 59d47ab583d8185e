/*
 * Bottom sheet listing shelf-number rules with a search box, single selection, cancel, confirm and
 * two shortcut actions; each action except cancel ends in onShelfChosen with a type string.
 * updateData feeds both the full list and the shown list and creates the adapter on first use. The
 * search listener rebuilds the shown list from the full one. Selection is kept in each entity's
 * selected flag, so it survives filtering, and confirmSelection reads it back.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.SearchFilterBaseBinding;

import app.adapter.SelectItemAdapter;
import app.common.ToastUtils;
import app.common2.CollectionUtils;
import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class ShelfNumberListDialog extends BaseDialog {

    private SearchFilterBaseBinding binding;
    /**
     * filteredEntities is the list given to the adapter's constructor and is what the list shows.
     * allEntities holds everything from the last updateData.
     */
    private List<TakeNumRuleEntity> filteredEntities = new ArrayList<>();
    private List<TakeNumRuleEntity> allEntities = new ArrayList<>();
    private SelectItemAdapter<TakeNumRuleEntity> adapter; // 货架列表adapter
    /**
     * When true, confirm may report a null entity instead of asking the user to choose a shelf.
     */
    private boolean allowEmpty;

    protected ShelfNumberListDialog(Context context) {
        super(context, R.style.dialog_style);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_transfer_shelf_number_list,
                null,
                false
        );
        ActionDialog.showWithLayout(this, binding.getRoot(), 1.0f, 0.6f, Gravity.BOTTOM);
        setListeners();
    }

    /**
     * An empty word shows every entity; otherwise only entities whose isSatisfyFilter accepts the
     * word are shown. This needs the adapter, which exists only after updateData.
     */
    private void filterEntities(String word) {
        filteredEntities.clear();
        if (!CollectionUtils.isEmpty(allEntities)) {
            if (!TextUtils.isEmpty(word)) {
                for (TakeNumRuleEntity entity : allEntities) {
                    if (entity.isSatisfyFilter(word))
                        filteredEntities.add(entity);
                }
            } else {
                filteredEntities.addAll(allEntities);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the first selected entity in the adapter's data, or null when there is no adapter,
     * no data or no selection.
     */
    private TakeNumRuleEntity getSelectedEntity() {
        if (adapter != null) {
            List<TakeNumRuleEntity> data = adapter.getData();
            if (!CollectionUtils.isEmpty(data)) {
                for (TakeNumRuleEntity entity : data) {
                    if (entity.isSelected()) {
                        return entity;
                    }
                }
            }
        }
        return null;
    }

    private void setListeners() {
        binding.contentLayout.firstText.setOnClickListener(v -> {
            dismiss();
        });
        binding.contentLayout.secondText.setOnClickListener(v -> {
            confirmSelection();
        });
        binding.textView.setOnClickListener(v -> {
            // Both shortcuts pass a null entity, and the type string tells the subclass which
            // action was chosen.
            onShelfChosen("编辑货架", null);
            dismiss();
        });
        binding.labelTextView.setOnClickListener(v -> {
            onShelfChosen("扫描货架", null);
            dismiss();
        });

        binding.searchInputView.setSearchTextListener((type, text) -> {
            filterEntities(text);
        });
    }

    private void confirmSelection() {
        TakeNumRuleEntity selectedShelf = getSelectedEntity();
        // With allowEmpty off, a missing selection shows a toast and keeps the sheet open.
        // Otherwise the entity, possibly null, is reported and the sheet closes.
        if (!allowEmpty && selectedShelf == null) {
            ToastUtils.getInstance().showToast("请选择货架号");
        } else {
            onShelfChosen("确认货架", selectedShelf);
            dismiss();
        }
    }

    /**
     * 选择货架号
     */
    private void selectEntity(TakeNumRuleEntity shelf) {
        // The new state is read before all flags are cleared. Tapping the selected shelf therefore
        // deselects it, and tapping another one moves the single selection there.
        boolean selected = !shelf.isSelected();
        if (!CollectionUtils.isEmpty(allEntities)) {
            // 取消其他已选中的item
            for (TakeNumRuleEntity entity : allEntities) {
                if (entity.isSelected()) {
                    entity.setSelected(false);
                }
            }
        }
        shelf.setSelected(selected);
    }

    public void setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
    }

    public void updateData(List<TakeNumRuleEntity> entityList) {
        // Both lists are handed to CollectionUtils.replaceList with the new entities before the
        // adapter is created or notified.
        CollectionUtils.replaceList(filteredEntities, entityList);
        CollectionUtils.replaceList(allEntities, entityList);
        // The adapter and its vertical layout manager are set up once, and later calls only
        // notify.
        if (adapter == null) {
            (adapter = new SelectItemAdapter<TakeNumRuleEntity>(getContext(), filteredEntities) {
                @Override
                protected void onItemAction(int action, int position, TakeNumRuleEntity item) {
                    // Only action 0, an item click, changes the selection, but every action
                    // refreshes the list.
                    if (action == 0) {
                        selectEntity(item);
                    }
                    notifyDataSetChanged();
                }
            }).setItemClickable(true);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    protected abstract void onShelfChosen(String type, TakeNumRuleEntity entity);
}
