/*
 * Lists Bluetooth devices through BaseListAdapter, showing each device's name and hardware
 * address. Each row's add button passes the device bound to that row to the abstract onAddClick,
 * which a subclass implements.
 */
package app.adapter;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.TextView;

import com.sf.mylibrary.R;

import java.util.List;

/**
 * 添加设备适配器
 *
 */
public abstract class SearchDeviceAdapter extends BaseListAdapter<BluetoothDevice, SearchDeviceAdapter.DeviceViewHolder> {

    public SearchDeviceAdapter( List<BluetoothDevice> data) {
        super(R.layout.adapter_search_device_item, data);
    }

    @Override
    public DeviceViewHolder createViewHolder(View view) {
        return new DeviceViewHolder(view);
    }

    @Override
    public void bindViewHolder(int position, DeviceViewHolder holder, BluetoothDevice data) {
        //数据赋值
        holder.nameView.setText( data.getName());
        // After the address is shown, the device is stored in the holder so the add button reports
        // this row's current device rather than the one the row was created for.
        holder.addressView.setText(data.getAddress());
        //绑定的数据
        holder.device = data;
    }

    class DeviceViewHolder extends ViewHolder {
        private BluetoothDevice device;
        private TextView nameView;
        private TextView addressView;

        public DeviceViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tvDeviceName);
            addressView = view.findViewById(R.id.tvDeviceId);

            //添加设备
            view.findViewById(R.id.tvAddDevice).setOnClickListener(v -> onAddClick(device));
        }
    }

    /**
     * Receives the device last bound to the row whose add button was tapped.
     */
    protected abstract void onAddClick(BluetoothDevice device);


}
