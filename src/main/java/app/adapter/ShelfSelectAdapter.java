/*
 * Lists shelves, each with a check mark and an unchecked-item count, and lets taps toggle each
 * shelf. The checked shelves can be read back as ids or as one joined name string. Check state
 * lives in the beans themselves, so both getters see every toggle made through the list.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.sendOrder.SelectShelfAndUnCheckNumV2Bean;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseShelfItemBinding;

import app.common.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShelfSelectAdapter extends LoadMoreAdapter<ShelfSelectAdapter.ShelfViewHolder> {

    private List<SelectShelfAndUnCheckNumV2Bean> shelves;

    public ShelfSelectAdapter(Context context, List<SelectShelfAndUnCheckNumV2Bean> shelves) {
        super(context, false);
        this.shelves = shelves;
        this.context = context;
    }

    @Override
    public int getContentCount() {
        return shelves == null ? 0 : shelves.size();
    }

    /**
     * Walks all shelves in list order and gathers the ids of the checked ones through
     * Arrays.asList. If none is checked, the result is an empty array.
     */
    public Long[] getCheckedShelfIds() {
        List<Long> shelfIds = new ArrayList<>();
        for (SelectShelfAndUnCheckNumV2Bean bean : shelves) {
            if (bean.getIsChecked()) {
                shelfIds.addAll(Arrays.asList(bean.getShelfId()));
            }
        }
        return shelfIds.toArray(new Long[0]);
    }

    /**
     * Each checked name is followed by a full-width semicolon, including the last one. Two checked
     * shelves A and B give A；B；, and none gives an empty string.
     */
    public String getCheckedShelfNames() {
        StringBuilder shelfNames = new StringBuilder();
        for (SelectShelfAndUnCheckNumV2Bean bean : shelves) {
            if (bean.getIsChecked()) {
                shelfNames.append(bean.getShelfName()).append("；");
            }
        }
        return shelfNames.toString();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindContentViewHolder(ShelfViewHolder holder, int position) {
        SelectShelfAndUnCheckNumV2Bean bean = shelves.get(position);
        holder.binding.shelfNameText.setText(bean.getShelfName());
        holder.binding.checkMark.setSelected(bean.getIsChecked());
        // The count is wrapped in colour markup from ViewUtils.colorText, placed into the 未盘点 … 件
        // sentence by String.format, and then parsed as HTML.
        holder.binding.unCheckNumText.setText(Html.fromHtml(String.format("未盘点 " + ViewUtils.colorText("%s", R.color.auto_orange_F5AA00) + " 件", bean.getNum())));
        holder.binding.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the check state of the bean bound at this position and rebinds every row,
                // which redraws the check mark.
                shelves.get(position).setIsChecked(!bean.getIsChecked());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ShelfViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_stock_taking_select_item, parent, false);
        return new ShelfViewHolder(view);
    }

    static class ShelfViewHolder extends FooterViewHolder {

        private BaseShelfItemBinding binding;

        public ShelfViewHolder(View view) {
            super(view);
            if (getItemViewType() == 1) {
                // view type 1 holds no item binding
                return;
            }
            // bind representative item layout
            binding = DataBindingUtil.bind(view);
        }
    }
}
