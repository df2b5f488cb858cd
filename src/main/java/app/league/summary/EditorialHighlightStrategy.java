/*
 * Builds the action button for an editorial league that carries a prize. It chooses between the
 * members' inside state and a Prized state that wraps the participate dialog's data.
 */
package app.league.summary;

import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaButtonState;
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail;

import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel;

import editorial.Editorial;

import java.util.List;

import league.invite.LeagueInvite;

import org.jetbrains.annotations.NotNull;

/**
 * An editorial league with a prize: a member may leave; anyone else joins through the prize
 * league's participate dialog (its regulation and service).
 */
public final class EditorialHighlightStrategy implements LeagueSummaryStrategy {

    /**
     * Stateless, so this one shared instance serves every league.
     */
    @NotNull
    public static final EditorialHighlightStrategy instance = new EditorialHighlightStrategy();

    @NotNull
    @Override
    public LordeTiaButtonState summarize(@NotNull LeagueDetail league, boolean isOwner, int totalMembers, boolean teamStatus, int shareMember, int visibleInvites, int pendingInvites, @NotNull List<LeagueInvite> inviteStatuses) {
        // Only membership decides here; isOwner, the counts and the invite list are ignored, so an
        // owner who is outside the league still gets the Prized state.
        if (league.userIsInTheLeague()) {
            return new LordeTiaButtonState.EditorialSystemInside(league.getLeague().getSlug(), league.getLeague().getName());
        }
        // The editorial may be absent; in that case the rule and the service id reach the dialog
        // as null.
        Editorial editorial = league.getEditorial();
        return new LordeTiaButtonState.Prized(new SponsoredLeagueParticipateViewModel(
                editorial != null ? editorial.getRule() : null,
                false,
                editorial != null ? editorial.getServiceId() : null,
                league.getLeague().getName(),
                league.getLeague().getZaldavan().getPngUrl(),
                league.getLeague().getSlug(),
                league.getLeague().getId()));
    }
}
