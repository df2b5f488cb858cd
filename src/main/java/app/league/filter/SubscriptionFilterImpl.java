/*
 * Narrows last-created leagues to those named by invites in two passes: collect the league slug of
 * each invite from one side of an AllLeagueInvites, then keep the last-created leagues whose slug
 * is in that list. filterByReceivedInvites reads getReceived and filterBySentInvites reads
 * getSent; nothing else differs. Results are new ArrayLists in input order, and the shared
 * INSTANCE keeps no state.
 */
package app.league.filter;

import com.selvoro.cartolafc.league.lastcreated.repository.model.LastCreatedLeague;

import league.invite.AllLeagueInvites;
import league.invite.LeagueInvite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionFilterImpl implements SubscriptionFilter {
   @NotNull
   public static final SubscriptionFilterImpl INSTANCE = new SubscriptionFilterImpl();

   @Override
   @NotNull
   public final ArrayList filterByReceivedInvites(@NotNull List lastCreatedLeagues, @NotNull AllLeagueInvites invites) {
      Iterable<LeagueInvite> receivedInvites = (Iterable)invites.getReceived();
      // Presized to the invite count when getReceived returns a collection, else to 10; the size
      // is only an initial capacity.
      Collection slugs = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(receivedInvites, 10)));
      Iterator<LeagueInvite> inviteIterator = receivedInvites.iterator();

      while(inviteIterator.hasNext()) {
         LeagueInvite invite = inviteIterator.next();
         // Each invite must carry a league, since its slug is read directly.
         slugs.add(invite.getLeague().getSlug());
      }

      List inviteSlugs = (List)slugs;
      Iterable lastCreatedIterable = (Iterable)lastCreatedLeagues;
      Collection matching = (Collection)(new ArrayList());
      Iterator iterator = lastCreatedIterable.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         LastCreatedLeague lastCreatedLeague = (LastCreatedLeague)element;
         // Example: received invites to leagues p and q, and last-created slugs q, r, q, give q,
         // q; no invites give an empty result.
         if (inviteSlugs.contains(lastCreatedLeague.getSlug())) {
            matching.add(element);
         }
      }

      return (ArrayList)matching;
   }

   @Override
   @NotNull
   public final ArrayList filterBySentInvites(@NotNull List lastCreatedLeagues, @NotNull AllLeagueInvites invites) {
      Iterable<LeagueInvite> sentInvites = (Iterable)invites.getSent();
      Collection slugs = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(sentInvites, 10)));
      Iterator<LeagueInvite> inviteIterator = sentInvites.iterator();

      while(inviteIterator.hasNext()) {
         LeagueInvite invite = inviteIterator.next();
         // Sent invites are gathered the same way, so a league named by invites on both sides is
         // matched by either method.
         slugs.add(invite.getLeague().getSlug());
      }

      List inviteSlugs = (List)slugs;
      Iterable lastCreatedIterable = (Iterable)lastCreatedLeagues;
      Collection matching = (Collection)(new ArrayList());
      Iterator iterator = lastCreatedIterable.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         LastCreatedLeague lastCreatedLeague = (LastCreatedLeague)element;
         if (inviteSlugs.contains(lastCreatedLeague.getSlug())) {
            matching.add(element);
         }
      }

      return (ArrayList)matching;
   }
}
