/*
 * Serializable wrapper around a list of GetBankCardListBean; the list may be null.
 */
package com.sf.api.bean.finance;

import java.io.Serializable;
import java.util.List;

public class BankCardListData implements Serializable {
    public List<GetBankCardListBean> data;
}
