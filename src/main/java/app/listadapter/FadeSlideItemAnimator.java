/*
 * A RecyclerView item animator that fades new rows in while sliding them up. Removed rows fade out
 * while their height collapses and they slide left. Each animation uses a linear interpolator and
 * a duration read from an integer resource. It reports completion through
 * dispatchAnimationFinished whether it ends normally or is cancelled.
 */
package app.listadapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.animation.NoAnimationItemAnimator;

public final class FadeSlideItemAnimator extends NoAnimationItemAnimator {

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        // Integer resource with the add animation duration
        int duration = holder.itemView.getResources().getInteger(R.integer.item_add_animation_duration);
        int endY = 0;
        // The added row starts one fifth of the parent's height below its final place and slides
        // to zero, e.g. 100 px down in a 500 px tall list.
        int startY = ((ViewGroup) holder.itemView.getParent()).getHeight() / 5;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animator) {
                dispatchAnimationFinished(holder);
            }

            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                dispatchAnimationFinished(holder);
            }
        });
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration((long)duration);
        animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(holder.itemView, "alpha", new float[]{0.0f, 1.0f}), ObjectAnimator.ofFloat(holder.itemView, "translationY", new float[]{(float)startY, endY})});
        animatorSet.start();
        // Returning false requests no later pending-animation pass, because the animator has
        // already been started here.
        return false;
    }

    public FadeSlideItemAnimator() {}

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        // Integer resource with the remove animation duration
        int duration = holder.itemView.getResources().getInteger(R.integer.item_remove_animation_duration);
        int endScale = 0;
        int startScale = 1;
        // The row slides left by its full width, so it ends just past the left edge.
        int endX = -holder.itemView.getWidth();

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animator) {
                // Cancelling runs the same cleanup as a normal end, so the holder is reported
                // finished and restored on both paths.
                this.onAnimationEnd(animator);
            }

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                FadeSlideItemAnimator.this.dispatchAnimationFinished(holder);
                // Alpha, scaleY and translationX are reset so that a recycled holder is not shown
                // faded, flattened or shifted.
                holder.itemView.setAlpha(1.0f);
                holder.itemView.setScaleY(1.0f);
                holder.itemView.setTranslationX(0.0f);
            }
        });
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(duration);
        animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(holder.itemView, "alpha", new float[]{(float)startScale, 0.0f}), ObjectAnimator.ofFloat(holder.itemView, "scaleY", new float[]{(float)startScale, (float)endScale}), ObjectAnimator.ofFloat(holder.itemView, "translationX", new float[]{0.0f, (float)endX})});
        animatorSet.start();
        return false;
    }
}
