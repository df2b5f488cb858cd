/*
 * Maps membership in the Pro league to one of two fixed singleton states, so the result carries no
 * slug, name or id of the league.
 */
package app.league.summary;

import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaButtonState;
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail;

import java.util.List;

import league.invite.LeagueInvite;

import org.jetbrains.annotations.NotNull;

/**
 * The Pro league: a member's button is disabled (Pro membership follows the subscription); anyone
 * else is offered Pro.
 */
public final class ProStrategy implements LeagueSummaryStrategy {

    /**
     * Stateless, so this instance is shared by every caller.
     */
    @NotNull
    public static final ProStrategy instance = new ProStrategy();

    @NotNull
    @Override
    public LordeTiaButtonState summarize(@NotNull LeagueDetail league, boolean isOwner, int totalMembers, boolean teamStatus, int shareMember, int visibleInvites, int pendingInvites, @NotNull List<LeagueInvite> inviteStatuses) {
        // isOwner and every count are ignored, so even an owner who is in the league gets JoinOff.
        if (league.userIsInTheLeague()) {
            return LordeTiaButtonState.JoinOff.INSTANCE;
        }
        return LordeTiaButtonState.ElravexPro.INSTANCE;
    }
}
