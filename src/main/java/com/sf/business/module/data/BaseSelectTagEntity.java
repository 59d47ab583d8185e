package com.sf.business.module.data;

/**
 * A tag of a tag list: its text, whether it is selected, and whether it may be deleted.
 */
public interface BaseSelectTagEntity {
    String getText();

    boolean isSelected();

    boolean isEnableDelete();
}
