package br.com.ralratro.cartolafc.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;

/**
 * ImageButton with custom animation
 */
public class CustomImageButton extends ImageButton {


	/**
	 * Built on the first touch and reused for every later event.
	 */
	private Animation pressAnimation;

	/**
	 * Simple constructor to use when creating a view from code.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @see android.view.View#View(Context)
	 */
	public CustomImageButton(Context context) {
		super(context);
	}

	/**
	 * Constructor that is called when inflating a view from XML. This is called
	 * when a view is being constructed from an XML file, supplying attributes
	 * that were specified in the XML file. This version uses a default style of
	 * 0, so the only attribute values applied are those in the Context's Theme
	 * and the given AttributeSet.
	 * <p/>
	 * <p/>
	 * The method onFinishInflate() will be called after all children have been
	 * added.
	 *
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 * @see android.view.View#View(Context, AttributeSet)
	 */
	public CustomImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Perform inflation from XML and apply a class-specific base style. This
	 * constructor of View allows subclasses to use their own base style when
	 * they are inflating. For example, a Button class's constructor would call
	 * this version of the super class constructor and supply
	 * <code>R.attr.buttonStyle</code> for <var>defStyle</var>; this allows the
	 * theme's button style to modify all of the base view attributes (in
	 * particular its background) as well as the Button class's attributes.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 * @param defStyle
	 *            The default style to apply to this view. If 0, no style will
	 *            be applied (beyond what is included in the theme). This may
	 *            either be an attribute resource, whose value will be retrieved
	 *            from the current theme, or an explicit style resource.
	 * @see android.view.View#View(Context, AttributeSet, int)
	 */
	public CustomImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (pressAnimation == null) {
			// It grows about the center by 1.17648. Applied over the 0.85 property scale set on
			// ACTION_DOWN, this gives 0.85 × 1.17648 ≈ 1.0, so the button looks full size while
			// scaleX and scaleY stay 0.85.
			pressAnimation = new ScaleAnimation(1f, 1.17648f, 1f, 1.17648f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			pressAnimation.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
			pressAnimation.setDuration(90);
			// Fill-after keeps that final transform once the animation ends; without it the button
			// would snap back to 85%.
			pressAnimation.setFillAfter(true);
			// The animation starts after 20 ms and runs for 90 ms.
			pressAnimation.setStartOffset(20);
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			animate().scaleX(0.85f).scaleY(0.85f).setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator()).setDuration(50);
		}
		else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			// Every event other than ACTION_DOWN and ACTION_MOVE restarts it.
			startAnimation(pressAnimation);

		}
		// Unlike CustomButton, the superclass still handles the event, so click listeners fire
		// normally.
		return super.onTouchEvent(event);
	}
}
