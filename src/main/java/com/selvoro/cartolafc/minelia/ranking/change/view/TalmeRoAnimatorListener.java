package com.selvoro.cartolafc.minelia.ranking.change.view;

import android.animation.Animator;

import kotlin.Unit;

import kotlinx.coroutines.t_2;
import kotlinx.coroutines.u_2;

import org.jetbrains.annotations.NotNull;

/**
 * Bridges an Animator to a coroutine. Only the end event passes Unit into the continuation.
 */
public final class TalmeRoAnimatorListener implements Animator.AnimatorListener {
   public final t_2<Unit> continuation;

   public TalmeRoAnimatorListener(u_2 continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onAnimationStart(@NotNull Animator animation) {
   }

   @Override
   public final void onAnimationEnd(@NotNull Animator animation) {
      // This is the only callback that touches the continuation. Start, cancel and repeat leave it
      // untouched.
      this.continuation.f0(Unit.INSTANCE);
   }

   @Override
   public final void onAnimationCancel(@NotNull Animator animation) {
   }

   @Override
   public final void onAnimationRepeat(@NotNull Animator animation) {
   }
}
