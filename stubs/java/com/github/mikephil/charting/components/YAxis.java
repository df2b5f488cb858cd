// Stand-in for MPAndroidChart (not served): a vertical axis, with the room left below the lowest
// value and the line at zero.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {

    private float spaceBottom = 10f;

    private boolean drawZeroLine;

    private int zeroLineColor = Color.GRAY;

    /** Room below the lowest value, in percent of the whole value range. */
    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }
}
