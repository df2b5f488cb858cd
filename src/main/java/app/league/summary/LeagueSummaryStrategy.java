package app.league.summary;

import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaButtonState;
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail;

import java.util.List;

import league.invite.LeagueInvite;

import org.jetbrains.annotations.NotNull;

/**
 * Picks the classic league screen's action button for one kind of league; LeagueActionsPresenter
 * chooses the strategy from the league's flags.
 */
public interface LeagueSummaryStrategy {

    @NotNull
    LordeTiaButtonState summarize(
            @NotNull LeagueDetail league,
            boolean isOwner,
            int totalMembers,
            boolean teamStatus,
            int shareMember,
            int visibleInvites,
            int pendingInvites,
            @NotNull List<LeagueInvite> inviteStatuses
    );
}
