/*
 * Receives filter changes from the listeners in this package: a price range, one club, a named
 * option, or the all-toggle.
 */
package app.filter.ui;

import app.items2.ClubViewModel;

import org.jetbrains.annotations.NotNull;

public interface FilterSelectionListener {
    void onRangeChanged(float selectedMin, float selectedMax);

    void onFilterToggled(@NotNull ClubViewModel clubViewModel);

    void onOptionChanged(String optionName, boolean isChecked);

    void onAllToggled(boolean isChecked);
}
