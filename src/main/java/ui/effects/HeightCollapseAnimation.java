/*
 * Animation that shrinks a view's height linearly from the given start toward zero, and on the
 * final frame hides the view with GONE instead of setting the height to zero.
 */
package ui.effects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;

public final class HeightCollapseAnimation extends Animation {

  public final View view;
  public final int height;

  public HeightCollapseAnimation(LinearLayout view, int initialHeight) {
    super();

    this.view = view;
    this.height = initialHeight;
  }

  @Override
  public final void applyTransformation(float interpolatedTime, @NotNull Transformation t) {
    if (interpolatedTime == 1.0F) {
      this.view.setVisibility(View.GONE);
    } else {
      // With height 200 at time 0.25 the view gets 200 - 50 = 150; the cast truncates, so 0.333
      // gives 200 - 66 = 134.
      this.view.getLayoutParams().height = this.height - (int) (this.height * interpolatedTime);
      this.view.requestLayout();
    }
  }
}
