/*
 * Lists menu entries, each a title and an icon resource, in rows inflated from
 * adapter_task_more_menu. Binding writes the entry into the row's views and also stores it on the
 * holder. The row's click listener can then pass both the layout position and the bound MenuItem
 * to the subclass's onMenuItemClick.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.mylibrary.R;

import java.util.List;

/**
 * “更多”功能的列表
 */
public abstract class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    private List<MenuItem> items;
    private LayoutInflater inflater;

    public MenuAdapter(Context context, List<MenuItem> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 菜单数据绑定
     *
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(MenuViewHolder viewHolder, int position) {
        MenuItem item = items.get(position);
        viewHolder.titleView.setText(item.title);
        viewHolder.iconView.setImageResource(item.iconRes);
        // Kept on the holder because the click lambda created in the constructor has no other way
        // to reach the entry this recycled row now shows.
        viewHolder.item = item;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.adapter_task_more_menu, parent, false);
        MenuViewHolder holder = new MenuViewHolder(view);
        return holder;
    }

    /**
     * 菜单项的点击事件
     *
     * @param position 当前的View item position 位置，
     */
    protected abstract void onMenuItemClick(int position, MenuItem item);

    /**
     * When there is no list yet, adopts newItem by reference; otherwise copies its contents into
     * the existing list, which also changes the list given to the constructor. newItem must not be
     * that same list, since clear() runs first and would leave it empty, and must not be null once
     * a list exists. No notify call is made, so the caller must refresh the RecyclerView.
     */
    public void setItems(List<MenuItem> newItem) {
        if (items == null) {
            items = newItem;
        } else {
            items.clear();
            items.addAll(newItem);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 操作菜单的信息实体
     */
    public static class MenuItem {
        public String title;
        public int iconRes;

        public MenuItem(int iconRes, String title) {
            this.title = title;
            this.iconRes = iconRes;
        }
    }

    /**
     * 操作菜单的 view holder
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public MenuItem item;

        public MenuViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvMenu);
            iconView = itemView.findViewById(R.id.ivIcon);
            itemView.setOnClickListener(v -> onMenuItemClick(getLayoutPosition(), item));
        }
    }

}
