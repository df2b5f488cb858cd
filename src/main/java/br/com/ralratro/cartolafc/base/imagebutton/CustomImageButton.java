/*
 * Image view that shrinks to 85% when touched and grows back on release, firing a click only when
 * the release lands inside its bounds. onTouchEvent starts the shrink on ACTION_DOWN. On release
 * or cancel it runs animateRelease at once, or, if the shrink is still running, sets
 * releasePending so that the shrink's end listener starts it. clickPending carries a valid release
 * through to animateRelease, which calls performClick as the grow-back begins.
 */
package br.com.ralratro.cartolafc.base.imagebutton;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.interpolator.AnimationInterpolator;

@Deprecated
public class CustomImageButton
        extends AppCompatImageView {

    /**
     * True only while the press animation runs; it decides whether a release must wait for that
     * animation to end.
     */
    public boolean pressed;

    public boolean clickPending;

    public boolean releasePending;

    /**
     * Bounds are cached from the first release that finds them at 0 or less; later size changes do
     * not update them.
     */
    public int maxY;

    public int maxX;

    //region CONSTRUCTOR

    public CustomImageButton(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public CustomImageButton(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, 0);

        // Clears the state-driven animator so that only the scale animations below change the view
        // on press.
        setStateListAnimator(null);
    }

    //endregion

    //region INTERNAL

    public final void animateRelease() {

        // animate returns the view's single animator, so this call starts a new animation and
        // replaces its listener. That is why a release waits for a running press animation to end.
        animate()
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(new AnimationInterpolator())
                .setDuration(35)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                        // The click fires as the view begins growing back, not when it finishes.
                        // The flag is cleared either way, so one release yields at most one click.
                        if (clickPending) {

                            performClick();
                        }

                        clickPending = false;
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

    //endregion

    //region OVERRIDE

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A disabled view runs no animation and fires no click, but it still consumes every event
        // because the method returns true.
        if (isEnabled()) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                animate()
                        .scaleX(0.85f)
                        .scaleY(0.85f)
                        .setInterpolator(new AnimationInterpolator())
                        .setDuration(35)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                                pressed = true;
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                                pressed = false;

                                if (releasePending) {

                                    animateRelease();
                                }

                                releasePending = false;
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });

            } else if (!(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_BUTTON_RELEASE)) {

                // A cancelled gesture restores the size without setting clickPending; moves and
                // other actions are ignored.
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                    if (!pressed) {

                        animateRelease();
                    } else {

                        releasePending = true;
                    }
                }
            } else {

                final float x = event.getX();
                final float y = event.getY();

                if (!(x < 0) && !(y < 0)) {

                    if (maxX <= 0) {

                        maxX = getWidth();
                    }

                    if (maxY <= 0) {

                        maxY = getHeight();
                    }

                    // Only a release inside the view's bounds counts as a click
                    if (!(maxX < x) && !(maxY < y)) {

                        // Example: with a width of 100, a release at x = 120 fails because 100 <
                        // 120, while x = 80 sets the flag.
                        clickPending = true;
                    }
                }

                // Whether the release was inside the bounds or not, the grow-back runs now or
                // after the press animation ends.
                if (!pressed) {

                    animateRelease();
                } else {

                    releasePending = true;
                }
            }
        }

        return true;
    }

    //endregion
}
