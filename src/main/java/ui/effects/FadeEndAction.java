/*
 * Runnable run at the end of a fade: it invokes the callback first, then hides the view with GONE
 * and cancels the animation set.
 */
package ui.effects;

import android.view.View;
import android.view.animation.AnimationSet;

import kotlin.jvm.functions.Function0;

public final class FadeEndAction implements Runnable {
  public final Function0 action;
  public final View view;
  public final AnimationSet animation;

  public FadeEndAction(Function0 action, View view, AnimationSet animation) {
    this.action = action;
    this.view = view;
    this.animation = animation;
  }

  @Override
  public final void run() {
    this.action.invoke();

    this.view.setVisibility(View.GONE);
    this.animation.cancel();
  }
}
