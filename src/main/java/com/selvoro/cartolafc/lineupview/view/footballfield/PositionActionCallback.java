/*
 * Callback for bench slot actions: onClearAll takes no argument, while select, swap, place and
 * remove each receive the bench position's view model, declared non-null.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

import org.jetbrains.annotations.NotNull;

public interface PositionActionCallback {
    void onClearAll();

    void onSelectBench(@NotNull FieldBenchPositionViewModel fieldBenchPositionViewModel);

    void onSwapBench(@NotNull FieldBenchPositionViewModel fieldBenchPositionViewModel);

    void onPlaceBench(@NotNull FieldBenchPositionViewModel fieldBenchPositionViewModel);

    void onRemoveBench(@NotNull FieldBenchPositionViewModel fieldBenchPositionViewModel);
}
