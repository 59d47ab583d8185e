package com.sf.business.module.data;

/**
 * A selectable item shown with an icon: the icon's address, and the drawable shown when it has
 * none.
 */
public interface BaseSelectIconItemEntity extends BaseSelectItemEntity {
    String getIconUrl();

    int getDefaultRawId();
}
