/*
 * A tag entry that shows signContent, with a selection flag and an isAddTag marker; all of its
 * fields are public.
 */
package com.sf.api.bean.userSystem;

import com.sf.business.module.data.BaseSelectTagEntity;

public class InsteadInfoBean implements BaseSelectTagEntity {
    public String id;
    public String networkId;
    public int type;
    public String signContent;
    public boolean isSelected;
    public boolean isAddTag;

    @Override
    public String getText() {
        return signContent == null ? "" : signContent;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * A tag marked isAddTag is the only kind that cannot be deleted; every other tag may be
     * deleted.
     */
    @Override
    public boolean isEnableDelete() {
        return !isAddTag;
    }
}
