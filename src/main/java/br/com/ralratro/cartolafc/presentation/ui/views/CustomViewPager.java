/*
 * ViewPager whose height follows its content in one of two modes, taken from an XML attribute or
 * from setType. In CONSTANT mode, a height that is not exact becomes the tallest child's height.
 * In DYNAMIC mode the height comes from a single view supplied through measureView, which stores
 * the view and requests a new layout.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import br.com.ralratro.cartolafc.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomViewPager extends ViewPager {

    /**
     * Arbitrary distinct ints; they must match the values the styleable attribute yields, or
     * getInt selects neither mode.
     */
    public static final int CONSTANT = 4564;

    public static final int DYNAMIC = 6571;

    private View dynamicView;

    @IntDef({CONSTANT, DYNAMIC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    @Type
    private int type = CONSTANT;

    public CustomViewPager(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomViewPager, 0, 0);
            // Index 0 is the first attribute in R.styleable.CustomViewPager; CONSTANT is used when
            // the attribute is not set.
            type = typedArray.getInt(0, CONSTANT);
            typedArray.recycle();
        }
    }

    public CustomViewPager(@NonNull Context context) {
        this(context, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass gives the pager a measured size, which stands when DYNAMIC mode has no
        // view yet.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        switch (type) {
            case CONSTANT:
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                // An EXACTLY height is kept as given. Otherwise the height becomes the tallest
                // child's measured height, which already includes its padding. For example,
                // children of 200 and 320 px give 320 EXACTLY.
                if ((mode == MeasureSpec.UNSPECIFIED) || (mode == MeasureSpec.AT_MOST)) {
                    int childHeight = 0;
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        // Each child is measured with an unbounded height to get its natural
                        // height; the width spec is passed on unchanged.
                        child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                        int height = child.getMeasuredHeight();
                        if (height > childHeight) {
                            childHeight = height;
                        }
                    }
                    // With no children the height is 0 EXACTLY.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
            case DYNAMIC:
                // Without a view, the measurement from the first super call is kept.
                if (dynamicView != null) {
                    dynamicView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int currentMeasuredHeight = dynamicView.getMeasuredHeight();
                    // Negative heights are clamped to 0; for example, a view measuring 450 px
                    // gives a height of 450 EXACTLY.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec((currentMeasuredHeight > 0) ? currentMeasuredHeight : 0, MeasureSpec.EXACTLY);
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
                break;
        }
    }

    /**
     * Takes effect at the next measure pass; this does not request a layout itself.
     */
    public void setType(@Type int type) {
        this.type = type;
    }

    public void measureView(View view) {
        this.dynamicView = view;
        // requestLayout leads to onMeasure, so the new view's height is applied; the view is only
        // used while the type is DYNAMIC.
        requestLayout();
    }
}
