// Stand-in for MPAndroidChart (not served): what both axes have: labels, axis line, grid, limit lines
// and the formatter of their labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    protected boolean drawLabels = true;

    protected boolean drawAxisLine = true;

    protected boolean drawGridLines = true;

    protected boolean granularityEnabled;

    protected final List<LimitLine> limitLines = new ArrayList<>();

    /**
     * This stub's default label cuts the value to a whole number, so 2.7 shows as 2;
     * MPAndroidChart's default formatter keeps decimals suited to the axis range.
     */
    protected IAxisValueFormatter valueFormatter = (value, axis) -> String.valueOf((int) value);

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** With granularity, labels fall on whole x values only. */
    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
