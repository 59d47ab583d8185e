/*
 * List adapter with text filtering over NetworkInfoBean entries, built on BaseListAdapter with one
 * TextView per row. beans keeps the full source list while items holds what is shown. The filter
 * scans beans on Filter's worker thread, and publishResults, on the UI thread, replaces the
 * contents of items and refreshes the list.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.sf.api.bean.NetworkInfoBean;
import com.sf.mylibrary.R;

import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class NetworkInfoAdapter extends BaseListAdapter<NetworkInfoBean, NetworkInfoAdapter.NetworkInfoViewHolder> implements Filterable {

    private List<NetworkInfoBean> beans;

    public NetworkInfoAdapter(List<NetworkInfoBean> datas) {
        super(R.layout.layout_simple_list_item);
        // items is a separate list so filtering can change what is shown without touching beans.
        items = new ArrayList<>();
        this.beans = datas;
        CollectionUtils.replaceList(items, beans);
    }

    @Override
    public NetworkInfoViewHolder createViewHolder(View itemView) {
        return new NetworkInfoViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(int position, NetworkInfoViewHolder holder, NetworkInfoBean item) {
        holder.textView.setText(item.getText());
    }

    @Override
    public Filter getFilter() {
        return new NetworkInfoFilter();
    }

    private class NetworkInfoFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // With no source list, the result has count 0 and no values.
            if (beans == null) {
                results.count = 0;
                return results;
            }
            // Locks on the class object, so filtering is serialized across every adapter instance,
            // not just this one.
            synchronized (NetworkInfoFilter.class) {
                List<NetworkInfoBean> newValues = new ArrayList<>();
                // A null or blank constraint shows every bean; otherwise the trimmed text is
                // matched, e.g. "  ab " is tested as "ab" by isSatisfyFilter.
                if (constraint == null || TextUtils.isEmpty(constraint.toString().trim())) {
                    newValues.addAll(beans);
                } else {
                    final String filterText = constraint.toString().trim();
                    for (NetworkInfoBean networkInfoBean : beans) {
                        if (networkInfoBean.isSatisfyFilter(filterText)) {
                            newValues.add(networkInfoBean);
                        }
                    }
                }
                results.count = newValues.size();
                results.values = newValues;
                return results;
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<NetworkInfoBean> newObjects = (List<NetworkInfoBean>) results.values;
            CollectionUtils.replaceList(items, newObjects);
            // An empty result invalidates the list instead of only notifying a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }

    static class NetworkInfoViewHolder extends ViewHolder {

        TextView textView;

        public NetworkInfoViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvText);
        }

    }
}
