/*
 * Fills a bottom menu with SelectOption rows through BaseListAdapter. Each row shows the option's
 * name plus optional left and right icons, and the text alignment follows whether a left icon is
 * present.
 */
package app.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sf.mylibrary.R;

import java.util.List;

import app.dialog.SelectOption;

public class BottomMenuAdapter extends BaseListAdapter<SelectOption, BottomMenuAdapter.MenuViewHolder> {

    public BottomMenuAdapter(AbsListView view, List<SelectOption> options) {
        super(R.layout.adapter_bottom_menu, options);
    }

    @Override
    public MenuViewHolder createViewHolder(View view) {
        return new MenuViewHolder(view);
    }

    @Override
    public void bindViewHolder(int position, MenuViewHolder holder, SelectOption data) {
        holder.textView.setText(data.name);
        // Here position carries the drawable resource id for the left icon, and zero or less means
        // no icon. With an icon the text is vertically centered beside it; without one the text is
        // centered in the row.
        if (data.position > 0) {
            holder.leftIcon.setImageResource(data.position);
            holder.leftIcon.setVisibility(View.VISIBLE);
            holder.textView.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            holder.leftIcon.setVisibility(View.GONE);
            holder.textView.setGravity(Gravity.CENTER);
        }
        // count likewise carries the right icon's drawable resource id, and zero or less hides the
        // icon.
        if (data.count > 0) {
            holder.rightIcon.setImageResource(data.count);
            holder.rightIcon.setVisibility(View.VISIBLE);
        } else {
            holder.rightIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class MenuViewHolder extends ViewHolder {

        TextView textView;
        ImageView leftIcon;
        ImageView rightIcon;


        public MenuViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tvAutoMessage);
            leftIcon = view.findViewById(R.id.ivAutoLeftIcon);
            rightIcon = view.findViewById(R.id.ivAutoRightIcon);
        }

    }


}
