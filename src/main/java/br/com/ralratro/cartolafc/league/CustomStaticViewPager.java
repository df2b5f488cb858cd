/*
 * A ViewPager that sizes itself to its tallest page when its height is not fixed. onMeasure first
 * measures normally, then measures each page with unlimited height, and finally measures again
 * with an exact height.
 */
package br.com.ralratro.cartolafc.league;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CustomStaticViewPager extends ViewPager {
    public CustomStaticViewPager(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /* Without an exact height, the pager takes the height of its tallest page plus the bottom padding of its content. */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Mode 0 is UNSPECIFIED and Integer.MIN_VALUE is AT_MOST. An EXACTLY spec skips straight
        // to the normal measure.
        if (mode == 0 || mode == Integer.MIN_VALUE) {
            try {
                // An exception from this first pass is printed, and measurement goes on with
                // whatever children exist.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            int maxHeight = 0;
            for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
                View childAt = getChildAt(childIndex);
                childAt.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, 0));
                int measuredHeight = childAt.getMeasuredHeight();
                if (measuredHeight > maxHeight) {
                    int innerIndex = 0;
                    while (true) {
                        // Every page must be a ViewGroup or this cast throws. The loop keeps only
                        // the last inner child's bottom padding: a 500-pixel page whose last child
                        // has padding 16 gives 516.
                        ViewGroup viewGroup = (ViewGroup) childAt;
                        if (innerIndex >= viewGroup.getChildCount()) {
                            break;
                        }
                        maxHeight = viewGroup.getChildAt(innerIndex).getPaddingBottom() + measuredHeight;
                        innerIndex++;
                    }
                }
            }
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, 1073741824);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
