/*
 * Abstract swipe-list adapter over PrintDeviceInfo items. Each row shows the model and model id,
 * with a delete button behind the swipe and a print-label icon, and these are forwarded to the
 * subclass's onDeleteClick and onPrintClick. generateView inflates a row and tags it with a
 * DeviceViewHolder. fillValues, run on each bind, takes that holder back from the tag, writes the
 * current device into it and resets the swipe. The holder's click listeners are wired once and
 * read holder.device when clicked.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.sf.api.bean.PrintDeviceInfo;
import com.sf.mylibrary.R;

import java.util.List;

/**
 * Description:设备列表Adapter
 */
public abstract class DeviceAdapter extends BaseSwipeAdapter {

    private List<PrintDeviceInfo> devices;
    /**
     * Controls only the visibility of the print-label icon in fillValues.
     */
    private boolean showDelete;

    public DeviceAdapter(List<PrintDeviceInfo> devices, boolean showDelete) {
        this.devices = devices;
        this.showDelete = showDelete;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipeLayout;
    }

    @Override
    public void fillValues(int position, View convertView) {
        DeviceViewHolder holder = (DeviceViewHolder) convertView.getTag();
        PrintDeviceInfo deviceInfo = getItem(position);
        holder.modelNameView.setText(deviceInfo.model);
        holder.modelIdView.setText(deviceInfo.modelId);
        // Updated on every bind so the click listeners, created once, act on the device now shown.
        holder.device = deviceInfo;
        holder.printLabelView.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        // A reused row may still be swiped open from its earlier item; it is closed without
        // animation before the new one is shown.
        if (holder.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
            holder.swipeLayout.close(false);
        }
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_device_item, parent, false);
        itemView.setTag(new DeviceViewHolder(itemView));
        return itemView;
    }

    @Override
    public PrintDeviceInfo getItem(int position) {
        return (devices == null || devices.isEmpty() || position < 0 || position >= devices.size()) ? null : devices.get(position);
    }

    @Override
    public int getCount() {
        return devices != null ? devices.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract void onDeleteClick(PrintDeviceInfo deviceInfo);

    protected abstract void onPrintClick(PrintDeviceInfo deviceInfo);

    private class DeviceViewHolder extends BaseListAdapter.ViewHolder {

        private TextView modelNameView;
        private TextView modelIdView;
        private View printLabelView;
        private SwipeLayout swipeLayout;

        private PrintDeviceInfo device;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            modelNameView = (TextView) itemView.findViewById(R.id.tvDeviceName);
            modelIdView = (TextView) itemView.findViewById(R.id.tvDeviceId);
            printLabelView = itemView.findViewById(R.id.ivPrintLabel);
            swipeLayout = itemView.findViewById(R.id.swipeLayout);
            itemView.findViewById(R.id.btnDelete).setOnClickListener(v -> {
                // Closes the swipe before delegating, so the row does not stay open whatever
                // onDeleteClick does.
                swipeLayout.close(false);
                onDeleteClick(device);
            });
            printLabelView.setOnClickListener(v -> onPrintClick(device));
        }

    }
}
