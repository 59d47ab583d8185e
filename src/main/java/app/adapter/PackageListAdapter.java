/*
 * Fills the content rows of a LoadMoreAdapter with packages, each row showing its barcode and a
 * scanned or not-scanned label. This class supplies the content count, creates holders from
 * adapter_unload_car with the inflater it inherits, and binds entries. The base class arranges
 * these rows among its own.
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
 * 运单列表适配器
 */
public class PackageListAdapter extends LoadMoreAdapter<PackageListAdapter.PackageViewHolder> {
    private List<PackageEntity> packages;

    public PackageListAdapter(Context context, List<PackageEntity> packages) {
        super(context, true);
        this.packages = packages;
    }

    @Override
    public int getContentCount() {
        return packages != null ? packages.size() : 0;
    }

    @Override
    public void bindContentViewHolder(PackageViewHolder holder, int position) {
        PackageEntity entity = packages.get(position);
        holder.binding.scanStatusText.setText(entity.barcode);

        // The label's selected state is true only for unscanned packages ('未扫') and false for
        // scanned ones ('已扫'). Both branches set text and state because a recycled row still
        // carries the previous package's values.
        if (entity.isHasScanned) {
            holder.binding.waybillText.setText("已扫");
            holder.binding.waybillText.setSelected(false);
        }else {
            holder.binding.waybillText.setText("未扫");
            holder.binding.waybillText.setSelected(true);
        }
    }

    @Override
    public PackageViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_unload_car, parent, false);
        PackageViewHolder holder = new PackageViewHolder(view);
        return holder;
    }

    public void setItemClickListener(OnActionListener<PackageEntity> itemClickListener) {
    }

    static class PackageViewHolder extends FooterViewHolder {
        private ScanStatusBindingBase binding;

        public PackageViewHolder(View itemView) {
            super(itemView);
            if (getItemViewType() == 1) return;
            binding = DataBindingUtil.bind(itemView);

        }

    }
}
