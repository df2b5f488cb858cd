package br.com.ralratro.cartolafc.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * Animations for our CustomButton button.
 */
public class CustomButton extends Button {

    /**
     * Filled on the first in-bounds check that finds it zero or less; once positive it is kept, so
     * a later resize is not picked up.
     */
    private int cachedWidth;    // Using this variable to store an previous calculation
    private int cachedHeight;   // Using this variable to store an previous calculation
    /**
     * While true, finishTouch postpones the scale restore by setting releasePending instead of
     * animating back at once.
     */
    boolean pressed = false;
    boolean releasePending = false;
    boolean clicked = false;

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @see View#View(Context)
     */
    public CustomButton(Context context) {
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
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     * @see View#View(Context, AttributeSet)
     */
    public CustomButton(Context context, AttributeSet attrs) {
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
     * @see View#View(Context, AttributeSet, int)
     */
    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Implement this method to handle touch screen motion events.
     * 
     * @param event The motion event.
     * @return Always true, the event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only perform the action if the button is enabled
        if (isEnabled()) {
            // The press shrinks the button to 85% in 50 ms. The listener is given this button so
            // it can react when the animation ends.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Scale the button down while it is pressed
                animate().scaleX(0.85f).scaleY(0.85f).setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator()).setDuration(50)
                        .setListener(new PressAnimatorListener(this));

            } else {
                // A stylus or mouse button release is treated like a finger lift.
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_BUTTON_RELEASE) {
                    // If pointer is inside the button, flag it as a click
                    if (isWithinBounds(event.getX(), event.getY())) {
                        // A lift outside the bounds still restores the scale but leaves clicked as
                        // it was.
                        clicked = true;
                    }
                    finishTouch();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    finishTouch();
                }
            }
        }

        // Returns true even when disabled, and super.onTouchEvent is never called, so every event
        // is consumed here and Button's own click handling does not run.
        return true;
    }

    /**
     * Finish touch event
     */
    private void finishTouch() {
        // If pressed is set, the restore is only flagged through releasePending. Otherwise the
        // scale animates back to 1 over 90 ms with a ReleaseAnimatorListener.
        if (!pressed) {
            // Restore the scale from before
            restoreScale();
        } else {
            releasePending = true;
        }
    }

    /**
     * Check if x & y are within our current bounds.
     * 
     * @param x
     * @param y
     */
    private boolean isWithinBounds(float x, float y) {
        // Edges are inclusive: with a 200 px width, x = 200 counts as inside and x = 200.5 does
        // not.
        final boolean withinBounds;
        // Negative coordinates are always outside, and the size is not read for them.
        if (x < 0 || y < 0) {
            withinBounds = false;
        } else {
            // Assign cached or get the width/height and store to cachedWidth/
            // Height
            if (cachedWidth <= 0) {
                // A view that is not laid out yet reports 0, so it is read again on the next
                // check.
                cachedWidth = getWidth();
            }
            if (cachedHeight <= 0) {
                cachedHeight = getHeight();
            }
            // Check the x/y bounds
            withinBounds = !(cachedWidth < x || cachedHeight < y);
        }
        return withinBounds;
    }

    /**
     * Restore our scale when not press
     */
    final void restoreScale() {
        // Set all the transformation back to normal
        animate().scaleX(1f).scaleY(1f).setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator())
                .setDuration(90).setListener(new ReleaseAnimatorListener(this));
    }

}
