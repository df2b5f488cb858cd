/*
 * Handles taps on a field position while it is expanded. In the EXPANDED state it calls onCollapse
 * if the position shows the captain flag and onSelect otherwise. It then starts the tapped view's
 * background animation when that background is an AnimatedVectorDrawable. In any other state the
 * tap is ignored.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;


public final class FieldPositionClickListener implements View.OnClickListener {
    public final FieldPositionLayout layout;
    public final FieldPositionViewModel position;
    public final FieldPositionCallback callback;

    public FieldPositionClickListener(FieldPositionCallback fieldPositionListener, FieldPositionLayout fieldPositionLayout, FieldPositionViewModel fieldPositionViewModel) {
        this.layout = fieldPositionLayout;
        this.position = fieldPositionViewModel;
        this.callback = fieldPositionListener;
    }

    @Override
    public final void onClick(View view) {
        // The status is read at tap time, so a long press that sets EXPANDED enables this listener
        // without rebinding it.
        if (this.layout.status == FieldPositionStatusEnum.EXPANDED) {
            FieldPositionViewModel position = this.position;
            boolean showCaptainFlag = position.getShowCaptainFlag();
            FieldPositionCallback callback = this.callback;
            if (showCaptainFlag) {
                callback.onCollapse();
            } else {
                callback.onSelect(position);
            }
            Drawable background = view.getBackground();
            // A background of any other type, or none, becomes null so the start step is skipped
            // instead of failing the cast.
            if (!(background instanceof AnimatedVectorDrawable)) {
                background = null;
            }
            AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) background;
            if (animatedVectorDrawable != null) {
                animatedVectorDrawable.start();
            }
        }
    }
}
