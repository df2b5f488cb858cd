/*
 * Loads a pre-raffle league, enriches it and republishes it, and handles leaving, invitation
 * answers and restoring a saved league. Requests go out through the HTTP league repository and
 * return nothing. Answers come back as events on the bus's repository side, are reshaped on the
 * main thread and are reposted on the service side, so register must be called before any request
 * whose answer is wanted. On load, invited teams are appended first, then empty placeholder slots,
 * and then dates, ownership and invitation validity are set. A league saved to disk as JSON is
 * read back to build the redirect events for settings or invitations.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.LeagueKnockoutVO;
import br.com.ralratro.cartolafc.model.entities.LeaguePreRaffleVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.SentInvitationsVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.AcceptInvitationEvent;
import br.com.ralratro.cartolafc.model.event.AcceptInvitationSuccessfulEvent;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.event.DeclineInvitationEvent;
import br.com.ralratro.cartolafc.model.event.DeclineInvitationSuccessfulEvent;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromParent;
import br.com.ralratro.cartolafc.model.event.LeaveLeagueSuccessfulEvent;
import br.com.ralratro.cartolafc.model.event.RedirectLeagueIsInvalidEvent;
import br.com.ralratro.cartolafc.model.event.RedirectLeagueIsValidEvent;
import br.com.ralratro.cartolafc.model.event.SavedLeagueIsInvalidEvent;
import br.com.ralratro.cartolafc.model.event.SavedLeagueIsValidEvent;
import br.com.ralratro.cartolafc.model.event.ShouldBeShowLeagueContentEvent;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class PreRaffleLeagueServiceImpl implements PreRaffleLeagueService {

    /**
     * The bus has two sides: the subscribers here listen on the repository side, and every result
     * is posted on the service side.
     */
    @Bean
    BusImpl bus;
    @Bean(LeagueRepositoryDiskImpl.class)
    LeagueRepositoryDisk leagueRepositoryDisk;
    @Bean(TeamRepositoryDiskImpl.class)
    TeamRepositoryDisk teamRepositoryDisk;
    @Bean(LeagueRepositoryHttpImpl.class)
    LeagueRepositoryHttp leagueRepositoryHttp;
    /**
     * Shares this service's register and unregister lifecycle, and fills in the league type info
     * during load.
     */
    @Bean(LeagueServiceImpl.class)
    LeagueService leagueService;
    /**
     * Bound to the parent-side handler, so HTTP failures that arrive here are reported as parent
     * events.
     */
    @Bean(RequestErrorHandlerServiceFromParentImpl.class)
    RequestErrorHandlerService requestErrorService;

    @Override
    public void register() {
        // Without this registration none of the @Subscribe methods below receive repository
        // answers, including the loaded league itself.
        bus.getRepository().register(this);
        // The league service follows the same lifecycle, so callers only need to register this
        // service.
        leagueService.register();
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
        leagueService.unregister();
    }

    @Override
    @Background
    public void recoverLeague(final String slug) {
        // Runs off the main thread and returns nothing; results reach this class only through its
        // bus subscribers, such as onLoadLeague for a LeaguePreRaffleVO.
        leagueRepositoryHttp.getLeaguePreRaffle(slug);
    }

    @Override
    @Background
    public void leaveLeague(String slug) {
        // Success comes back as LeaveLeagueSuccessfulEvent, which is relayed below.
        leagueRepositoryHttp.leaveLeague(slug, BaseErrorEvent.NONE);
    }

    @Override
    @Background
    public void shouldBeShowViewInvitation(LeaguePreRaffleVO league, int type) {
        // Stays false when the league has no LeagueVO, so the leave button is hidden in that case.
        boolean isButtonLeaveLeagueVisible = false;
        LeagueVO leagueVO = league.getLeagueVO();
        if (leagueVO != null) {
            // Zero or negative counts are raised to 1, so members 0 becomes 1 and the posted
            // league never carries a count below 1; positive values pass unchanged.
            leagueVO.setMembers(leagueVO.getMembers() > 0 ? leagueVO.getMembers() : 1);
            leagueVO.setTotalTeams(leagueVO.getTotalTeams() > 0 ? leagueVO.getTotalTeams() : 1);
            // Leave is offered only when a knockout team is present and it is not the owner's
            // team: owner 10 with team 12 gives true, and owner 10 with team 10 gives false.
            isButtonLeaveLeagueVisible = league.getKnockoutTeamVO() != null && leagueVO.getTeamIdOwner().intValue() != league.getKnockoutTeamVO().getTeamId();
        }
        // The second flag is true only for type 4312.
        bus.getService().post(new ShouldBeShowLeagueContentEvent(league, type == 4312, isButtonLeaveLeagueVisible));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadLeague(LeaguePreRaffleVO league) {
        // Invited teams must be appended before placeholders, because the placeholder count is
        // based on the list size and would otherwise leave no room for them.
        addInvitedTeam(league.getSentInvitationsVO(), league.getTeamVOList());
        addPlaceholderTeam(league.getTeamVOList(), league.getLeagueVO());
        setFullDateLeague(league.getLeagueVO());
        // The pre-raffle league is passed where a LeagueKnockoutVO is expected, so it must be
        // assignable to that type.
        setCurrentMemberId(league);
        setValidityInvitation(league.getLeagueVO());
        leagueService.setTypeLeagueInfo(league);
        // The same instance, now changed, is reposted on the service side.
        bus.getService().post(league);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleHttpFailureEvent(HandleHttpFailureEventFromParent event) {
        // All failure handling is delegated; this class keeps no error state.
        requestErrorService.handleRequestFailure(event);
    }

    @Override
    @Background
    public void saveLeagueInDisk(LeaguePreRaffleVO league) {
        try {
            // A serialization failure is only reported to Crashlytics; nothing is written and the
            // caller is not told.
            leagueRepositoryDisk.saveLeague(new ObjectMapper().writeValueAsString(league));
        } catch (JsonProcessingException e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    @Background
    public void shouldRedirectToSettings() {
        LeagueKnockoutVO league = null;
        // A saved league that is not valid is never parsed and leads straight to the invalid
        // event.
        if (leagueRepositoryDisk.leagueIsValid()) {
            try {
                // Read back as LeagueKnockoutVO; a parse failure leaves league null, which also
                // yields the invalid event.
                league = new ObjectMapper().readValue(leagueRepositoryDisk.recoverLeague(), LeagueKnockoutVO.class);
            } catch (IOException e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }
        if (league == null) {
            bus.getService().post(new SavedLeagueIsInvalidEvent());
        } else {
            // The valid event carries the league settings rebuilt for editing, its teams, and the
            // teams of its sent invitations.
            bus.getService().post(new SavedLeagueIsValidEvent(setupCreateLeagueVO(league.getLeagueVO()), league.getTeamVOList(), getSentInvitationsTeams(league)));
        }
    }

    @Override
    @Background
    public void shouldRedirectToInvite() {
        LeagueKnockoutVO league = null;
        if (leagueRepositoryDisk.leagueIsValid()) {
            try {
                // This is the same read as for settings, but a parse failure is logged only to
                // Crashlytics.
                league = new ObjectMapper().readValue(leagueRepositoryDisk.recoverLeague(), LeagueKnockoutVO.class);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
        }
        if (league == null) {
            bus.getService().post(new RedirectLeagueIsInvalidEvent());
        } else {
            bus.getService().post(new RedirectLeagueIsValidEvent(setupCreateLeagueVO(league.getLeagueVO()), league.getTeamVOList(), getSentInvitationsTeams(league)));
        }
    }

    @Override
    public void shouldAcceptInvitation(int leagueId) {
        // Unlike loading and leaving, this is not run in the background, so the request starts on
        // the caller's thread; the answer comes back as AcceptInvitationEvent.
        leagueRepositoryHttp.acceptInvitation(leagueId, BaseErrorEvent.NONE);
    }

    @Override
    public void shouldDeclineInvitation(int leagueId) {
        leagueRepositoryHttp.declineInvitation(leagueId, BaseErrorEvent.NONE);
    }

    /**
     * The repository's answers to the invitation are relayed to the service bus as the success events, with their
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteIsAccepted(AcceptInvitationEvent evt) {
        // The message is null when the response carries none, and the query from the repository
        // event is passed on.
        bus.getService().post(new AcceptInvitationSuccessfulEvent(evt.getResponseMessageVO() != null ? evt.getResponseMessageVO().getMessage() : null, 0, evt.getQuery()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteIsDeclined(DeclineInvitationEvent evt) {
        bus.getService().post(new DeclineInvitationSuccessfulEvent(evt.getResponseMessageVO() != null ? evt.getResponseMessageVO().getMessage() : null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveLeagueSuccessfulEvent(LeaveLeagueSuccessfulEvent evt) {
        // The repository event object itself is reposted on the service side unchanged.
        bus.getService().post(evt);
    }

    private List<TeamVO> getSentInvitationsTeams(LeagueKnockoutVO league) {
        // A league with no sent invitations yields an empty list, never null.
        List<TeamVO> invitations = new ArrayList<>();

        if (league.getSentInvitationsVO() != null) {
            for (SentInvitationsVO sentInvitationVO : league.getSentInvitationsVO()) {
                invitations.add(sentInvitationVO.getTeamVO());
            }
        }

        return invitations;
    }

    void setCurrentMemberId(LeagueKnockoutVO league) {
        MyTeamVO myTeamVO = null;
        // Without a cached team nothing is parsed and isOwner is left as it was; here it is only
        // ever set to true.
        if (teamRepositoryDisk.recoverMyTeamVOCache() != null) {
            try {
                myTeamVO = new ObjectMapper().readValue(teamRepositoryDisk.recoverMyTeamVOCache(), MyTeamVO.class);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
            if (myTeamVO != null && myTeamVO.getTeamVO() != null && league.getOwnerTeamVO() != null) {
                // Ownership is decided by team id; a parse failure or a missing team on either
                // side leaves it unchanged.
                if (myTeamVO.getTeamVO().getTeamId() == league.getOwnerTeamVO().getTeamId()) {
                    league.setIsOwner(true);
                }
            }
        }
    }

    void addInvitedTeam(List<SentInvitationsVO> invitedTeams, List<TeamVO> preRaffleTeams) {
        // Invited teams are appended only when the league already has teams; if the team list is
        // null or empty, they are not added.
        if (invitedTeams != null && !invitedTeams.isEmpty() && preRaffleTeams != null && !preRaffleTeams.isEmpty()) {
            for (SentInvitationsVO invitedTeam : invitedTeams) {
                TeamVO teamVO = invitedTeam.getTeamVO();
                // Each invited team's own TeamVO is changed to status 2 before being appended.
                teamVO.setStatus(2);
                preRaffleTeams.add(teamVO);
            }
        }
    }

    void addPlaceholderTeam(List<TeamVO> teams, LeagueVO league) {
        // Runs only when the member count differs from the total, but the number added is based on
        // the list size, which already includes invited teams.
        if (teams != null && !teams.isEmpty() && league != null && league.getTotalTeams() != league.getMembers()) {
            // Total 8 with 5 teams in the list adds three TeamVO(0) placeholders; a list longer
            // than the total gives a negative count and adds none.
            int howManyEmptyCells = league.getTotalTeams() - teams.size();
            for (int i = 0; i < howManyEmptyCells; i++) {
                teams.add(new TeamVO(0));
            }
        }
    }

    void setFullDateLeague(LeagueVO league) {
        if (league != null) {
            String dateFrom = league.getStartDate();
            String dateTo = league.getEndDate();
            // The full date is set only when both ends are present; otherwise the earlier value is
            // kept.
            if (dateFrom != null && !dateFrom.isEmpty() && dateTo != null && !dateTo.isEmpty()) {
                league.setFullDate(formatDurationDate(dateFrom, dateTo));
            }
        }
    }

    void setValidityInvitation(LeagueVO league) {
        if (league != null) {
            // 7 members out of 8 teams gives true; 8 out of 8 gives false.
            league.setValidInvitation(league.getMembers() < league.getTotalTeams());
        }
    }

    /**
     * league must not be null. Privacy becomes the type, the total teams become the quantity, and
     * a missing decoration colour is stored as an empty string.
     */
    CreateLeagueVO setupCreateLeagueVO(LeagueVO league) {
        CreateLeagueVO vo = new CreateLeagueVO();
        vo.setKnockout(league.isKnockout());
        vo.setName(league.getName());
        vo.setDescription(league.getDescription());
        vo.setQuantity(league.getTotalTeams());
        vo.setSlug(league.getSlug());
        vo.setDecorationType(league.getDecorationType());
        vo.setDecorationColor(league.getDecorationColor() != null ? league.getDecorationColor() : "");
        vo.setType(league.getPrivacy());
        vo.setStreamerType(league.getStreamerType());
        vo.setOwnerTeamId(league.getTeamIdOwner());
        vo.setCupColor(league.getCupColor());
        vo.setCupType(league.getCupType());
        return vo;
    }

    String formatDurationDate(String dateFrom, String dateTo) {
        // Dashes in the dates are replaced by slashes before Date(String) parses them; both ends
        // are printed as day/month/year in the Brazilian locale and passed into the from/to string
        // resource.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", new Locale("pt", "BR"));
        return ElravexApplication_.getInstance().getString(
                R.string.view_league_pre_raffle_date_from_to,
                sdf.format(new Date(dateFrom.replace("-", "/"))),
                sdf.format(new Date(dateTo.replace("-", "/"))));
    }

}
