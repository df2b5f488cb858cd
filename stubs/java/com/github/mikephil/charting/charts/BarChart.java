// Stand-in for MPAndroidChart (not served): a bar chart view. It draws the bars of its data (with
// shadows, value texts, the x labels of the axis formatter, the zero line and the limit lines of the
// left axis), shows a zoomed part of the x range that a horizontal drag moves, and grows the bars
// with an eased animation. It draws no description, legend, y labels or y grid.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {

    private static final float LABEL_TEXT_SIZE_DP = 10f;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private BarData data;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    /** How many times the whole x range is wider than what shows. */
    private float zoomX = 1f;
    /** The x value at the left edge of the content. */
    private float viewportLeft = -Float.MAX_VALUE;
    private float phaseY = 1f;
    private float lastTouchX;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Room around the content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    /** The stand-in has no pinch zoom: scaling by touch is always off, whatever is asked. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
        invalidate();
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Shows the whole x range again. */
    public void fitScreen() {
        zoomX = 1f;
        viewportLeft = -Float.MAX_VALUE;
        invalidate();
    }

    /**
     * Multiplies the x scale by scaleX, keeping the x value under the pivot (x, y in pixels) in
     * place. Only the x scale is kept: the y axis always fits the data.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        float pivotValue = getWidth() > 0 ? valueAtPixel(x) : visibleLeft();
        float pivotShare = getWidth() > 0 ? (x - contentLeft()) / contentWidth() : 0f;
        zoomX = Math.max(1f, zoomX * scaleX);
        viewportLeft = pivotValue - pivotShare * visibleRange();
        invalidate();
    }

    /** Scrolls so that xValue is at the left edge (as far as the x range allows). */
    public void moveViewToX(float xValue) {
        viewportLeft = xValue;
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Only a horizontal drag is handled, and only while zoomed in; MPAndroidChart also highlights
     * a tapped bar and keeps scrolling after a fling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || zoomX <= 1f) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                viewportLeft = visibleLeft() - (event.getX() - lastTouchX) / pixelsPerValue();
                lastTouchX = event.getX();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // x range of the data, half a bar wider on each side
    private float xMin() {
        float min = Float.MAX_VALUE;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                min = Math.min(min, entry.getX());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min - data.getBarWidth() / 2f;
    }

    private float xMax() {
        float max = -Float.MAX_VALUE;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                max = Math.max(max, entry.getX());
            }
        }
        return max == -Float.MAX_VALUE ? 1f : max + data.getBarWidth() / 2f;
    }

    private float visibleRange() {
        return data == null ? 1f : (xMax() - xMin()) / zoomX;
    }

    private float visibleLeft() {
        if (data == null) {
            return 0f;
        }
        return Math.max(xMin(), Math.min(viewportLeft, xMax() - visibleRange()));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float contentLeft() {
        return getPaddingLeft() + dp(offsetLeft);
    }

    private float contentWidth() {
        return getWidth() - getPaddingRight() - dp(offsetRight) - contentLeft();
    }

    private float pixelsPerValue() {
        return contentWidth() / visibleRange();
    }

    private float valueAtPixel(float pixel) {
        return visibleLeft() + (pixel - contentLeft()) / pixelsPerValue();
    }

    private float pixelAtValue(float value) {
        return contentLeft() + (value - visibleLeft()) * pixelsPerValue();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, while MPAndroidChart draws its no-data message in
        // the middle of the view.
        if (data == null || contentWidth() <= 0) {
            return;
        }
        float labelSize = dp(LABEL_TEXT_SIZE_DP);
        boolean labels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean labelsBelow = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = getPaddingTop() + dp(offsetTop) + (labels && !labelsBelow ? labelSize * 1.5f : 0f);
        float bottom = getHeight() - getPaddingBottom() - dp(offsetBottom) - (labels && labelsBelow ? labelSize * 1.5f : 0f);

        // y range: the data and zero, the axis's bottom space below and a tenth above for the texts
        float yLow = 0f;
        float yHigh = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                yLow = Math.min(yLow, entry.getY());
                yHigh = Math.max(yHigh, entry.getY());
            }
        }
        float range = yHigh - yLow == 0f ? 1f : yHigh - yLow;
        float axisBottom = yLow - range * axisLeft.getSpaceBottom() / 100f;
        float axisTop = yHigh + range * 0.1f;
        float pixelsPerY = (bottom - top) / (axisTop - axisBottom);
        float zeroY = bottom - (0f - axisBottom) * pixelsPerY;
        float halfBar = data.getBarWidth() / 2f;

        canvas.save();
        canvas.clipRect(contentLeft(), 0, contentLeft() + contentWidth(), getHeight());
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry entry = set.getEntries().get(i);
                float left = pixelAtValue(entry.getX() - halfBar);
                float right = pixelAtValue(entry.getX() + halfBar);
                if (drawBarShadow) {
                    paint.setColor(set.getBarShadowColor());
                    canvas.drawRect(left, top, right, bottom, paint);
                }
                float barY = zeroY - entry.getY() * phaseY * pixelsPerY;
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(barY, zeroY), right, Math.max(barY, zeroY), paint);

                float valueSize = dp(data.getValueTextSize());
                paint.setTextSize(valueSize);
                paint.setTypeface(set.getValueTypeface());
                paint.setColor(set.getValueTextColor());
                boolean positive = entry.getY() >= 0;
                float textY = drawValueAboveBar == positive ? barY - dp(4f) : barY + valueSize + dp(4f);
                canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getY()), (left + right) / 2f, textY, paint);

                // A label is drawn under every bar of every set, so sets sharing an x value repeat
                // it, and granularity and first/last clipping are never read; MPAndroidChart
                // spaces its labels by the axis's label count and granularity instead.
                if (labels) {
                    paint.setTextSize(labelSize);
                    paint.setTypeface(xAxis.getTypeface());
                    paint.setColor(xAxis.getTextColor());
                    float labelY = labelsBelow ? bottom + labelSize * 1.2f : top - labelSize * 0.5f;
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(entry.getX(), xAxis), (left + right) / 2f, labelY, paint);
                }
                // Grid lines run through each bar centre in the text colour; MPAndroidChart places
                // them at its label positions and draws them in a separate grid colour.
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(xAxis.getTextColor());
                    canvas.drawLine((left + right) / 2f, top, (left + right) / 2f, bottom, paint);
                }
            }
        }
        canvas.restore();

        paint.setStyle(Paint.Style.STROKE);
        // The axis lines here take the text colour; MPAndroidChart draws them in a separate
        // axis-line colour, grey by default.
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            float lineY = labelsBelow ? bottom : top;
            paint.setColor(xAxis.getTextColor());
            canvas.drawLine(contentLeft(), lineY, contentLeft() + contentWidth(), lineY, paint);
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            float lineX = axis == axisLeft ? contentLeft() : contentLeft() + contentWidth();
            if (axis.isDrawAxisLineEnabled()) {
                paint.setColor(axis.getTextColor());
                canvas.drawLine(lineX, top, lineX, bottom, paint);
            }
            if (axis.isDrawZeroLineEnabled()) {
                paint.setColor(axis.getZeroLineColor());
                canvas.drawLine(contentLeft(), zeroY, contentLeft() + contentWidth(), zeroY, paint);
            }
            for (LimitLine limitLine : axis.getLimitLines()) {
                float lineY = zeroY - limitLine.getLimit() * pixelsPerY;
                paint.setColor(limitLine.getLineColor());
                paint.setStrokeWidth(dp(limitLine.getLineWidth()));
                paint.setPathEffect(limitLine.getDashPathEffect());
                canvas.drawLine(contentLeft(), lineY, contentLeft() + contentWidth(), lineY, paint);
                paint.setPathEffect(null);
                paint.setStrokeWidth(0f);
            }
        }
    }
}
