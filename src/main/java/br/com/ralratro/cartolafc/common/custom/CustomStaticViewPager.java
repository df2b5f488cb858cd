package br.com.ralratro.cartolafc.common.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view with the exact height of the content
 */
public class CustomStaticViewPager extends ViewPager {
	/* creator */
	public CustomStaticViewPager(Context context) {
		super(context);
	}

	public CustomStaticViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	@Override    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Only UNSPECIFIED and AT_MOST heights are replaced; an EXACTLY height passes through
		// unchanged.
		int mode = MeasureSpec.getMode(heightMeasureSpec);

		// Unspecified means that the ViewPager is in a ScrollView WRAP_CONTENT.
		// At Most means that the ViewPager is not in a ScrollView WRAP_CONTENT.
		if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {

			// super has to be called in the beginning so the child views can be initialized.
			try {
				// Failures in this first pass are printed and swallowed, so the child loop still
				// runs.
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			} catch (Exception e) {
				e.printStackTrace();
			}

			int height = 0;
			for (int i = 0; i < this.getChildCount(); i++) {
				View child = this.getChildAt(i);
				// Each page is measured with an unbounded height to get its natural height.
				child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				int h = child.getMeasuredHeight();
				if (h > height) {
					// Every page must be a ViewGroup, or the cast throws.
					int childCount = ((ViewGroup) child).getChildCount();
					// The height takes the bottom padding of the last inner child
					for (int j = 0; j < childCount; j++) {
						// Only the last inner child's padding remains: a 300 px page whose last
						// inner child has 16 px bottom padding gives 316.
						height = h + ((ViewGroup) child).getChildAt(j).getPaddingBottom();
					}
				}
			}

			// With no pages the pager gets an exact height of 0.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
