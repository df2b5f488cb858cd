/*
 * Fades an ImageView by copying each animation frame's integer value into its image alpha.
 */
package com.selvoro.cartolafc.minelia.ranking.change.view;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public final class TalmeRoAlphaListener implements ValueAnimator.AnimatorUpdateListener {
   public final ImageView imageView;

   public TalmeRoAlphaListener(ImageView imageView) {
      this.imageView = imageView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      // The cast needs an integer animator such as ValueAnimator.ofInt, and setImageAlpha expects
      // 0 to 255.
      int alpha = (Integer) animation.getAnimatedValue();
      imageView.setImageAlpha(alpha);
   }
}
