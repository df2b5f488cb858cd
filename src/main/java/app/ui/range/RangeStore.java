/*
 * Contract for a store of one price filter that can be set, cleared and read.
 */
package app.ui.range;

import app.athlete.filter.AthleteFilter;

import org.jetbrains.annotations.NotNull;

public interface RangeStore {
    void set(@NotNull AthleteFilter.PriceFilter valueRange);

    void clear();

    @NotNull
    AthleteFilter.PriceFilter get();
}
