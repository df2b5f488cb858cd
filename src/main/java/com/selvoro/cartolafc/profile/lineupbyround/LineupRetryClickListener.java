/*
 * Click listener that ignores the clicked view and calls loadArguments on the held
 * LineupByRoundFragment on every click.
 */
package com.selvoro.cartolafc.profile.lineupbyround;

import android.view.View;

public final class LineupRetryClickListener implements View.OnClickListener {
    public final LineupByRoundFragment fragment;

    public LineupRetryClickListener(LineupByRoundFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.loadArguments();
    }
}
