package br.com.ralratro.cartolafc.base.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import br.com.ralratro.cartolafc.ResourceIds;

/**
 * Viewpager que define a altura com base na view filho
 */
public class CustomViewPager extends ViewPager {

    /**
     * Set by ClubsComparisonPagerAdapter; read only in TYPE_CURRENT_VIEW_HEIGHT mode.
     */
    public View currentView;
    public int type = TYPE_BY_HEIGHEST_CHILD;

    //Viewpager por maior view filha
    private static final int TYPE_BY_HEIGHEST_CHILD = 4564;

    //Viewpager por altura da view atual selecionada
    private static final int TYPE_CURRENT_VIEW_HEIGHT = 6571;

    public CustomViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, ResourceIds.customViewPager, 0, 0);
            // Only 4564 or 6571 choose a mode. Any other value matches no case, and the first
            // measure below stands alone.
            type = styledAttributes.getInt(0, TYPE_BY_HEIGHEST_CHILD);
            styledAttributes.recycle();
        }
    }

    /**
     * Sets the Viewpager measure type
     *
     * @param type the measure type
     */
    public void setType(final int type) {
        this.type = type;
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass stays the final size when no later case measures again, such as a null
        // currentView.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        switch (type) {
            case TYPE_CURRENT_VIEW_HEIGHT:
                if (currentView != null) {
                    // An unspecified height lets the page report its natural height.
                    currentView.measure(widthMeasureSpec,
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int h = currentView.getMeasuredHeight();
                    super.onMeasure(widthMeasureSpec,
                            MeasureSpec.makeMeasureSpec(h > 0 ? h : 0, MeasureSpec.EXACTLY));
                }
                break;

            case TYPE_BY_HEIGHEST_CHILD:
                //Medida padrao do viewpager
                int height = 0;
                // Only wrap-content style specs are recomputed; an EXACTLY height is kept as
                // given.
                final int mode = MeasureSpec.getMode(heightMeasureSpec);
                //Busca a view com maior altura
                //Quando a altura é WRAP_CONTENT
                if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                        // The child's measured height already includes its padding.
                        int childHeight = child.getMeasuredHeight();
                        if (childHeight > height) {
                            height = childHeight;
                        }
                    }
                    // With no children, height stays 0 and the pager is measured 0 tall.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
        }
    }
}
