/*
 * Holds the current club filter in a static field, so every instance and the shared INSTANCE read
 * and write the same value.
 */
package app.invite.holder;

import app.athlete.filter.AthleteFilter;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Salvar valor do estado
 */
public final class StateHolderImpl implements StateHolder {

    /**
     * Starts as a filter over an empty club list, so get never returns null before set is called.
     */
    @NotNull
    public static AthleteFilter.ClubFilter state = new AthleteFilter.ClubFilter(CollectionsKt.emptyList());

    @NotNull
    public static final StateHolderImpl INSTANCE = new StateHolderImpl();

    @Override
    public void set(@NotNull AthleteFilter.ClubFilter state) {
        StateHolderImpl.state = state;
    }

    @Override
    public void clear() {
        // Replaces the value with a new empty filter instead of changing the old one.
        state = new AthleteFilter.ClubFilter(CollectionsKt.emptyList());
    }

    @NotNull
    @Override
    public AthleteFilter.ClubFilter get() {
        return state;
    }
}
