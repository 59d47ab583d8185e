/*
 * Bottom dialog listing shelves with check marks for a stock-taking pass. showShelves presets each
 * shelf's checked state from a set of default ids and shows a dialog-owned copy of the list. The
 * three buttons then either save, close, or report the checked ids and names through onConfirm
 * before closing. The confirm button reads the adapter, so showShelves has to run first.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.api.bean.sendOrder.SelectShelfAndUnCheckNumV2Bean;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.RecyclerTextsBinding;

import app.adapter.ShelfSelectAdapter;
import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;
import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description 盘点货架选择
 */
public abstract class StockTakingSelectDialog extends BaseDialog {

    private RecyclerTextsBinding binding;
    private ShelfSelectAdapter adapter;
    /**
     * List owned by the dialog that the adapter displays; showShelves refills it rather than
     * replacing the reference, so the adapter keeps seeing it.
     */
    private List<SelectShelfAndUnCheckNumV2Bean> selectedShelves = new ArrayList<>();

    public StockTakingSelectDialog(Context context) {
        super(context, R.style.dialog_style);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_stock_taking_select, null, false);
        ActionDialog.showWithLayout(this, binding.getRoot(), 1f, 0.4f, Gravity.BOTTOM);
        initView();
    }

    protected abstract void onConfirm(Long[] shelfIds, String shelfNames);

    protected abstract void onSave();

    private void initView() {
        binding.tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
                dismiss();
            }
        });

        binding.tvTwo.setOnClickListener(v -> dismiss());

        binding.tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm(adapter.getCheckedShelfIds(), adapter.getCheckedShelfNames());
                dismiss();
            }
        });
    }

    /**
     * A shelf counts as checked when the first element of its shelfId array is among defaultIds:
     * with defaultIds [3, 7], a shelf whose ids start with 7 is checked and one starting with 4 is
     * not. Null defaultIds clears every check.
     */
    public void showShelves(List<SelectShelfAndUnCheckNumV2Bean> shelves, Long[] defaultIds) {
        if (defaultIds != null) {
            List<Long> checkedIds = new ArrayList<>(Arrays.asList(defaultIds));
            for (SelectShelfAndUnCheckNumV2Bean bean : shelves) {
                boolean isChecked = checkedIds.contains(bean.getShelfId()[0]);
                bean.setIsChecked(isChecked);
            }
        } else {
            for (SelectShelfAndUnCheckNumV2Bean bean : shelves) {
                bean.setIsChecked(false);
            }
        }

        CollectionUtils.replaceList(selectedShelves, shelves);
        // The adapter is created once over selectedShelves; later calls only notify it.
        if (adapter == null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            adapter = new ShelfSelectAdapter(getContext(), selectedShelves);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
