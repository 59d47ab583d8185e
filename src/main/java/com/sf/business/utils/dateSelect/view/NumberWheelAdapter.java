package com.sf.business.utils.dateSelect.view;

import java.util.Locale;

/**
 * The numbers from minValue to maxValue. Each is shown through format ("%s时" shows "08时"), and
 * its raw value is the two-digit number ("08").
 */
public class NumberWheelAdapter implements WheelAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumberWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public String getItemText(int index) {
        return String.format(format, getRawValue(index));
    }

    @Override
    public String getRawValue(int index) {
        return String.format(Locale.US, "%02d", minValue + index);
    }
}
