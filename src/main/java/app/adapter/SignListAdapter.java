/*
 * Shows sign-list rows with take code, name with phone, waybill and company icon. Each row has a
 * check mark the user can toggle, and the checked flag is stored on the item itself.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.mylibrary.R;

import java.util.List;

public class SignListAdapter extends BaseListAdapter<DalsaVioUiData, SignListAdapter.SignViewHolder> {
    /**
     * The same company drawable stands in while the icon loads and when loading fails.
     */
    private RequestOptions glideOptions = RequestOptions.placeholderOf(R.drawable.ic_express_company).error(R.drawable.ic_express_company);

    public SignListAdapter(List<DalsaVioUiData> items) {
        super(R.layout.adapter_sign_list, items);
    }

    @Override
    public SignViewHolder createViewHolder(View itemView) {
        return new SignViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(int position, SignViewHolder holder, DalsaVioUiData item) {
        // Stored so the check-mark listener, set once in the constructor, can look up the item
        // this row shows now.
        holder.position = position;
        holder.takeCodeText.setText(item.takeCode);
        holder.receiptNameText.setText(item.contact + " " + item.phone);
        holder.waybillText.setText(item.waybill);
        holder.checkMark.setSelected(item.isChecked);
        Glide.with(holder.companyIcon.getContext()).load(item.companyNameUrl).apply(glideOptions).into(holder.companyIcon);
    }

    class SignViewHolder extends ViewHolder {
        private TextView waybillText;
        private TextView receiptNameText;
        private TextView takeCodeText;

        private ImageView companyIcon;

        private ImageView checkMark;

        private int position;

        public SignViewHolder(View itemView) {
            super(itemView);
            waybillText = itemView.findViewById(R.id.tvWaybill);
            receiptNameText = itemView.findViewById(R.id.tvReceiptName);
            takeCodeText = itemView.findViewById(R.id.tvTakeCode);
            companyIcon = itemView.findViewById(R.id.ivCompanyIcon);
            checkMark = itemView.findViewById(R.id.ivCheckMark);
            // Toggles the item's isChecked and sets the mark directly from the new value, without
            // rebinding. If getItem returns null, the row stays unchanged.
            itemView.findViewById(R.id.rlCheckMark).setOnClickListener(v -> {
                DalsaVioUiData item = getItem(position);
                if (item != null) {
                    checkMark.setSelected(item.isChecked = !item.isChecked);
                }
            });
        }
    }
}
