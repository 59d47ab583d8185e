/*
 * Callbacks the sign-list presenter uses to show the item list once and to redraw it after
 * in-place edits.
 */
package com.sf.business.module.sign.list;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface SignListView extends BaseView {
    void showList(List<DalsaVioUiData> list);

    void refreshList();
}
