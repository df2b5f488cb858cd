/*
 * Expands a field position on long press. After notifying the layout's own long-click listener
 * with the pressed view, it marks the layout EXPANDED, enlarges it, shrinks the second icon to 20%
 * and fades in the left image over 200 ms. If the position can be captain and the layout is not
 * showing its background, it also fades in the first icon.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import app.layout.bindings.ScoreItemBinding;

public final class FieldPositionLongClickListener implements View.OnLongClickListener {
    public final FieldPositionLayout layout;
    public final FieldPositionViewModel position;

    public FieldPositionLongClickListener(FieldPositionLayout fieldPositionLayout, FieldPositionViewModel fieldPositionViewModel) {
        this.layout = fieldPositionLayout;
        this.position = fieldPositionViewModel;
    }

    @Override
    public final boolean onLongClick(View view) {
        FieldPositionLayout layout = this.layout;
        View.OnLongClickListener onLongClickListener = layout.longClickListener;
        if (onLongClickListener != null) {
            onLongClickListener.onLongClick(view);
        }
        // Captain eligibility decides below whether the first icon is revealed.
        boolean playerHasOptions = this.position.getCanBeCaptain();
        layout.status = FieldPositionStatusEnum.EXPANDED;
        layout.animateEnlarge();
        ScoreItemBinding binding = layout.binding;
        binding.secondIcon.animate().scaleX(0.2f).scaleY(0.2f).setDuration(200L).setInterpolator(new DecelerateInterpolator()).start();
        ImageView imageView2 = binding.leftImage;
        imageView2.setVisibility(0);
        imageView2.animate().alpha(1.0f).setDuration(200L).setInterpolator(new DecelerateInterpolator()).start();
        // Both conditions must hold; for example, a captain-eligible position with its background
        // showing gets no first icon.
        if (playerHasOptions && !layout.isShowingBackground) {
            // VisibilityOrHideRunnable with kind 0 makes firstIcon VISIBLE as the fade starts, so
            // the alpha change is visible.
            binding.firstIcon.animate().alpha(1.0f).setDuration(200L).withStartAction(new VisibilityOrHideRunnable(layout, 0))
                    .setInterpolator(new DecelerateInterpolator()).start();
        }
        // Returning true consumes the long press, so no click is delivered for it.
        return true;
    }
}
