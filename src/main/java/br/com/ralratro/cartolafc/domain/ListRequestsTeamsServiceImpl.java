/*
 * Serves the requests list kept inside the league JSON stored on disk, which is read here as a
 * LordeTiaVO. mountRecyclerTeams and verifyEmptyState read that copy and post either the requests
 * or an empty event on the service side of the bus. Accepting or declining goes out over HTTP. The
 * matching AcceptInvitationEvent or DeclineInvitationEvent arrives on the repository side, where
 * the request is found by message id and removed from the stored copy, and then a success event
 * carrying its former position is posted. The disk copy therefore shrinks as requests are
 * answered, and later reads reflect that.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.LordeTiaVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.entities.SentInvitationsVO;
import br.com.ralratro.cartolafc.model.event.AcceptInvitationEvent;
import br.com.ralratro.cartolafc.model.event.AcceptInvitationSuccessfulEvent;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.event.DeclineInvitationEvent;
import br.com.ralratro.cartolafc.model.event.DeclineInvitationSuccessfulEvent;
import br.com.ralratro.cartolafc.model.event.EmptyRequestsTeamsEvent;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromParent;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class ListRequestsTeamsServiceImpl implements ListRequestsTeamsService {

    @Bean
    BusImpl bus;

    @Bean(LeagueRepositoryHttpImpl.class)
    LeagueRepositoryHttp leagueRepositoryHttp;

    @Bean(LeagueRepositoryDiskImpl.class)
    LeagueRepositoryDisk leagueRepositoryDisk;

    @Bean(RequestErrorHandlerServiceFromParentImpl.class)
    RequestErrorHandlerService requestErrorService;

    @Override
    public void register() {
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    public void mountRecyclerTeams() {
        LordeTiaVO lordeTiaVO = getSavedLeague();
        // A null league, null requests and an empty list all lead to EmptyRequestsTeamsEvent.
        // Otherwise the requests list itself is the posted event.
        if (lordeTiaVO != null && lordeTiaVO.getRequests() != null && !lordeTiaVO.getRequests().isEmpty()) {
            bus.getService().post(lordeTiaVO.getRequests());
        } else {
            bus.getService().post(new EmptyRequestsTeamsEvent());
        }
    }

    /**
     * Takes the request's message id; the success event comes back with it, and the entry at that id's position is
     * removed from the disk copy.
     */
    @Override
    public void acceptRequest(int position) {
        leagueRepositoryHttp.acceptInvitation(position, BaseErrorEvent.NONE);
    }

    @Override
    public void declineRequest(int position) {
        leagueRepositoryHttp.declineInvitation(position, BaseErrorEvent.NONE);
    }

    @Override
    public void verifyEmptyState() {
        LordeTiaVO lordeTiaVO = getSavedLeague();
        // Posts only when the list is empty; a non-empty list produces no event.
        if (lordeTiaVO == null || lordeTiaVO.getRequests() == null || lordeTiaVO.getRequests().isEmpty()) {
            bus.getService().post(new EmptyRequestsTeamsEvent());
        }
    }

    /**
     * Delivered off the main thread, where the disk parse and rewrite happen. The position must be
     * found before saveUpdatedLeague removes the entry, because afterwards the id is gone.
     * Example: stored ids [7, 9, 12] and message id 9 give position 1, the copy becomes [7, 12],
     * and the event carries 1. An unknown id gives -1: nothing is removed, the copy is still
     * re-saved, and -1 is posted.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onInviteIsAccepted(AcceptInvitationEvent event) {
        int position = positionOf(event.getMessageId());
        saveUpdatedLeague(position);
        bus.getService().post(new AcceptInvitationSuccessfulEvent(messageOf(event.getResponseMessageVO()), position, event.getQuery()));
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onInviteIsDeclined(DeclineInvitationEvent event) {
        // Uses the same lookup-then-remove order as onInviteIsAccepted, but the success event
        // carries no query.
        int position = positionOf(event.getMessageId());
        saveUpdatedLeague(position);
        bus.getService().post(new DeclineInvitationSuccessfulEvent(messageOf(event.getResponseMessageVO()), position));
    }

    /**
     * The position in the stored requests of the one with this message id (the list's order is the screen's).
     */
    int positionOf(int messageId) {
        LordeTiaVO lordeTiaVO = getSavedLeague();
        if (lordeTiaVO != null && lordeTiaVO.getRequests() != null) {
            for (int i = 0; i < lordeTiaVO.getRequests().size(); i++) {
                if (lordeTiaVO.getRequests().get(i).getMessageId() == messageId) {
                    return i;
                }
            }
        }
        // -1 also covers a missing league or a null requests list.
        return -1;
    }

    /**
     * A missing response yields a null message in the success event.
     */
    private static String messageOf(ResponseMessageVO responseMessageVO) {
        return responseMessageVO != null ? responseMessageVO.getMessage() : null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleHttpFailureEvent(HandleHttpFailureEventFromParent handleHttpFailureEvent) {
        requestErrorService.handleRequestFailure(handleHttpFailureEvent);
    }

    /**
     * If serialization fails, the error is logged and nothing is written, so the previous disk
     * copy stays in place.
     */
    void saveLeagueInDisk(LordeTiaVO lordeTiaVO) {
        try {
            leagueRepositoryDisk.saveLeague(new ObjectMapper().writeValueAsString(lordeTiaVO));
        } catch (JsonProcessingException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Skips removal for an out-of-range position, including -1, but still re-saves. A missing
     * league writes nothing.
     */
    private void saveUpdatedLeague(int position) {
        LordeTiaVO leagueKnockoutVO = getSavedLeague();
        if (leagueKnockoutVO != null) {
            if (leagueKnockoutVO.getRequests() != null
                    && !leagueKnockoutVO.getRequests().isEmpty()
                    && position >= 0 && position < leagueKnockoutVO.getRequests().size()) {
                leagueKnockoutVO.getRequests().remove(position);
            }
            saveLeagueInDisk(leagueKnockoutVO);
        }
    }

    /**
     * Returns null when nothing is stored or the JSON cannot be parsed; that failure is only
     * printed, not sent to Crashlytics. recoverLeague is called twice, once for the null check and
     * once to parse.
     */
    LordeTiaVO getSavedLeague() {
        LordeTiaVO leagueKnockoutVO = null;
        try {

            if (leagueRepositoryDisk.recoverLeague() != null) {

                leagueKnockoutVO = new ObjectMapper().readValue(
                        leagueRepositoryDisk.recoverLeague(),
                        LordeTiaVO.class
                );

            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return leagueKnockoutVO;
    }
}
