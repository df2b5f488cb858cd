/*
 * Declares three filters that pick leagues from a list by category, each returning an ArrayList of
 * the matches.
 */
package league.filter;

import com.selvoro.cartolafc.league.League;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LeagueFilter {
    @NotNull
    ArrayList<League> filterEditorialLeagues(@NotNull List<? extends League> list);

    @NotNull
    ArrayList<League> filterKnockoutLeagues(@NotNull List<? extends League> list);

    @NotNull
    ArrayList<League> filterClassicLeagues(@NotNull List<? extends League> list);
}
