/*
 * Chooses between two button states, each keyed by the league's slug. Membership is the only input
 * it reads: the owner flag, the counts and the invites play no part.
 */
package app.league.summary;

import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaButtonState;
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail;

import java.util.List;

import league.invite.LeagueInvite;

import org.jetbrains.annotations.NotNull;

/**
 * A system league run by the editorial team: a member may leave, anyone else may join.
 */
public final class EditorialStrategy implements LeagueSummaryStrategy {

    @NotNull
    public static final EditorialStrategy instance = new EditorialStrategy();

    @NotNull
    @Override
    public LordeTiaButtonState summarize(@NotNull LeagueDetail league, boolean isOwner, int totalMembers, boolean teamStatus, int shareMember, int visibleInvites, int pendingInvites, @NotNull List<LeagueInvite> inviteStatuses) {
        // Members get the same EditorialSystemInside state that EditorialHighlightStrategy gives
        // its members, with the slug and the name.
        if (league.userIsInTheLeague()) {
            return new LordeTiaButtonState.EditorialSystemInside(league.getLeague().getSlug(), league.getLeague().getName());
        }
        // The state for non-members carries only the slug.
        return new LordeTiaButtonState.EditorialSystemOutside(league.getLeague().getSlug());
    }
}
