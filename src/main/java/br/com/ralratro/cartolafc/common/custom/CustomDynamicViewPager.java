package br.com.ralratro.cartolafc.common.custom;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A custom view pager that takes its height from a sizing view
 * and then performs auto-height.
 *
 */
public class CustomDynamicViewPager extends ViewPager {
    /*  creator */
    public CustomDynamicViewPager(Context context) {
        super(context);
    }

    public CustomDynamicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /* end */

    // our sizing view
    private View sizingView;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Without a sizing view the pager measures like a plain ViewPager.
        if (sizingView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Do one more measure and see what's the current height
        sizingView.measure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The sizing view gets the pager's width spec and an unbounded height, so its natural
        // height becomes the pager's exact height.
        int measuredHeight = sizingView.getMeasuredHeight();
        // if it's below 0, make it 0
        if (measuredHeight <= 0) {
            // Keeps the size passed to makeMeasureSpec from going negative.
            measuredHeight = 0;
        }
        int heightSpec = MeasureSpec.makeMeasureSpec(measuredHeight,
                MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    /**
     * Be sure to set the sizing view when possible
     * @param sizingView
     */
    public void setSizingView(View sizingView){
        // The new view only takes effect on the next measure pass. Passing null restores default
        // measuring.
        this.sizingView = sizingView;
        // Issue a requestLayout
        this.requestLayout();
    }

}
