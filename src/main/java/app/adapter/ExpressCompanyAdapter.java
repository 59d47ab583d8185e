/*
 * Shows express companies as an icon and a name in a list. BaseListAdapter inflates the item
 * layout, asks createViewHolder for a holder and then calls bindViewHolder with each company.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.mylibrary.R;

import app.common.CourierIcons;

import java.util.List;

public class ExpressCompanyAdapter extends BaseListAdapter<QueryExpressCompanyList, ExpressCompanyAdapter.ExpressCompanyViewHolder> {
    /**
     * Built once and reused for every load, so the placeholder and the error image are the same
     * company drawable.
     */
    private RequestOptions requestOptions = RequestOptions.placeholderOf(R.drawable.ic_express_company).error(R.drawable.ic_express_company);

    public ExpressCompanyAdapter(List<QueryExpressCompanyList> companyList) {
        super(R.layout.adapter_express_company, companyList);
    }

    @Override
    public ExpressCompanyViewHolder createViewHolder(View convertView) {
        return new ExpressCompanyViewHolder(convertView);
    }

    @Override
    public void bindViewHolder(int pos, ExpressCompanyViewHolder holder, QueryExpressCompanyList expressCompanyList) {
        holder.name.setText(expressCompanyList.logisticsCompanyName);

        // The stored image value is turned into a loadable path by CourierIcons before it reaches
        // Glide.
        String url = CourierIcons.buildImagePath(expressCompanyList.logisticsCompanyImg);

        Glide.with(holder.icon.getContext())
                .load(url)
                .apply(requestOptions)
                .into(holder.icon);
    }

    /**
     * The body is empty, so this does something only if a subclass overrides it.
     */
    public void onItemClick(QueryExpressCompanyList expressCompanyList) {
    }

    public class ExpressCompanyViewHolder extends BaseListAdapter.ViewHolder {
        private ImageView icon;
        private TextView name;

        /**
         * Looks up the views once per holder so binding does not repeat findViewById.
         */
        public ExpressCompanyViewHolder(View convertView) {
            super(convertView);

            icon = (ImageView) convertView.findViewById(R.id.ivIcon);
            name = (TextView) convertView.findViewById(R.id.tvName);
        }
    }
}
