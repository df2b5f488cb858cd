/*
 * Filters last-created leagues against a league list in four passes: keep the closed leagues,
 * collect their slugs, keep the closed last-created leagues, then drop those whose slug was
 * collected. Each pass copies into a new ArrayList, so neither input is changed and input order is
 * kept. The shared INSTANCE holds no state.
 */
package app.league.filter;

import com.selvoro.cartolafc.league.League;
import com.selvoro.cartolafc.league.Privacy;
import com.selvoro.cartolafc.league.lastcreated.repository.model.LastCreatedLeague;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ClosedLeagueFilter implements LeagueFilter {
   @NotNull
   public static final ClosedLeagueFilter INSTANCE = new ClosedLeagueFilter();

   // Keeps the closed last-created leagues whose slug is not among the closed leagues given.
   @Override
   @NotNull
   public final ArrayList filterLeagues(@NotNull List lastCreatedLeagues, @NotNull List leagues) {
      Iterable leagueIterable = (Iterable)leagues;
      Collection closedLeagues = (Collection)(new ArrayList());
      Iterator iterator = leagueIterable.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if (((League)element).getPrivacy() == Privacy.CLOSED) {
            closedLeagues.add(element);
         }
      }

      List closedLeagueList = (List)closedLeagues;
      // The slug list is presized to the number of closed leagues; the size is only an initial
      // capacity.
      Collection slugs = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable)closedLeagueList, 10)));
      iterator = ((Iterable)closedLeagueList).iterator();

      while(iterator.hasNext()) {
         League league = (League)iterator.next();
         slugs.add(league.getSlug());
      }

      List closedSlugs = (List)slugs;
      Iterable lastCreatedIterable = (Iterable)lastCreatedLeagues;
      Collection closedLastCreated = (Collection)(new ArrayList());
      Iterator lastCreatedIterator = lastCreatedIterable.iterator();

      while(lastCreatedIterator.hasNext()) {
         Object element = lastCreatedIterator.next();
         LastCreatedLeague lastCreatedLeague = (LastCreatedLeague)element;
         // Privacy is compared by identity, so only last-created leagues whose privacy is exactly
         // CLOSED pass, and every other value is dropped.
         if (lastCreatedLeague.getPrivacy() == Privacy.CLOSED) {
            closedLastCreated.add(element);
         }
      }

      List closedLastCreatedList = (List)closedLastCreated;
      Iterable closedLastCreatedIterable = closedLastCreatedList;
      Collection result = (Collection)(new ArrayList());
      Iterator resultIterator = closedLastCreatedIterable.iterator();

      while(resultIterator.hasNext()) {
         Object element = resultIterator.next();
         LastCreatedLeague lastCreatedLeague = (LastCreatedLeague)element;
         // List.contains scans the slug list, so cost grows with both list sizes. Example: closed
         // leagues with slugs a and b, and closed last-created leagues a, c, c, give c, c;
         // duplicates are kept.
         if (!closedSlugs.contains(lastCreatedLeague.getSlug())) {
            result.add(element);
         }
      }

      return (ArrayList)result;
   }
}
