/*
 * Draws a vertical timeline of status and detail entries. For each row it shows or hides the
 * connector lines above and below the dot, based on the row's position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.data.BaseTimeAxisEntity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.TimeAxisBaseBinding;

import java.util.List;

public class TimeAxisAdapter<T extends BaseTimeAxisEntity> extends RecyclerView.Adapter<TimeAxisAdapter.TimeAxisViewHolder> {

    /**
     * Read directly by count and bind; a null list shows nothing.
     */
    private List<T> items;
    private LayoutInflater inflater;

    public TimeAxisAdapter(Context context, List<T> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(TimeAxisViewHolder holder, int position) {
        // The top line is hidden on the first row and the bottom line on the last. With 3 rows,
        // row 0 shows only the bottom line, row 1 shows both and row 2 shows only the top line.
        final T item = items.get(position);
        holder.binding.tvDetail.setText(item.getDetails());
        holder.binding.tvStatus.setText(item.getStatus());

        // 只有一条数据时，隐藏顶部和底部的线
        if (getItemCount() == 1) {
            // INVISIBLE rather than GONE keeps the space of the hidden lines in the layout.
            holder.binding.timeAxisTopLine.setVisibility(View.INVISIBLE);
            holder.binding.timeAxisBottomLine.setVisibility(View.INVISIBLE);
        } else if (position == 0) {
            holder.binding.timeAxisTopLine.setVisibility(View.INVISIBLE);
            holder.binding.timeAxisBottomLine.setVisibility(View.VISIBLE);
        } else if (position == getItemCount() - 1) {
            holder.binding.timeAxisTopLine.setVisibility(View.VISIBLE);
            holder.binding.timeAxisBottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.timeAxisTopLine.setVisibility(View.VISIBLE);
            holder.binding.timeAxisBottomLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public TimeAxisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.adapter_operation_time_axis, parent, false);
        return new TimeAxisViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    static class TimeAxisViewHolder extends RecyclerView.ViewHolder {
        private TimeAxisBaseBinding binding;

        public TimeAxisViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind builds the generated binding for the inflated layout.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
