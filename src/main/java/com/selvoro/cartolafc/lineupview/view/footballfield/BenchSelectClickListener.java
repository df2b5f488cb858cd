/*
 * Forwards a tap to onSelectBench with the bench position given at construction, so the callback
 * knows which slot was selected.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

import android.view.View;

import com.selvoro.cartolafc.lineupview.view.BenchPositionClickListener;

public final class BenchSelectClickListener implements View.OnClickListener {
    public final PositionActionCallback callback;
    /**
     * Fixed at construction; reporting a different position needs a new listener.
     */
    public final FieldBenchPositionViewModel position;

    public BenchSelectClickListener(BenchPositionClickListener benchPositionClickListener, FieldBenchPositionViewModel fieldBenchPositionViewModel) {
        this.callback = benchPositionClickListener;
        this.position = fieldBenchPositionViewModel;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onSelectBench(this.position);
    }
}
