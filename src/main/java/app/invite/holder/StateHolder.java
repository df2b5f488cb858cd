/*
 * Contract for keeping one club filter that callers can set, read and reset.
 */
package app.invite.holder;

import app.athlete.filter.AthleteFilter;

import org.jetbrains.annotations.NotNull;

public interface StateHolder {
    void set(@NotNull AthleteFilter.ClubFilter state);
    void clear();
    @NotNull AthleteFilter.ClubFilter get();
}
