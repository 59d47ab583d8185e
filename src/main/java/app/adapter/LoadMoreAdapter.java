/*
 * Base RecyclerView adapter that adds one footer row after the subclass's content and can show a
 * no-more-data hint in it. Subclasses supply the count, holder creation and binding through three
 * abstract methods. This class owns getItemCount, the view types and the final create and bind
 * methods, routing view type 1 to the footer and type 0 to the subclass. Content holders must
 * extend FooterViewHolder, because both final methods cast to it. setNoMoreData records the flag
 * and updates the footer holder most recently created or bound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.mylibrary.R;

import app.common.ViewUtils;

/**
 * 加载更多适配器
 */
public abstract class LoadMoreAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<LoadMoreAdapter.FooterViewHolder> {

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * The most recent footer holder, kept so setNoMoreData can update the visible footer without a
     * rebind.
     */
    private FooterViewHolder footerHolder;
    /**
     * Whether the footer shows the hint; it is applied when the footer is created, on every footer
     * bind and on each setNoMoreData call.
     */
    private boolean noMoreData;
    //是否显示没有更多数据提示
    private boolean loadMoreEnabled;

    public LoadMoreAdapter(Context context, boolean loadMoreEnabled) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.loadMoreEnabled = loadMoreEnabled;
    }

    @Override
    public final void onBindViewHolder(@NonNull FooterViewHolder holder, int position) {
        // A recycled footer re-reads noMoreData here, so it always shows the current flag.
        if (holder.getItemViewType() == 1) {
            footerHolder = holder;
            holder.bindFooter(noMoreData);
        } else {
            bindContentViewHolder((VH) holder, position);
        }
    }

    @NonNull
    @Override
    public final FooterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.layout_no_more_data, parent, false);
            footerHolder = new FooterViewHolder(view);
            footerHolder.bindFooter(noMoreData);
            return footerHolder;
        } else {
            // This cast requires the subclass holder to extend FooterViewHolder.
            return (FooterViewHolder) createContentViewHolder(parent, viewType);
        }
    }


    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footerHolder != null) {
            footerHolder.bindFooter(noMoreData);
        }
    }


    @Override
    public final int getItemCount() {
        final int count = getContentCount();
        // Empty content yields zero rows, so an empty list shows no footer either. Example: 5
        // items with loadMoreEnabled give 6 rows, with the footer at position 5.
        if (count == 0) {
            return 0;
        } else {
            return loadMoreEnabled ? count + 1 : count;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items only position 5 is the footer. When loadMoreEnabled is false no row reaches
        // that position, so every row is content.
        if (position > 0 && position == getContentCount()) {
            return 1;
        }
        return 0;
    }


    public abstract int getContentCount();

    public abstract VH createContentViewHolder(ViewGroup parent, int viewType);

    public abstract void bindContentViewHolder(VH holder, int position);


    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private int minHeight;

        public FooterViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tvNoMoreData);
            // Read once per holder; the footer keeps this minimum height only while it shows the
            // hint, and drops to zero otherwise.
            minHeight = ViewUtils.getDimensionPixelSize2(R.dimen.default_bottom_height);

        }

        public void bindFooter(boolean noMoreData) {
            if (noMoreData) {
                itemView.setMinimumHeight(minHeight);
                textView.setText("我也是有底线的~~~");
            } else {
                itemView.setMinimumHeight(0);
                textView.setText("");
            }
        }
    }

}
