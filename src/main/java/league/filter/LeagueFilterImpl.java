/*
 * Splits a league list into category lists without altering the input. Each method returns a fresh
 * ArrayList in input order, which is empty for empty input.
 */
package league.filter;

import com.selvoro.cartolafc.league.League;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LeagueFilterImpl implements LeagueFilter {

    /**
     * A single shared instance; the methods keep no state between calls.
     */
    @NotNull
    public static final LeagueFilterImpl INSTANCE = new LeagueFilterImpl();

    // Keeps editorial, sponsored and system leagues.
    @Override
    @NotNull
    public final ArrayList<League> filterEditorialLeagues(@NotNull List<? extends League> leagues) {
        ArrayList<League> result = new ArrayList<>();
        for (League league : leagues) {
            // A league is kept when any of the three flags is set, so sponsored and system leagues
            // land here and in neither other list; a sponsored knockout league appears only in
            // this result.
            if (!league.isEditorial() && !league.isSponsored() && !league.isSystemLeague()) {
                continue;
            }
            result.add(league);
        }
        return result;
    }

    // Keeps knockout leagues that are neither sponsored nor system leagues.
    @Override
    @NotNull
    public final ArrayList<League> filterKnockoutLeagues(@NotNull List<? extends League> leagues) {
        ArrayList<League> result = new ArrayList<>();
        for (League league : leagues) {
            if (league.isKnockout() && !league.isSponsored() && !league.isSystemLeague()) {
                result.add(league);
            }
        }
        return result;
    }

    // Keeps non-knockout leagues that are neither sponsored nor system leagues.
    @Override
    @NotNull
    public final ArrayList<League> filterClassicLeagues(@NotNull List<? extends League> leagues) {
        ArrayList<League> result = new ArrayList<>();
        for (League league : leagues) {
            // Together with the knockout filter, this splits the non-sponsored, non-system leagues
            // by isKnockout, so each such league lands in one of the two lists.
            if (!league.isKnockout() && !league.isSponsored() && !league.isSystemLeague()) {
                result.add(league);
            }
        }
        return result;
    }
}
