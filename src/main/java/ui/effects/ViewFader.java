/*
 * Fades a view out over one second; a Handler posted with the same delay then runs the caller's
 * action and hides the view through FadeEndAction.
 */
package ui.effects;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ViewFader {

  public static void fadeOut(@NotNull View view, @NotNull Function0 action) {
    AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);

    fadeOut.setInterpolator(new AccelerateInterpolator());
    fadeOut.setDuration(1000L);

    // false lets the alpha animation keep its own accelerating interpolator instead of sharing one
    // from the set.
    AnimationSet animation = new AnimationSet(false);

    animation.addAnimation(fadeOut);
    view.startAnimation(animation);

    (new Handler()).postDelayed(new FadeEndAction(action, view, animation), 1000L);
  }
}
