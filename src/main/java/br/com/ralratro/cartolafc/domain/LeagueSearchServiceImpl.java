/*
 * Runs a league search as a chain of repository calls driven by bus events, then labels each
 * league found with the team's relation to it. search asks the repository for the user's leagues;
 * the handler for that answer asks for invites, and the invites handler starts the search by name,
 * each step passing the query and origin along. The first two handlers save the cache exceptions
 * their events carry, and the final handler attaches them to the result it republishes on the
 * service bus. Participate, request, accept and decline go straight to the repository, and their
 * result events are forwarded the same way.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO;
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueItemVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;
import br.com.ralratro.cartolafc.model.event.AcceptInvitationEvent;
import br.com.ralratro.cartolafc.model.event.DeclineInvitationEvent;
import br.com.ralratro.cartolafc.model.event.LeagueInvitesRecovered;
import br.com.ralratro.cartolafc.model.event.ParticipationConfirmed;
import br.com.ralratro.cartolafc.model.event.RecoveredMyLeaguesEvent;
import br.com.ralratro.cartolafc.model.event.RequestForParticipationSent;
import br.com.ralratro.cartolafc.model.event.SearchLeagueEmpty;
import br.com.ralratro.cartolafc.model.event.SearchLeagueRecovered;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeagueSearchServiceImpl implements LeagueSearchService {

    /**
     * Both must be set before register() or any handler runs.
     */
    Bus bus;
    Elravex elravex;

    /**
     * Created directly. Bus and elravex are instead assigned by the subclass.
     */
    LeagueRepositoryHttp leagueRepositoryHttp = new LeagueRepositoryHttpImpl();

    /**
     * Saved from the first two events of a search and overwritten by each new one; the final
     * result carries whatever was stored last, possibly null.
     */
    private IOException myLeaguesInvalidCacheException;
    private IOException leagueInvitationInvalidCacheException;

    @Override
    public void register() {
        // Handlers listen on the repository bus, while every result below is posted on the service
        // bus.
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    public void participate(final String subscriptionCode, final String teamSlug, final int origin) {
        leagueRepositoryHttp.participate(subscriptionCode, teamSlug, origin);
    }

    @Override
    public void requestInvite(final String leagueName, final String teamSlug, final int origin) {
        leagueRepositoryHttp.requestInvite(leagueName, teamSlug, origin);
    }

    @Override
    public void acceptInvite(final int messageId, final String teamSlug, final int origin) {
        leagueRepositoryHttp.acceptInvitation(messageId, teamSlug, origin);
    }

    @Override
    public void declineInvite(final int messageId, final String teamSlug, final int origin) {
        leagueRepositoryHttp.declineInvitation(messageId, teamSlug, origin);
    }

    @Override
    public void search(final String leagueName, final int origin) {
        // Only starts the chain; the answer arrives as a RecoveredMyLeaguesEvent.
        leagueRepositoryHttp.recoverMyLeagues(leagueName, origin);
    }

    /**
     * MAIN thread mode makes EventBus deliver on the Android main thread, so these handlers never
     * run at the same time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyLeaguesRecovered(final RecoveredMyLeaguesEvent event) {
        myLeaguesInvalidCacheException = event.getMyLeaguesInvalidCacheException();
        leagueRepositoryHttp.recoverInvites(event.getMyLeaguesVO(), event.getQuery(), event.getOrigin());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueInvitesRecovered(final LeagueInvitesRecovered event) {
        leagueInvitationInvalidCacheException = event.getLeagueInvitationException();
        // With leagues and cached invites known, the repository searches by name and answers with
        // SearchLeagueRecovered.
        leagueRepositoryHttp.searchLeague(event.getMyLeaguesVO(), event.getCachedInvite(), event.getQuery(), event.getOrigin());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchLeagueRecovered(final SearchLeagueRecovered event) {
        final List<LeagueItemVO> leagueSearchList = event.getLeagueSearchList();

        // Null or empty results skip labelling and post SearchLeagueEmpty, which carries neither
        // saved exception.
        if (leagueSearchList == null || leagueSearchList.isEmpty()) {
            bus.getService().post(new SearchLeagueEmpty());
        } else {
            // Order matters: the request step runs after this one and overwrites the state, so a
            // league with a sent request ends at 4040 even if this step set 2020 or 1010. The
            // invite step sets only messageId and inviteStatus.
            insertPrivacyTypeInLeaguesResult(leagueSearchList, event.getMyLeaguesVO());
            insertRequestInformationInLeaguesResult(leagueSearchList, event.getLeagueInviteVO());
            insertInviteInformationInLeaguesResult(leagueSearchList, event.getLeagueInviteVO());

            // A fresh event carries the labelled list and both saved exceptions.
            bus.getService().post(new SearchLeagueRecovered(leagueSearchList, myLeaguesInvalidCacheException, leagueInvitationInvalidCacheException));
        }
    }

    /**
     * Insere no item da liga o estado de participação ou, se o time não participa, o tipo de privacidade da liga.
     */
    private void insertPrivacyTypeInLeaguesResult(List<LeagueItemVO> leagueSearchList, MyLeaguesVO myLeaguesVO) {
        for (LeagueItemVO leagueItemVO : leagueSearchList) {
            // Stays false when no league matches or myLeaguesVO or its list is null or empty.
            boolean beenHere = false;
            if (myLeaguesVO != null && myLeaguesVO.getLeagueVOList() != null && !myLeaguesVO.getLeagueVOList().isEmpty()) {
                for (LeagueVO leagueVO : myLeaguesVO.getLeagueVOList()) {
                    if (leagueItemVO.getLeagueId() == leagueVO.getLeagueId()) {
                        // já participa da liga
                        leagueItemVO.setState(1010);
                        beenHere = true;
                        break;
                    }
                }
            }
            if (!beenHere) {
                // Lowercasing makes the match case-insensitive, so "Fechada" gives 5050; any other
                // value leaves the state unchanged. Privacy must not be null.
                switch (leagueItemVO.getPrivacy().toLowerCase()) {
                    case "aberta":
                        leagueItemVO.setState(2020);
                        break;
                    case "fechada":
                        leagueItemVO.setState(5050);
                        break;
                    case "moderada":
                        leagueItemVO.setState(3030);
                        break;
                }
            }
        }
    }

    /**
     * Insere no item da liga o estado de request (pendente de resposta).
     */
    private void insertRequestInformationInLeaguesResult(List<LeagueItemVO> leagueSearchList, LeagueInviteVO leagueInviteVO) {
        for (LeagueItemVO leagueItemVO : leagueSearchList) {
            if (leagueInviteVO != null && leagueInviteVO.getSentRequestsVO() != null && !leagueInviteVO.getSentRequestsVO().isEmpty()) {
                for (LeagueInvitationVO leagueInvitationVO : leagueInviteVO.getSentRequestsVO()) {
                    // Each sent request needs a non-null getLeagueVO(); the first match stops the
                    // inner loop.
                    if (leagueItemVO.getLeagueId() == leagueInvitationVO.getLeagueVO().getLeagueId()) {
                        leagueItemVO.setState(4040);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Insere no item da liga o estado de invite.
     */
    private void insertInviteInformationInLeaguesResult(List<LeagueItemVO> leagueSearchList, LeagueInviteVO leagueInviteVO) {
        for (LeagueItemVO leagueItemVO : leagueSearchList) {
            if (leagueInviteVO != null && leagueInviteVO.getLeagueInvitationVO() != null && !leagueInviteVO.getLeagueInvitationVO().isEmpty()) {
                for (LeagueInvitationVO leagueInvitationVO : leagueInviteVO.getLeagueInvitationVO()) {
                    if (leagueItemVO.getLeagueId() == leagueInvitationVO.getLeagueVO().getLeagueId()) {
                        // The stored id is the kind of value acceptInvite and declineInvite take.
                        leagueItemVO.setMessageId(leagueInvitationVO.getMessageId());
                        leagueItemVO.setInviteStatus(2222);
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParticipationConfirmed(final ParticipationConfirmed event) {
        // Only participation and accepted invitations call addLordeTia before forwarding; requests
        // and declines are forwarded unchanged.
        elravex.addLordeTia();
        bus.getService().post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestForParticipationSent(final RequestForParticipationSent event) {
        bus.getService().post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAcceptInvitationSuccessful(final AcceptInvitationEvent event) {
        elravex.addLordeTia();
        bus.getService().post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeclineInvitationSuccessfulEvent(final DeclineInvitationEvent event) {
        bus.getService().post(event);
    }

}
