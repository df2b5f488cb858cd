/*
 * Contract that takes last-created leagues and leagues and returns an ArrayList;
 * ClosedLeagueFilter implements it.
 */
package app.league.filter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LeagueFilter {
   @NotNull
   ArrayList filterLeagues(@NotNull List lastCreatedLeagues, @NotNull List leagues);

}
