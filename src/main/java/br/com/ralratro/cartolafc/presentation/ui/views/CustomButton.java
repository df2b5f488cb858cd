/*
 * A button that shrinks to 85% while pressed and grows back on release, firing its click only when
 * the release lands inside its bounds. onTouchEvent starts the 35 ms shrink on press. Release or
 * cancel goes through eventToAnimate, which grows the button back at once or, if the shrink is
 * still running, sets a flag so the shrink's end callback starts the grow. Three boolean fields
 * carry state between touch events and animator callbacks.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.animation.Animator;
import android.content.Context;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomButton extends AppCompatButton {

    /**
     * Last measured width and height, read again in isAClick on each release.
     */
    private int w;
    private int h;
    /**
     * True between the shrink animation's start and end callbacks; the grow animation never
     * changes it.
     */
    boolean isAnimating = false;
    /**
     * Set when a release arrives mid-shrink; the shrink's end callback acts on it and clears it.
     */
    boolean shouldAnimateBack = false;
    /**
     * Set only by a release inside the bounds, and cleared as the grow animation starts, right
     * after the click is performed.
     */
    boolean shouldPerformClick = false;

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event returns true, even while disabled, so the button consumes the whole gesture;
        // when disabled it neither animates nor clicks.
        if (isEnabled()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.animate().scaleX(0.85f).scaleY(0.85f).setInterpolator(new FastOutLinearInInterpolator()).setDuration(35)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                isAnimating = true;
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                isAnimating = false;
                                if (shouldAnimateBack) {
                                    animateBack();
                                }
                                shouldAnimateBack = false;
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_BUTTON_RELEASE) {
                final float endX = event.getX();
                final float endY = event.getY();

                if (isAClick(endX, endY)) {
                    shouldPerformClick = true;
                }
                eventToAnimate();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancel never sets the click flag, so a cancelled gesture only restores the
                // size.
                eventToAnimate();
            }
        }
        return true;
    }

    private void eventToAnimate() {
        if (!isAnimating) {
            animateBack();
        } else {
            shouldAnimateBack = true;
        }
    }

    /**
     * Coordinates are relative to the view. For example, with width 200, a release at x = 210 is
     * not a click. w and h are read again on every release, so later size changes are seen.
     */
    private boolean isAClick(float endX, float endY) {
        // With width 200, a release at x = 200 still counts, because the check is the strict w <
        // endX.
        if (endX < 0 || endY < 0) {
            return false;
        }

        w = this.getWidth();
        h = this.getHeight();
        if (w < endX || h < endY) {
            return false;
        }

        return true;
    }

    private void animateBack() {
        // animate() reuses the view's property animator, and setListener replaces the shrink
        // listener with this one.
        this.animate().scaleX(1f).scaleY(1f).setInterpolator(new FastOutLinearInInterpolator()).setDuration(35)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The click fires as the grow starts, not after it ends, so handlers run
                        // while the button is still scaled down.
                        if (shouldPerformClick) {
                            performClick();
                        }
                        shouldPerformClick = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }
}
