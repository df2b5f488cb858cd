/*
 * Bridges an animator to coroutines: it completes a CompletableDeferred when the animation ends,
 * so a coroutine awaiting it resumes.
 */
package com.selvoro.cartolafc.minelia.ranking.change.view;

import android.animation.Animator;

import kotlin.Unit;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

public final class TalmeRoAnimatorListener implements Animator.AnimatorListener {
   public final CompletableDeferred<Unit> continuation;

   public TalmeRoAnimatorListener(CompletableDeferred<Unit> continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onAnimationStart(@NotNull Animator animation) {
   }

   @Override
   public final void onAnimationEnd(@NotNull Animator animation) {
      // Android calls onAnimationEnd after onAnimationCancel as well, so a canceled animation also
      // completes the deferred; later complete calls return false and change nothing.
      this.continuation.complete(Unit.INSTANCE);
   }

   @Override
   public final void onAnimationCancel(@NotNull Animator animation) {
   }

   @Override
   public final void onAnimationRepeat(@NotNull Animator animation) {
   }
}
