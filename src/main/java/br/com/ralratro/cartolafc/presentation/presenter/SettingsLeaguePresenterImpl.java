/*
 * Drives the league-settings screen. attachView prepares the view. excludeLeague shows a dialog
 * and asks LeagueService to delete the league. When ExcludedLeagueEvent arrives on the main
 * thread, the dialog closes and the view goes to the user's leagues.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.LeagueService;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.event.ExcludedLeagueEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.SettingsLeagueView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsLeaguePresenterImpl extends BasePresenterImpl implements SettingsLeaguePresenter {

    private SettingsLeagueView view;

    /**
     * Package-visible so that SettingsLeaguePresenterImpl_ can assign it.
     */
    LeagueService leagueService;

    @Override
    public void attachView(SettingsLeagueView view, LeagueVO leagueVO) {
        this.view = view;

        this.view.setupToolbar();
        this.view.manageEditCup();
        this.view.sendScreen();

    }

    @Override
    public void register() {
        bus.getService().register(this);
        // The service is registered together with the presenter, and unregister removes both.
        leagueService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        leagueService.unregister();
    }

    @Override
    public void excludeLeague(String leagueID) {
        // The dialog opens before the request, so it is visible even if the event comes back
        // quickly.
        view.showDialogExcludeDialog();
        // The fixed numeric argument is passed to the service unchanged.
        leagueService.excludeLeague(leagueID, 10080);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExcludedLeagueEvent(ExcludedLeagueEvent excludedLeagueEvent) {

        // Closes the dialog before redirecting, so it does not outlive the screen change.
        view.hideLoadingDialog();
        view.redirectToMyLeague();
    }

    @Override
    public void validateTypeLeague(String idLeague) {
    }

}
