package app.league.summary;

import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaButtonState;
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail;

import java.util.List;

import league.invite.LeagueInvite;

import org.jetbrains.annotations.NotNull;

/**
 * A league a user created: the owner invites, a member may leave, a pending request waits; anyone
 * else joins an open league, asks to join a moderated one and cannot join a closed one.
 */
public final class DefaultStrategy implements LeagueSummaryStrategy {

    @NotNull
    public static final DefaultStrategy instance = new DefaultStrategy();

    @NotNull
    @Override
    public LordeTiaButtonState summarize(@NotNull LeagueDetail league, boolean isOwner, int totalMembers, boolean teamStatus, int shareMember, int visibleInvites, int pendingInvites, @NotNull List<LeagueInvite> inviteStatuses) {
        String slug = league.getLeague().getSlug();
        if (isOwner) {
            return new LordeTiaButtonState.UserOwner(slug);
        }
        if (league.userIsInTheLeague()) {
            return new LordeTiaButtonState.UserParticipating(slug, league.getLeague().getName());
        }
        if (Boolean.TRUE.equals(league.isPendingInvite())) {
            return LordeTiaButtonState.Pending.INSTANCE;
        }
        switch (league.getLeague().getPrivacy()) {
            case OPENED:
                return new LordeTiaButtonState.UserLeagueParticipate(slug);
            case MODERATED:
                return new LordeTiaButtonState.UserLeagueRequestParticipate(slug);
            default:
                return LordeTiaButtonState.RequestToJoinOff.INSTANCE;
        }
    }
}
