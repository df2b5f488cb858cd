/*
 * Counts how many leagues in a list are knockout leagues and how many are not.
 */
package app.league.filter;

import com.selvoro.cartolafc.league.League;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface KnockoutCounter {
   int countKnockout(@NotNull List<League> leagues);

   int countNonKnockout(@NotNull List<League> leagues);
}
