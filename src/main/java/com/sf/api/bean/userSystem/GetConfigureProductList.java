package com.sf.api.bean.userSystem;

import com.sf.business.module.data.BaseSelectItemEntity;
import java.util.List;

/**
 * Acts as a selectable product entry that shows productName and filters on it, while the nested
 * Request and Body shape a query. Request names a network and a logistics company and lists the
 * recipients. Each Body gives one recipient's goods type, weight and address id.
 */
public class GetConfigureProductList implements BaseSelectItemEntity {
    public String id;
    public String productName;
    private boolean isSelected;

    public static class Request {
        public String networkId;
        public String logisticsCompanyCode;
        public List<Body> recipientList;
    }

    public static class Body {
        public String goodsType;
        /**
         * Weight is a double with no unit or range check in this class.
         */
        public double weight;
        public String addressId;

        public Body(String goodsType, double weight, String addressId) {
            this.goodsType = goodsType;
            this.weight = weight;
            this.addressId = addressId;
        }
    }

    @Override
    public String getText() {
        return productName == null ? "" : productName;
    }

    @Override
    public boolean isSatisfyFilter(String filter) {
        // The match is a case-sensitive substring test, and a null name or a null filter never
        // matches.
        return productName != null && filter != null && productName.contains(filter);
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
