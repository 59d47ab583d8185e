/*
 * Lists express companies in a list view, showing each company's name with an icon looked up from
 * that name. It supplies only MyAdapter's two hooks, so row inflation and view recycling happen in
 * MyAdapter.getView.
 */
package com.sf.business.module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sf.api.bean.QueryExpressCompanyList;
import com.sf.business.utils.CompanyIconUtil;
import com.sf.mylibrary.R;

import java.util.List;

public class ExpressCompanyAdapter extends MyAdapter<QueryExpressCompanyList, ExpressCompanyAdapter.ViewHolder> {

    private QueryExpressCompanyList selectEntity;

    public ExpressCompanyAdapter(List<QueryExpressCompanyList> data) {
        super(R.layout.adapter_express_company, data);
    }

    @Override
    public ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    public void setSelectEntity(QueryExpressCompanyList selectEntity) {
        this.selectEntity = selectEntity;
    }

    @Override
    public void updateHolderValue(int position, ViewHolder holder, QueryExpressCompanyList entity) {
        holder.tvName.setText(entity.logisticsCompanyName);
        // The icon is chosen from the company name alone, so two entries with the same name show
        // the same icon.
        holder.ivIcon.setImageResource(CompanyIconUtil.getIcon(entity.logisticsCompanyName));
    }

    public class ViewHolder extends MyAdapter.ViewHolder {

        private ImageView ivIcon;
        private TextView tvName;

        /**
         * super(view) stores the row view and tags it with this holder, which MyAdapter.getView
         * reads back when the row is recycled.
         */
        public ViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.ivIcon);
            tvName = view.findViewById(R.id.tvName);
        }

    }

}
