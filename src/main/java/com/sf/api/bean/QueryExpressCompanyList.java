/*
 * Gson-mapped entry of the logistics-company list: name, code, image and express id.
 */
package com.sf.api.bean;

import com.sf.frame.base.BaseBean;

public class QueryExpressCompanyList extends BaseBean{

    public String logisticsCompanyName;
    public String logisticsCompanyCode;
    public String logisticsCompanyImg;
    public int expressId;

}
