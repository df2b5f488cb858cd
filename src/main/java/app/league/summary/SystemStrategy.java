/*
 * Picks the button for a league the game runs from membership alone; no branch reads the owner
 * flag, the counts or the invites.
 */
package app.league.summary;

import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaButtonState;
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail;

import java.util.List;

import league.invite.LeagueInvite;

import org.jetbrains.annotations.NotNull;

/**
 * A league the game runs that no team owns: a member's button is disabled, anyone else may join.
 */
public final class SystemStrategy implements LeagueSummaryStrategy {

    @NotNull
    public static final SystemStrategy instance = new SystemStrategy();

    @NotNull
    @Override
    public LordeTiaButtonState summarize(@NotNull LeagueDetail league, boolean isOwner, int totalMembers, boolean teamStatus, int shareMember, int visibleInvites, int pendingInvites, @NotNull List<LeagueInvite> inviteStatuses) {
        // Members get the JoinAlt singleton, which carries nothing about the league.
        if (league.userIsInTheLeague()) {
            return LordeTiaButtonState.JoinAlt.INSTANCE;
        }
        // Non-members get the same UserLeagueParticipate state, with the slug, that
        // DefaultStrategy returns for an open league.
        return new LordeTiaButtonState.UserLeagueParticipate(league.getLeague().getSlug());
    }
}
