/*
 * Forwards a tap to onPlaceBench with the bench position given at construction, so the callback
 * receives the view model of the tapped slot.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

import android.view.View;

import com.selvoro.cartolafc.lineupview.view.BenchPositionClickListener;

public final class BenchPlaceSecondaryClickListener implements View.OnClickListener {
    public final PositionActionCallback callback;
    /**
     * Fixed at construction; reporting a different position needs a new listener.
     */
    public final FieldBenchPositionViewModel position;

    public BenchPlaceSecondaryClickListener(BenchPositionClickListener benchPositionClickListener, FieldBenchPositionViewModel fieldBenchPositionViewModel) {
        this.callback = benchPositionClickListener;
        this.position = fieldBenchPositionViewModel;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onPlaceBench(this.position);
    }
}
