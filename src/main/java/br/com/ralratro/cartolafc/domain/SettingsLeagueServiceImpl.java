/*
 * Handles league settings actions. Leaving a league goes through the league repository, and the
 * league type check posts one of two events. Repository replies heard on the bus's repository side
 * are forwarded to its service side or to the error handler. Replies arrive only after register
 * has been called.
 */
package br.com.ralratro.cartolafc.domain;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromParent;
import br.com.ralratro.cartolafc.model.event.ShowManageRequestsEvent;
import br.com.ralratro.cartolafc.model.event.UnregisterServiceEvent;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class SettingsLeagueServiceImpl implements SettingsLeagueService {
    @Bean
    BusImpl bus;

    @Bean(RequestErrorHandlerServiceFromParentImpl.class)
    RequestErrorHandlerService requestErrorService;

    @Bean(LeagueRepositoryHttpImpl.class)
    LeagueRepositoryHttp leagueRepositoryHttp;

    @Override
    public void register() {
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    public void excludeLeague(String excludeLeague) {
        leagueRepositoryHttp.excludeLeague(excludeLeague, BaseErrorEvent.NONE);
    }

    @Override
    public void validateTypeLeague(String slugLeague) {
        // Only the exact string "M" posts ShowManageRequestsEvent; any other value, including "m",
        // posts UnregisterServiceEvent, and slugLeague must not be null since equals is called on
        // it.
        bus.getService().post(slugLeague.equals("M") ? new ShowManageRequestsEvent() : new UnregisterServiceEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadInviteTeamsEvent(@NonNull ResponseMessageVO responseMessageVO) {
        bus.getService().post(responseMessageVO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleHttpFailureEvent(HandleHttpFailureEventFromParent handleHttpFailureEvent) {
        requestErrorService.handleRequestFailure(handleHttpFailureEvent);
    }
}
