// Stand-in for MPAndroidChart's ValueFormatter: turns an axis value into its label. By default a
// whole number is written without decimals and any other value with one.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.US, "%.1f", value);
    }
}
