/*
 * Animates the layout weight of the progress view's indicator. Each animated float is written into
 * a held LayoutParams, which is then applied to the view again.
 */
package minelia;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.selvoro.cartolafc.minelia.header.view.MineLiaProgress;

public final class WeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {
   public final LinearLayout.LayoutParams layoutParams;
   public final MineLiaProgress progressView;

   public WeightAnimationListener(LinearLayout.LayoutParams layoutParams, MineLiaProgress progressView) {
      this.layoutParams = layoutParams;
      this.progressView = progressView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      float[] animationValues = MineLiaProgress.ANIMATION_VALUES;
      // The animator must produce Float values. An Integer animator would make this cast throw
      // ClassCastException.
      float weight = (Float) animation.getAnimatedValue();
      LinearLayout.LayoutParams params = this.layoutParams;
      params.weight = weight;
      // The same params object is changed and set again on every frame. Calling setLayoutParams is
      // what makes the view lay out with the new weight.
      this.progressView.getBinding().progressIndicator.setLayoutParams(params);
   }
}
