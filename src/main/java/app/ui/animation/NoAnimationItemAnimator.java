package app.ui.animation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

// Finishes change and move animations at once instead of animating them.
public abstract class NoAnimationItemAnimator extends SimpleItemAnimator {

  @Override
  public final void endAnimation(RecyclerView.ViewHolder holder) {
  }

  @Override
  public final void endAnimations() {
  }

  /**
   * Returns false unconditionally; endAnimation, endAnimations and runPendingAnimations are empty.
   */
  @Override
  public final boolean isRunning() {
    return false;
  }

  @Override
  public final void runPendingAnimations() {
  }

  @Override
  public final boolean animateChange(RecyclerView.ViewHolder holder, RecyclerView.ViewHolder newHolder, int left, int top, int right, int bottom) {
    // Returning false tells RecyclerView no pending animation needs running; both the old and the
    // new holder are reported finished.
    dispatchAnimationFinished(holder);
    if (newHolder != holder) {
      dispatchAnimationFinished(newHolder);
    }
    return false;
  }

  @Override
  public final boolean animateMove(RecyclerView.ViewHolder holder, int left, int top, int right, int bottom) {
    dispatchAnimationFinished(holder);
    return false;
  }
}
