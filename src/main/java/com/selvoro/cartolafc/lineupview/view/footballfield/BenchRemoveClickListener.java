/*
 * Forwards a tap to onRemoveBench with the bench position given at construction, so the callback
 * knows which slot to remove.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

import android.view.View;

import com.selvoro.cartolafc.lineupview.view.BenchPositionClickListener;

public final class BenchRemoveClickListener implements View.OnClickListener {
    public final PositionActionCallback callback;
    /**
     * Fixed at construction; reporting a different position needs a new listener.
     */
    public final FieldBenchPositionViewModel position;

    public BenchRemoveClickListener(BenchPositionClickListener benchPositionClickListener, FieldBenchPositionViewModel fieldBenchPositionViewModel) {
        this.callback = benchPositionClickListener;
        this.position = fieldBenchPositionViewModel;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onRemoveBench(this.position);
    }
}
