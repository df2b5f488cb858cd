/*
 * Turns membership in a sponsored league into one of two button states, and neither state carries
 * the league's slug.
 */
package app.league.summary;

import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaButtonState;
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail;

import java.util.List;

import league.invite.LeagueInvite;

import org.jetbrains.annotations.NotNull;

/**
 * A sponsored league: a member may leave the sponsor, anyone else may join it.
 */
public final class SponsoredStrategy implements LeagueSummaryStrategy {

    @NotNull
    public static final SponsoredStrategy instance = new SponsoredStrategy();

    @NotNull
    @Override
    public LordeTiaButtonState summarize(@NotNull LeagueDetail league, boolean isOwner, int totalMembers, boolean teamStatus, int shareMember, int visibleInvites, int pendingInvites, @NotNull List<LeagueInvite> inviteStatuses) {
        // The members' state is keyed by the league's id.
        if (league.userIsInTheLeague()) {
            return new LordeTiaButtonState.SponsoredInside(league.getLeague().getId());
        }
        // Non-members get the league's editorial, passed on as given even when it is absent,
        // rather than the league's own fields.
        return new LordeTiaButtonState.SponsoredOutside(league.getEditorial());
    }
}
