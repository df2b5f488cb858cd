/*
 * Presenter for comparing two teams: it sets up the view, forwards the comparison request to
 * CompareTeamsService and, while registered on the bus, fills the view's list when a
 * TeamsComparedEvent arrives.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.CompareTeamsService;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.event.TeamsComparedEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.CompareTeamsView;

import org.androidannotations.annotations.Bean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompareTeamsPresenterImpl extends BasePresenterImpl implements CompareTeamsPresenter {

    private CompareTeamsView compareTeamsView;

    @Bean
    CompareTeamsService compareTeamsService;

    @Override
    public void attachView(CompareTeamsView compareTeamsView) {
        // The view is stored before its setup calls because the event handler later uses the same
        // reference, so attach it before any TeamsComparedEvent can arrive.
        this.compareTeamsView = compareTeamsView;
        this.compareTeamsView.setupToolbar();
        this.compareTeamsView.setupAd();
        this.compareTeamsView.setupAppBar();
        this.compareTeamsView.setupRecyclerView();
        this.compareTeamsView.setupPointsTitle();
        this.compareTeamsView.setupRound();
        this.compareTeamsView.setupScheme();
        this.compareTeamsView.setupScored();
        this.compareTeamsView.setupPartialPoints();
        this.compareTeamsView.setupProfilePicture();

        tracking.sendScreen("#!/comparacao-de-times/comparar-parciais");
    }

    @Override
    public void register() {
        bus.getService().register(this);
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
    }

    @Override
    public void compareTeams(MyTeamVO myTeamVO, MyTeamVO otherTeamVO) {
        // Returns nothing; the result reaches the view only through onLoadTeamsComparedEvent, so
        // register must have been called first.
        compareTeamsService.compareTeams(myTeamVO, otherTeamVO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadTeamsComparedEvent(TeamsComparedEvent event) {
        // Runs on the main thread, so the view can be changed directly here.
        compareTeamsView.hideProgress();
        compareTeamsView.showRecyclerView();
        compareTeamsView.insertAllItems(event.getAthletesComparisonList());
    }
}
