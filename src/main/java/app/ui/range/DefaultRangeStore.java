/*
 * Holds one price filter in a static field, reached through the INSTANCE singleton. set replaces
 * it, get returns it, and clear restores the default range of 0 to 25 with the flag false.
 */
package app.ui.range;

import app.athlete.filter.AthleteFilter;

import org.jetbrains.annotations.NotNull;

public final class DefaultRangeStore implements RangeStore {

    @NotNull
    public static final DefaultRangeStore INSTANCE = new DefaultRangeStore();

    /**
     * The field is static, so every user of this class shares the same value.
     */
    @NotNull
    public static AthleteFilter.PriceFilter state = new AthleteFilter.PriceFilter(0.0F, 25.0F, false);

    @Override
    public final void set(@NotNull AthleteFilter.PriceFilter valueRange) {
        state = valueRange;
    }

    @Override
    public final void clear() {
        state = new AthleteFilter.PriceFilter(0.0F, 25.0F, false);
    }

    @Override
    @NotNull
    public final AthleteFilter.PriceFilter get() {
        return state;
    }
}
