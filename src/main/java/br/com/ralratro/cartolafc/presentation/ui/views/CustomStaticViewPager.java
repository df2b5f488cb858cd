/*
 * A ViewPager that sizes itself to its tallest child when the parent does not fix its height. In
 * that case it measures every child with unlimited height, takes the largest result plus a bottom
 * padding, and measures again with that exact height. With an exact parent height it measures as a
 * plain ViewPager.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public class CustomStaticViewPager extends ViewPager {

    public CustomStaticViewPager(Context context) {
        super(context);
    }

    public CustomStaticViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int measureSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only UNSPECIFIED and AT_MOST height specs are rewritten; an EXACTLY spec passes straight
        // through.
        if (measureSpecMode == MeasureSpec.UNSPECIFIED || measureSpecMode == MeasureSpec.AT_MOST) {
            try {
                // Runs the pager's own measuring first; an exception is printed and measuring
                // continues.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // A height spec of 0 with UNSPECIFIED lets each child report its full natural
                // height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > height) {
                    height = h;
                    // Casts the child to ViewGroup. After this loop, height is h plus the bottom
                    // padding of that child's last child only.
                    for (int j = 0; j < ((ViewGroup) child).getChildCount(); j++) {
                        height = h + ((ViewGroup) child).getChildAt(j).getPaddingBottom();
                    }
                }
            }
            // Take children of height 200 and 350, where the last child inside the 350 one has
            // bottom padding 16: they give 366. A later child of 360 is not taller than 366 and is
            // ignored. The pager is then measured at exactly 366.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
