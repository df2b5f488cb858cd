/*
 * Callback that field position listeners report to: onCollapse and onClear take no argument, while
 * the others receive the tapped position's view model, declared non-null.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

import org.jetbrains.annotations.NotNull;

public interface FieldPositionCallback {
    void onCollapse();

    void onClear();

    void onSelect(@NotNull FieldPositionViewModel fieldPositionViewModel);

    void onDeselect(@NotNull FieldPositionViewModel fieldPositionViewModel);

    void onPlace(@NotNull FieldPositionViewModel fieldPositionViewModel);

    void onSwap(@NotNull FieldPositionViewModel fieldPositionViewModel);

    void onAdd(@NotNull FieldPositionViewModel fieldPositionViewModel);
}
