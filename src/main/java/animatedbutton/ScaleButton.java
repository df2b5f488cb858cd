/*
 * Shrinks the image button to 95% while it is pressed and restores it on release or cancel. The
 * click is held back until the restoring animation starts. onTouchEvent starts both animations,
 * and the two listener factories share the scaling, pendingRelease and pendingClick flags with it.
 * A release that arrives while the shrink is still running is parked in pendingRelease and
 * replayed when the shrink ends.
 */
package animatedbutton;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageButton;

import app.interpolator.AnimationInterpolator;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;

/**
 * Image button that scales down while pressed and performs the click
 * once it is released inside its bounds
 */
public class ScaleButton extends AppCompatImageButton {

    /**
     * Read from the view on the first release at non-negative coordinates and kept from then on,
     * so later size changes are not picked up while these stay positive.
     */
    public int cachedWidth;
    public int cachedHeight;
    /**
     * Set when an up or cancel arrives during the shrink; the shrink's end callback replays it and
     * clears it.
     */
    public boolean pendingRelease;
    /**
     * Set only by an in-bounds release and cleared by the scale-up start callback after it calls
     * performClick.
     */
    public boolean pendingClick;
    public boolean scaling;

    @JvmOverloads
    public ScaleButton(@NotNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    private final Animator.AnimatorListener getScaleDownListener() {
        return new Animator.AnimatorListener() {
            @Override
            public final void onAnimationCancel(@NotNull Animator animation) {
            }

            @Override
            public final void onAnimationEnd(@NotNull Animator animation) {
                // Clearing scaling first lets later releases scale up directly; a parked release
                // is played now and then dropped.
                scaling = false;
                if (pendingRelease) scaleUp();
                pendingRelease = false;
            }

            @Override
            public final void onAnimationRepeat(@NotNull Animator animation) {
            }

            @Override
            public final void onAnimationStart(@NotNull Animator animation) {
                scaling = true;
            }
        };
    }

    private final Animator.AnimatorListener getScaleUpListener() {
        return new Animator.AnimatorListener() {
            @Override
            public final void onAnimationCancel(@NotNull Animator animation) {
            }

            @Override
            public final void onAnimationEnd(@NotNull Animator animation) {
            }

            @Override
            public final void onAnimationRepeat(@NotNull Animator animation) {
            }

            @Override
            public final void onAnimationStart(@NotNull Animator animation) {
                // The click fires as the button starts growing back, not when it finishes.
                if (pendingClick) performClick();
                pendingClick = false;
            }
        };
    }

    public final void scaleUp() {
        this
                .animate()
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(new AnimationInterpolator())
                .setDuration(35L)
                .setListener(getScaleUpListener());
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            // A null event gives a null action, which matches no branch below, so nothing animates
            // but the event still counts as handled.
            Integer action = event != null? event.getAction() : null;
            if (action == null || action != MotionEvent.ACTION_DOWN) {
                if ((action == null || action != MotionEvent.ACTION_UP) && (action == null || action != MotionEvent.ACTION_BUTTON_RELEASE)) {
                    if (action != null && action == MotionEvent.ACTION_CANCEL) {
                        // Cancel restores the size without queuing a click.
                        if (!scaling) this.scaleUp();
                        else{
                            pendingRelease = true;
                        }
                    }
                } else {
                    float x = event.getX();
                    float y = event.getY();
                    // a click is only queued when the release happens inside the view
                    if (!(x < 0 || y < 0)) {
                        if (cachedWidth <= 0){
                            cachedWidth = this.getWidth();
                        }
                        if (cachedHeight <= 0){
                            cachedHeight = this.getHeight();
                        }
                        // Edges count as inside: with a cached 200 by 80 view, a release at (200,
                        // 80) queues a click, while (201, 40) does not.
                        if (!(cachedWidth < x || cachedHeight < y)) {
                            pendingClick = true;
                        }
                    }
                    if (!scaling) this.scaleUp();
                    else {
                        pendingRelease = true;
                    }
                }
            } else {
                // Press shrinks over 35 ms, and its listener raises scaling for the length of the
                // run.
                this
                        .animate()
                        .scaleX(0.95f)
                        .scaleY(0.95f)
                        .setInterpolator(new AnimationInterpolator())
                        .setDuration(35L)
                        .setListener(getScaleDownListener());
            }
        }
        // Every event is consumed, even when disabled, so the button keeps receiving the rest of
        // each gesture.
        return true;
    }

    public ScaleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
