// Stand-in for MPAndroidChart (not served): turns an entry's value into the text drawn on its bar.
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {

    String getFormattedValue(float value);
}
