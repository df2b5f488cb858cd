/*
 * Forwards a tap to onClearAll on the BenchPositionClickListener it was built with; no position is
 * passed on.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

import android.view.View;

import com.selvoro.cartolafc.lineupview.view.BenchPositionClickListener;

public final class BenchClearAllClickListener implements View.OnClickListener {
    /**
     * Held as the PositionActionCallback interface, so only that interface's methods are called
     * through it.
     */
    public final PositionActionCallback callback;

    public BenchClearAllClickListener(BenchPositionClickListener benchPositionClickListener, FieldBenchPositionViewModel fieldBenchPositionViewModel) {
        this.callback = benchPositionClickListener;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onClearAll();
    }
}
