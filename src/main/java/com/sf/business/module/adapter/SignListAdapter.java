/*
 * Shows sign-list rows of DalsaVioUiData with a company icon, take code, contact and phone,
 * waybill and a check mark. Tapping the check area toggles that row's isChecked flag. The
 * selection lives in the data objects rather than in the views, so it survives row recycling.
 */
package com.sf.business.module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sf.business.module.sign.DalsaVioUiData;
import com.sf.business.utils.CompanyIconUtil;
import com.sf.mylibrary.R;

import java.util.List;

public class SignListAdapter extends MyAdapter<DalsaVioUiData, SignListAdapter.ViewHolder> {

    public SignListAdapter(List<DalsaVioUiData> data) {
        super(R.layout.adapter_sign_list, data);
    }


    @Override
    public ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void updateHolderValue(int position, ViewHolder holder, DalsaVioUiData entity) {
        // Records which position this recycled holder now shows, so the click listener set once in
        // the constructor acts on the current item rather than the one it was first bound to.
        holder.position = position;
        holder.ivCompanyIcon.setImageResource(CompanyIconUtil.getIcon(entity.companyName));
        holder.tvTakeCode.setText(entity.takeCode);
        holder.tvReceiptName.setText(entity.contact + " " + entity.phone);
        holder.tvWaybill.setText(entity.waybill);
        holder.ivCheckMark.setSelected(entity.isChecked);
    }

    class ViewHolder extends MyAdapter.ViewHolder {
        private int position;
        private ImageView ivCompanyIcon;
        private TextView tvTakeCode;
        private TextView tvReceiptName;
        private TextView tvWaybill;
        private ImageView ivCheckMark;

        public ViewHolder(View view) {
            super(view);
            ivCompanyIcon = view.findViewById(R.id.ivCompanyIcon);
            tvWaybill = view.findViewById(R.id.tvWaybill);
            tvReceiptName = view.findViewById(R.id.tvReceiptName);
            tvTakeCode = view.findViewById(R.id.tvTakeCode);
            ivCheckMark = view.findViewById(R.id.ivCheckMark);

            view.findViewById(R.id.rlCheckMark).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getItem comes from the enclosing adapter because this holder is an inner
                    // class. The toggle flips the item's flag and redraws only this row's check
                    // mark, without notifyDataSetChanged.
                    DalsaVioUiData data = getItem(position);
                    data.isChecked = !data.isChecked;
                    ivCheckMark.setSelected(data.isChecked);
                }
            });

        }
    }
}
