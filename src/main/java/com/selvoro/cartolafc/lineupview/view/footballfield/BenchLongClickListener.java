/*
 * Expands a bench slot on long press. It first notifies any outer long-click listener set on the
 * layout, then marks the layout EXPANDED, highlights it, shrinks the main icon to 20% and fades
 * the badge icon in, both over 200 ms with deceleration.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import app.layout.bindings.CountItemBinding;

public final class BenchLongClickListener implements View.OnLongClickListener {
    public final FieldBenchPositionLayout layout;

    public BenchLongClickListener(FieldBenchPositionLayout fieldBenchPositionLayout) {
        this.layout = fieldBenchPositionLayout;
    }

    @Override
    public final boolean onLongClick(View view) {
        FieldBenchPositionLayout layout = this.layout;
        View.OnLongClickListener onLongClickListener = layout.longClickListener;
        if (onLongClickListener != null) {
            // The outer listener receives the layout itself, not the view passed to this method.
            onLongClickListener.onLongClick(layout);
        }
        layout.status = FieldBenchPositionStatusEnum.EXPANDED;
        layout.highlight();
        CountItemBinding binding = layout.binding;
        binding.icon.animate().scaleX(0.2f).scaleY(0.2f).setDuration(200L).setInterpolator(new DecelerateInterpolator()).start();
        ImageView imageView2 = binding.badgeIcon;
        // The badge is made VISIBLE before its alpha animation starts, so the fade can be seen.
        imageView2.setVisibility(0);
        imageView2.animate().alpha(1.0f).setDuration(200L).setInterpolator(new DecelerateInterpolator()).start();
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }
}
