/*
 * Contract for a selectable list item that also reports whether it accepts typed input.
 */
package com.sf.business.module.data;

public interface BaseSelectInputItemEntity extends BaseSelectItemEntity {

    boolean isEnableInput();
}
