/*
 * Forwards a tap to onSwapBench with the bench position given at construction, so the callback
 * knows which slot to swap.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

import android.view.View;

import com.selvoro.cartolafc.lineupview.view.BenchPositionClickListener;

public final class BenchSwapClickListener implements View.OnClickListener {
    public final PositionActionCallback callback;
    /**
     * Fixed at construction; reporting a different position needs a new listener.
     */
    public final FieldBenchPositionViewModel position;

    public BenchSwapClickListener(BenchPositionClickListener benchPositionClickListener, FieldBenchPositionViewModel fieldBenchPositionViewModel) {
        this.callback = benchPositionClickListener;
        this.position = fieldBenchPositionViewModel;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onSwapBench(this.position);
    }
}
