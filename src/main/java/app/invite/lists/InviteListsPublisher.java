/*
 * Contract for publishing invites: publishLists takes three non-null lists of different invite
 * kinds, while publishLeagues takes a league list that may be null, and both take a showNews flag
 * applied to every item.
 */
package app.invite.lists;

import league.invite.LeagueInvite;

import app.challenge.ChallengeInvite;

import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInvite;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface InviteListsPublisher {
    void publishLists(@NotNull List<LeagueInvite> veteransInvites, @NotNull List<ChallengeInvite> challengesInvites, @NotNull List<RoundRobinLeagueInvite> roundRobinLeaguesInvites, boolean showNews);

    void publishLeagues(List<LeagueInvite> leaguesInvites, boolean showNews);
}
