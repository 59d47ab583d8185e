package com.sf.business.utils.dateSelect.view;

/**
 * Items of a WheelView: the text shown for each index and the raw value behind it.
 */
public interface WheelAdapter {
    int getItemsCount();

    String getItemText(int index);

    String getRawValue(int index);
}
