/*
 * Drops each league whose slug matches the slug of any excluded league and keeps the rest in their
 * original order. A single shared instance is exposed for callers.
 */
package league.filter2;

import com.selvoro.cartolafc.league.League;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SlugLeagueFilter implements LeagueFilter {
    @NotNull
    public static final SlugLeagueFilter instance = new SlugLeagueFilter();

    @Override
    @NotNull
    public final ArrayList excludeLeagues(@NotNull List leagues, @NotNull List listOfExcludeLeagues) {
        Iterable<League> iterable = (Iterable) listOfExcludeLeagues;
        // The slugs are collected first. The capacity is the list's size when it is a Collection,
        // and 10 otherwise.
        ArrayList excludedLeagueSlugs = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (League league : iterable) {
            excludedLeagueSlugs.add(league.getSlug());
        }
        Iterable<Object> iterable2 = (Iterable) leagues;
        ArrayList destination = new ArrayList();
        for (Object obj : iterable2) {
            // contains scans linearly, so cost grows with both list sizes. If the exclusions hold
            // slug "a", every league with slug "a" is removed, duplicates included.
            if (!excludedLeagueSlugs.contains(((League) obj).getSlug())) {
                destination.add(obj);
            }
        }
        return destination;
    }
}
