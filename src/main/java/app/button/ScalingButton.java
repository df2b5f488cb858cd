/*
 * Gives a Material button a press effect: a touch down shrinks it to 95% over 35 ms, and a release
 * or cancel grows it back. A click fires only when growing back starts after a release inside the
 * button. The touch handler and the two animator listeners share public flags: scalingDown marks a
 * running shrink, and releasePending records a release that came during that shrink so the
 * shrink's end starts the grow-back. clickPending carries an in-bounds release to the start of the
 * grow-back. Subclasses pick the background drawable, which is reapplied on every draw.
 */
package app.button;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.interpolator.AnimationInterpolator;

import com.google.android.material.button.MaterialButton;

import androidx.appcompat.view.ContextThemeWrapper;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;

public abstract class ScalingButton extends MaterialButton {

   /**
    * Width and height used for the click bounds test, read from the view on a release only while
    * they are not yet positive, then kept.
    */
   public int cachedWidth;
   public int cachedHeight;
   /**
    * Set when the touch ends while the shrink is still running; the shrink's end reads and clears
    * it.
    */
   public boolean releasePending;
   /**
    * Set on a release inside the bounds and cleared when the grow-back starts, so each release
    * gives at most one click.
    */
   public boolean clickPending;
   /**
    * True from the start of the shrink to its end.
    */
   public boolean scalingDown;

   @JvmOverloads
   public ScalingButton(@NotNull Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * Only onAnimationStart acts, so the click is performed as the button begins growing back, not
    * when it reaches full size.
    */
   private final Animator.AnimatorListener getScaleUpListener() {
      return new Animator.AnimatorListener() {
         @Override
         public void onAnimationCancel(@NotNull Animator animation) {
         }

         @Override
         public void onAnimationEnd(@NotNull Animator animation) {
         }

         @Override
         public void onAnimationRepeat(@NotNull Animator animation) {
         }

         @Override
         public void onAnimationStart(@NotNull Animator animation) {
            // A release inside the bounds is turned into a click once the button grows back
            if (clickPending) {
               performClick();
            }

            clickPending = false;
         }
      };
   }

   /**
    * Tracks the shrink through scalingDown and, at its end, starts a deferred grow-back.
    */
   private final Animator.AnimatorListener getScaleDownListener() {
      return new Animator.AnimatorListener() {
         @Override
         public void onAnimationCancel(@NotNull Animator animation) {
         }

         @Override
         public void onAnimationEnd(@NotNull Animator animation) {
            scalingDown = false;
            // The touch ended while shrinking: grow back now
            if (releasePending) {
               animateScaleUp();
            }

            releasePending = false;
         }

         @Override
         public void onAnimationRepeat(@NotNull Animator animation) {
         }

         @Override
         public void onAnimationStart(@NotNull Animator animation) {
            scalingDown = true;
         }
      };
   }

   @JvmOverloads
   public ScalingButton(@NotNull Context context, AttributeSet attrs, int defStyleAttr) {
      // The theme wrapper applies the Base_MaterialButton style whatever theme the caller's
      // context carries.
      super(new ContextThemeWrapper(context, R.style.Base_MaterialButton), attrs, defStyleAttr);
   }

   /**
    * Drawable resource that onDraw sets as the background on every draw.
    */
   public abstract int getBackgroundResourceId();

   /**
    * The listener set here replaces the previous one on the view's shared animator, so only this
    * grow-back's listener reacts to its start.
    */
   public final void animateScaleUp() {
      this.animate()
            .scaleX(1.0F)
            .scaleY(1.0F)
            .setInterpolator(new AnimationInterpolator())
            .setDuration(35L)
            .setListener(this.getScaleUpListener());
   }

   @Override
   public final void onDraw(@NotNull Canvas canvas) {
      super.onDraw(canvas);
      // Clears the Material tint so the tint does not recolour the drawable set on the next line.
      this.setBackgroundTintList(null);
      this.setBackgroundResource(this.getBackgroundResourceId());
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // A disabled button neither animates nor clicks, but it still consumes the event.
      if (this.isEnabled()) {
         Integer action = null;
         if (event != null) {
            action = event.getAction();
         }

         float x;
         float y;
         // Action 0 is ACTION_DOWN.
         if (action != null && action == 0) {
            this.animate()
                  .scaleX(0.95F)
                  .scaleY(0.95F)
                  .setInterpolator(new AnimationInterpolator())
                  .setDuration(35L)
                  .setListener(this.getScaleDownListener());
         } else if ((action != null && action == 1) || (action != null && action == 12)) {
            // Action 1 is ACTION_UP and 12 is ACTION_BUTTON_RELEASE.
            x = event.getX();
            y = event.getY();
            // Negative coordinates lie beyond the left or top edge. The right and bottom edges are
            // checked against the cached size: with a width of 200, a release at x = 210 gives no
            // click.
            if (!(x < (float)0) && !(y < (float)0)) {
               if (this.cachedWidth <= 0) {
                  this.cachedWidth = this.getWidth();
               }

               if (this.cachedHeight <= 0) {
                  this.cachedHeight = this.getHeight();
               }

               if ((float)this.cachedWidth >= x && (float)this.cachedHeight >= y) {
                  this.clickPending = true;
               }
            }

            // While the shrink is still running, the grow-back waits for its end instead of
            // cutting it short.
            if (!this.scalingDown) {
               this.animateScaleUp();
            } else {
               this.releasePending = true;
            }
         } else if (action != null && action == 3) {
            // Action 3 is ACTION_CANCEL: the button grows back, and this branch never sets
            // clickPending.
            if (!this.scalingDown) {
               this.animateScaleUp();
            } else {
               this.releasePending = true;
            }
         }
      }

      // Returning true for every event keeps the rest of the gesture coming to this view.
      return true;
   }
}
