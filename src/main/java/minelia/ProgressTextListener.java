/*
 * On each frame of an animation, writes the animator's current value as text into the progress
 * view's start round counter.
 */
package minelia;

import android.animation.ValueAnimator;

import com.selvoro.cartolafc.minelia.header.view.MineLiaProgress;

public final class ProgressTextListener implements ValueAnimator.AnimatorUpdateListener {
   public final MineLiaProgress progressView;

   public ProgressTextListener(MineLiaProgress progressView) {
      this.progressView = progressView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      // The text comes from toString on the animated value. An Integer animator shows 5, while a
      // Float animator at the same point shows 5.0.
      this.progressView.getBinding().startRoundCounter.setText(animation.getAnimatedValue().toString());
   }
}
