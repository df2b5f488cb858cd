/*
 * Keeps the last-created leagues whose slug appears among the slugs of a second league list, in
 * their original order and with duplicates kept. It first gathers all league slugs into a list,
 * then scans the last-created leagues once, checking each slug with List.contains.
 */
package app.league.filter;

import com.selvoro.cartolafc.league.League;
import com.selvoro.cartolafc.league.lastcreated.repository.model.LastCreatedLeague;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SlugMatchFilter implements LastCreatedFilter {
   @NotNull
   public static final SlugMatchFilter INSTANCE = new SlugMatchFilter();

   @Override
   @NotNull
   public final ArrayList filterLastCreated(@NotNull List lastCreatedLeagues, @NotNull List leagues) {
      Iterable iterable = (Iterable)leagues;
      Collection slugs = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
      Iterator iterator = iterable.iterator();

      while(iterator.hasNext()) {
         League league = (League)iterator.next();
         slugs.add(league.getSlug());
      }

      List leagueSlugs = (List)slugs;
      iterable = (Iterable)lastCreatedLeagues;
      Collection matching = (Collection)(new ArrayList());
      iterator = iterable.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         LastCreatedLeague lastCreatedLeague = (LastCreatedLeague)element;
         // Unlike ClosedLeagueFilter, privacy is not checked. Example: leagues with slugs x and y
         // and last-created slugs y, z give just y; an empty league list gives an empty result.
         if (leagueSlugs.contains(lastCreatedLeague.getSlug())) {
            matching.add(element);
         }
      }

      return (ArrayList)matching;
   }
}
