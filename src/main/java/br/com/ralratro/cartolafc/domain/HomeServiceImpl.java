/*
 * Coordinates loading the user's team. A request either goes to the HTTP repository or, when a
 * team is already in hand, straight to recovering its matches. Results come back as events on the
 * repository bus, and they only reach this object after register() has been called. The matches
 * handler enriches the team through the athlete service, writes the matches and the team to disk
 * as JSON, and republishes the team on the service bus. Failure events are handed to the request
 * error service.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromParent;
import br.com.ralratro.cartolafc.model.event.MyTeamRecoveredSuccessfully;
import br.com.ralratro.cartolafc.model.event.RecoverMatchesFromParentEvent;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpOld;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpOldImpl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class HomeServiceImpl implements HomeService {

    @Bean(AthleteServiceImpl.class)
    AthleteService athleteService;

    @Bean(TeamRepositoryDiskImpl.class)
    TeamRepositoryDisk teamRepositoryDisk;

    @Bean(TeamRepositoryHttpOldImpl.class)
    TeamRepositoryHttpOld teamRepositoryHttpOld;

    @Bean(RequestErrorHandlerServiceFromParentImpl.class)
    RequestErrorHandlerService requestErrorService;

    @Bean
    BusImpl bus;

    /**
     * Runs off the main thread. A null team means nothing is loaded yet, so the team is fetched
     * over HTTP; otherwise that fetch is skipped and the given team goes on to match recovery.
     */
    @Background
    @Override
    public void getMyTeam(MyTeamVO myTeamVO) {
        if (myTeamVO == null)
            teamRepositoryHttpOld.getMyTeam();
        else
            postMyTeam(myTeamVO);
    }

    @Override
    public void register() {
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Background
    @Override
    public void recoverMyTeamToDashboard() {
        teamRepositoryHttpOld.recoverMyTeamToDashboard();
    }

    /**
     * Applies setupLanroTro to the team's athlete list on the main thread, then forwards the same
     * event object to subscribers on the service bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyTeamRecoveredSuccessfully(MyTeamRecoveredSuccessfully event) {

        MyTeamVO myTeamVO = event.getMyTeamVO();
        List<AthleteVO> athletesList = myTeamVO.getAthletesList();

        athleteService.setupLanroTro(myTeamVO, athletesList);

        bus.getService().post(event);
    }

    /**
     * This overload is subscribed to bare MyTeamVO posts and starts match recovery for the team it
     * receives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyTeamRecoveredSuccessfully(MyTeamVO myTeamVO) {
        postMyTeam(myTeamVO);
    }

    /**
     * Runs on a background thread because it writes to disk. Match dates are set before matches
     * are attached to athletes. Both saves come after all setup calls, so the stored JSON reflects
     * whatever those calls changed on the objects.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMatchesRecoveredSuccessfully(RecoverMatchesFromParentEvent event) {

        MyTeamVO myTeamVO = event.getMyTeamVO();
        MatchesVO matchesVO = event.getMatchesVO();
        List<AthleteVO> athletesList = myTeamVO.getAthletesList();

        athleteService.setupMatchesDate(matchesVO);
        athleteService.setupMatchesOnAthletes(matchesVO, myTeamVO);
        athleteService.setupLanroTro(myTeamVO, athletesList);

        saveMatches(matchesVO);
        saveMyTeam(myTeamVO);

        bus.getService().post(myTeamVO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleHttpFailureEvent(HandleHttpFailureEventFromParent handleHttpFailureEvent) {
        requestErrorService.handleRequestFailure(handleHttpFailureEvent);
    }

    private void postMyTeam(MyTeamVO myTeamVO) {
        teamRepositoryHttpOld.recoverMatches(myTeamVO);
    }

    /**
     * If serialization fails, the stack trace is printed and the write is skipped; the caller
     * still posts the team afterwards.
     */
    private void saveMyTeam(MyTeamVO myTeamVO) {
        try {
            teamRepositoryDisk.saveMyTeam(new ObjectMapper().writeValueAsString(myTeamVO));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    private void saveMatches(MatchesVO matchesVO) {
        try {
            teamRepositoryDisk.saveMatches(new ObjectMapper().writeValueAsString(matchesVO));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

}
