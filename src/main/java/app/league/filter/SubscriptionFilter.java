/*
 * Contract for narrowing last-created leagues by the invites in an AllLeagueInvites, with one
 * method for received invites and one for sent ones.
 */
package app.league.filter;

import league.invite.AllLeagueInvites;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SubscriptionFilter {
   @NotNull
   ArrayList filterByReceivedInvites(@NotNull List lastCreatedLeagues, @NotNull AllLeagueInvites invites);

   @NotNull
   ArrayList filterBySentInvites(@NotNull List lastCreatedLeagues, @NotNull AllLeagueInvites invites);

}
