/*
 * Runnable whose action depends on kind, so the viewGroup passed in must be of the type that kind
 * expects, or run throws ClassCastException.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class VisibilityOrHideRunnable implements Runnable {
    public final int kind;
    /**
     * Typed as ViewGroup so that both a FieldPositionLayout and a PlayerControlView fit in one
     * field.
     */
    public final ViewGroup viewGroup;

    public VisibilityOrHideRunnable(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.viewGroup = viewGroup;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ViewGroup viewGroup = this.viewGroup;
        // Kind 0 shows the field position's first icon; any other kind hides a player control view.
        switch (kind) {
            case 0:
                ((FieldPositionLayout) viewGroup).binding.firstIcon.setVisibility(0);
                return;
            default:
                ((PlayerControlView) viewGroup).hide();
                return;
        }
    }
}
