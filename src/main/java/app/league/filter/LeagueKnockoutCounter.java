/*
 * Counts knockout and non-knockout leagues by copying the matching leagues into a temporary list
 * and returning its size. Example: five leagues of which two report isKnockout true give 2 from
 * countKnockout and 3 from countNonKnockout.
 */
package app.league.filter;

import com.selvoro.cartolafc.league.League;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LeagueKnockoutCounter implements KnockoutCounter {
   @NotNull
   public static final LeagueKnockoutCounter INSTANCE = new LeagueKnockoutCounter();

   @Override
   public final int countKnockout(@NotNull List<League> leagues) {
      Iterable iterable = (Iterable)leagues;
      Collection knockoutLeagues = (Collection)(new ArrayList());
      Iterator iterator = iterable.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if (((League)element).isKnockout()) {
            knockoutLeagues.add(element);
         }
      }

      // An empty list yields 0; a null element throws NullPointerException when isKnockout is
      // called on it.
      return ((List)knockoutLeagues).size();
   }

   @Override
   public final int countNonKnockout(@NotNull List<League> leagues) {
      Iterable iterable = (Iterable)leagues;
      Collection otherLeagues = (Collection)(new ArrayList());
      Iterator iterator = iterable.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if (!((League)element).isKnockout()) {
            otherLeagues.add(element);
         }
      }

      return ((List)otherLeagues).size();
   }
}
