/*
 * Measures a RecyclerView grid so it wraps its content: onMeasure asks measureItem to bind,
 * measure and recycle every adapter position, reusing the two-slot measuredSize buffer for each
 * result. Item widths are summed, while height is the first item's height times the row count, and
 * both are then adjusted by the parent's spec modes before setMeasuredDimension.
 */
package br.com.ralratro.cartolafc.common.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Custom grid only to measure the RecyclerView heights
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    /**
     * Scratch buffer filled by measureItem: slot 0 holds width plus horizontal margins, slot 1
     * height plus vertical margins, overwritten for every item.
     */
    private int[] measuredSize = new int[2]; //width height
    private int halfSpacing;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CustomGridLayoutManager(Context context, int spanCount, int halfSpacing) {
        super(context, spanCount);
        // Stores half the given value, rounded: 10 becomes 5, and 5 becomes 3 because
        // Math.round(2.5) is 3.
        this.halfSpacing = (int) Math.round(halfSpacing / 2.);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int sizeWidth = View.MeasureSpec.getSize(widthSpec);
        final int sizeHeight = View.MeasureSpec.getSize(heightSpec);
        int measuredWidth = 0;
        int measuredHeight = 0;
        // With no items the loop does not run, so both sizes stay 0 until the mode switches.
        for (int i = 0; i < getItemCount(); i++) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), heightSpec,
                    measuredSize);
            // Width is the sum of every item's width plus margins. Height comes from the first
            // item only, multiplied by the number of rows.
            measuredWidth = measuredWidth + measuredSize[0];
            if (i == 0) {
                // Rows are the ceiling of items over spans by integer division, e.g. 7 items with
                // span 3 give (7 + 3 - 1) / 3 = 3 rows, so a 100 px first item gives 300.
                measuredHeight = (measuredSize[1] * ((getItemCount() + getSpanCount() - 1) / getSpanCount()));
            }
        }

        // EXACTLY replaces the computed size and AT_MOST caps the sum at sizeWidth. UNSPECIFIED
        // keeps the sum.
        switch (widthMode) {
            // EXACTLY falls through into the AT_MOST case, where min leaves sizeWidth unchanged.
            case View.MeasureSpec.EXACTLY:
                measuredWidth = sizeWidth;
            case View.MeasureSpec.AT_MOST:
                measuredWidth = Math.min(measuredWidth, sizeWidth);
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            // Only EXACTLY overrides height; AT_MOST and UNSPECIFIED keep the computed row height
            // without capping it.
            case View.MeasureSpec.EXACTLY:
                measuredHeight = sizeHeight;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec,
                             int[] measuredDimension) {
        // The view comes from the recycler, is bound to the position, and goes back to the
        // recycler through recycleView once measured.
        View view = recycler.getViewForPosition(position);
        recycler.bindViewToPosition(view, position);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);
            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            recycler.recycleView(view);
        }
    }

    @Override
    public int getSpanCount() {
        return super.getSpanCount();
    }
}
