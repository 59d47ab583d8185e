/*
 * Callbacks the presenter uses to redraw either tag list, open or close the add dialog, toggle
 * delete mode and relabel both title buttons, whose text is the command sent back.
 */
package com.sf.business.module.sign.send.replaceSign;

import com.sf.api.bean.userSystem.InsteadInfoBean;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface ReplaceSignView extends BaseView {

    void setSelectMode(boolean select);

    void setConfirmButton(boolean selected, boolean enable, String text);

    void setEditButton(boolean selected, String text);

    void showFirstList(List<InsteadInfoBean> addressTags);

    void showAddDialog(int type);

    void showSecondList(List<InsteadInfoBean> nameTags);

    void dismissAddDialog();
}
