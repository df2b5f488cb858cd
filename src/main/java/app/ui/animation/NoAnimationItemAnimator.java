package app.ui.animation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

// Finishes change and move animations at once instead of animating them.
public abstract class NoAnimationItemAnimator extends SimpleItemAnimator {

  @Override
  public final void d(RecyclerView.ViewHolder holder) {
  }

  @Override
  public final void e() {
  }

  /**
   * Returns false unconditionally; d, e and g are empty.
   */
  @Override
  public final boolean f() {
    return false;
  }

  @Override
  public final void g() {
  }

  @Override
  public final boolean animateChange(RecyclerView.ViewHolder holder, RecyclerView.ViewHolder newHolder, int left, int top, int right, int bottom) {
    // Returning false tells RecyclerView no pending animation needs running; only the new holder
    // is passed to c.
    c(newHolder);
    return false;
  }

  @Override
  public final boolean animateMove(RecyclerView.ViewHolder holder, int left, int top, int right, int bottom) {
    c(holder);
    return false;
  }
}
