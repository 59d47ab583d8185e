/*
 * Lists scanned PackageEntity barcodes, each with a selected "删除" button in the waybillText view,
 * and forwards a tap on that button to an OnActionListener as the "删除" action with the row's
 * entity. The holder remembers the entity from the latest bind, and its single listener reads it
 * at click time.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.sf.business.module.data.PackageEntity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ScanStatusBindingBase;

import java.util.List;

/**
 * @desc 卸车包裹扫描列表
 */
public class PackageUnloadAdapter extends LoadMoreAdapter<PackageUnloadAdapter.PackageViewHolder> {

    private List<PackageEntity> packages;

    private OnActionListener<PackageEntity> listener;

    public PackageUnloadAdapter(Context context, List<PackageEntity> packages) {
        super(context, true);
        this.packages = packages;
    }

    @Override
    public int getContentCount() {
        return packages != null ? packages.size() : 0;
    }

    @Override
    public void bindContentViewHolder(PackageViewHolder holder, int position) {
        PackageEntity packageEntity = packages.get(position);
        // Read by the click listener set once in the holder, so a recycled row deletes its current
        // package.
        holder.entity = packageEntity;
        holder.binding.scanStatusText.setText(packageEntity.barcode);
        holder.binding.waybillText.setText("删除");
        holder.binding.waybillText.setSelected(true);
    }

    @Override
    public PackageViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_unload_car, parent, false);
        return new PackageViewHolder(itemView);
    }

    public void setListener(OnActionListener<PackageEntity> listener) {
        this.listener = listener;
    }

    class PackageViewHolder extends LoadMoreAdapter.FooterViewHolder {

        private ScanStatusBindingBase binding;
        private PackageEntity entity;

        public PackageViewHolder(View itemView) {
            super(itemView);
            // View type 1 returns before binding, so it has no binding and no click listener.
            if (getItemViewType() == 1) return;
            binding = DataBindingUtil.bind(itemView);
            binding.waybillText.setOnClickListener(v -> {
                // Ignored until a listener is set and the holder has been bound at least once.
                if (listener == null || entity == null) return;
                listener.onAction("删除", entity);
            });
        }
    }

}
