/*
 * Shows a list of send times as swipeable rows and passes the id of a tapped row to onTimeClick,
 * which each concrete subclass must supply.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.daimajia.swipe.SwipeLayout;
import com.sf.api.bean.userSystem.SendV2SelectByNetworkIdBean;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.SwipeItemBaseBinding;

import java.util.List;

public abstract class SendTimeAdapter extends LoadMoreAdapter<SendTimeAdapter.SendTimeViewHolder> {

    private List<SendV2SelectByNetworkIdBean> sendTimes;

    public SendTimeAdapter(Context context, List<SendV2SelectByNetworkIdBean> list) {
        super(context, false);
        this.sendTimes = list;
        this.context = context;
    }

    @Override
    public int getContentCount() {
        return sendTimes == null ? 0 : sendTimes.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindContentViewHolder(SendTimeViewHolder holder, int position) {
        SendV2SelectByNetworkIdBean time = sendTimes.get(position);
        // Labels are numbered from one by position, so the row at position 0 reads 发送时间 1.
        holder.binding.customItemView.setName("发送时间 " + (position + 1));
        holder.binding.customItemView.setText(time.getSendTime());
        holder.binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        // A new listener is attached on every bind, capturing this row's bean so that the tap
        // reports that bean's id.
        holder.binding.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTimeClick(time.getId());
            }
        });
    }

    /**
     * Receives the tapped row's id from getId(); the subclass decides what to do with it.
     */
    public abstract void onTimeClick(String id);

    @Override
    public SendTimeViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_custom_send_time_item, parent, false);
        return new SendTimeViewHolder(view);
    }

    static class SendTimeViewHolder extends FooterViewHolder {

        private SwipeItemBaseBinding binding;

        public SendTimeViewHolder(View itemView) {
            super(itemView);
            if (getItemViewType() == 1) {
                // view type 1 holds no item binding
                return;
            }
            // bind representative item layout
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
