/*
 * Triggers the bench layout's stored longPressAction, passing the layout as the pressed view; when
 * no action is stored, run does nothing.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

public final class BenchLongPressRunnable implements Runnable {
    public final FieldBenchPositionLayout layout;

    public BenchLongPressRunnable(FieldBenchPositionLayout fieldBenchPositionLayout) {
        this.layout = fieldBenchPositionLayout;
    }

    @Override
    public final void run() {
        FieldBenchPositionLayout layout = this.layout;
        BenchLongClickListener benchLongClickListener = layout.longPressAction;
        if (benchLongClickListener != null) {
            benchLongClickListener.onLongClick(layout);
        }
    }
}
