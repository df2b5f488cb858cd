/*
 * Animation that grows a view's height linearly from zero toward targetHeight, then leaves the
 * final size to the view's content.
 */
package ui.effects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public final class HeightExpandAnimation extends Animation {

  public final View view;
  public final int targetHeight;

  public HeightExpandAnimation(LinearLayout view, int targetHeight) {
    super();

    this.view = view;
    this.targetHeight = targetHeight;
  }

  /**
   * Height is targetHeight times the interpolated time, so 300 at 0.5 gives 150, with fractions
   * dropped by the int cast.
   */
  @Override
  public final void applyTransformation(float interpolatedTime, Transformation t) {
    // -2 is WRAP_CONTENT once the animation has finished
    this.view.getLayoutParams().height = interpolatedTime == 1.0F ? -2 : (int) (this.targetHeight * interpolatedTime);
    this.view.requestLayout();
  }
}
