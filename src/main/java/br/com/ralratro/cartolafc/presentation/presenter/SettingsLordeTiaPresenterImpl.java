/*
 * Presenter for the league settings screen. The view's requests go to SettingsLeagueService, and
 * the outcomes come back as bus events handled on the main thread. Every handler calls hideDialog
 * first. A ResponseMessageVO shows a toast and goes back to my league, and a
 * ShowManageRequestsEvent opens manage requests. Errors only show a toast, so the user stays on
 * the screen, but an unauthorized error also logs out. Handlers use settingsLeagueView without a
 * null check, so attachView must come before events are delivered.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.ElravexPro;
import br.com.ralratro.cartolafc.domain.LoginService;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl;
import br.com.ralratro.cartolafc.domain.SettingsLeagueService;
import br.com.ralratro.cartolafc.domain.SettingsLeagueServiceImpl;
import br.com.ralratro.cartolafc.model.entities.AnalyticsActionVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsCategoryVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsLabelVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsScreenVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEvent;
import br.com.ralratro.cartolafc.model.event.GenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.HttpConflictEvent;
import br.com.ralratro.cartolafc.model.event.HttpErrorEvent;
import br.com.ralratro.cartolafc.model.event.ShowManageRequestsEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.SettingsLordeTiaView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class SettingsLordeTiaPresenterImpl extends BasePresenterImpl implements SettingsLordeTiaPresenter {

    @Bean(SettingsLeagueServiceImpl.class)
    SettingsLeagueService settingsLeagueService;
    @Bean(LoginServiceImpl.class)
    LoginService loginService;
    @Bean
    ElravexPro elravexPro;

    /**
     * Set only by attachView and read by every event handler.
     */
    private SettingsLordeTiaView settingsLeagueView;

    @Override
    public void attachView(@NonNull SettingsLordeTiaView settingsLeagueView) {
        this.settingsLeagueView = settingsLeagueView;
        this.settingsLeagueView.setTitleToolbar();
        this.settingsLeagueView.showBackToolbar();
        this.settingsLeagueView.changeFontType();
    }

    @Override
    public void register() {
        // The presenter and the service register and unregister as a pair. Registering twice
        // without an unregister makes EventBus throw.
        this.bus.getService().register(this);
        this.settingsLeagueService.register();
    }

    @Override
    public void unregister() {
        this.bus.getService().unregister(this);
        this.settingsLeagueService.unregister();
    }

    @Override
    public void excludeLeague(String slug) {
        // The counter is decremented and showExcludeDranoRa is called before the request is sent,
        // whatever the service later answers.
        this.elravexPro.removeLordeTiaCounter();
        this.settingsLeagueView.showExcludeDranoRa();
        this.settingsLeagueService.excludeLeague(slug);
    }

    @Override
    public void validateTypeLeague(String type) {
        // Only forwards the type; any answer arrives as a bus event.
        this.settingsLeagueService.validateTypeLeague(type);
    }

    @Override
    public void sendScreenSettings(@AnalyticsScreenVO.Screen String screenName) {
        // Uses the one-argument sendScreen, with no slug, unlike the pre-raffle presenter.
        this.trackingService.sendScreen(screenName);
    }

    @Override
    public void sendEventExcludeLeague(@AnalyticsCategoryVO.Category String category, @AnalyticsActionVO.Action String action, @AnalyticsLabelVO.Label String label) {
        this.trackingService.sendEvent(category, action, label);
    }

    @Override
    public void sendEventEditParticipants(@AnalyticsCategoryVO.Category String category, @AnalyticsActionVO.Action String action, @AnalyticsLabelVO.Label String label) {
        this.trackingService.sendEvent(category, action, label);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadInviteTeamsEvent(@NonNull ResponseMessageVO responseMessageVO) {
        this.settingsLeagueView.hideDialog();
        this.settingsLeagueView.showMessageWithToast(responseMessageVO.getMessage());
        this.settingsLeagueView.redirectToMyLeague();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadNetworkErrorEvent(ConnectionErrorEvent connectionErrorEvent) {
        // Network, generic, HTTP and conflict errors all close the dialog and show the message as
        // a toast, with no navigation.
        this.settingsLeagueView.hideDialog();
        this.settingsLeagueView.showMessageWithToast(connectionErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadGenericErrorEvent(GenericErrorEvent genericErrorEvent) {
        this.settingsLeagueView.hideDialog();
        this.settingsLeagueView.showMessageWithToast(genericErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHttpErrorEvent(HttpErrorEvent httpErrorEvent) {
        this.settingsLeagueView.hideDialog();
        this.settingsLeagueView.showMessageWithToast(httpErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadConflictEvent(HttpConflictEvent httpConflictEvent) {
        this.settingsLeagueView.hideDialog();
        this.settingsLeagueView.showMessageWithToast(httpConflictEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUnauthorizedErrorEvent(UnauthorizedErrorEvent unauthorizedErrorEvent) {
        // Closes the dialog, logs out using the view's activity, then shows the message as a
        // toast.
        this.settingsLeagueView.hideDialog();
        this.loginService.performLogout(settingsLeagueView.getActivity());
        this.settingsLeagueView.showMessageWithToast(unauthorizedErrorEvent.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadShowManageRequestsEvent(ShowManageRequestsEvent showManageRequestsEvent) {
        // Closes the dialog before opening the manage-requests view.
        this.settingsLeagueView.hideDialog();
        this.settingsLeagueView.showManageRequests();
    }

}
