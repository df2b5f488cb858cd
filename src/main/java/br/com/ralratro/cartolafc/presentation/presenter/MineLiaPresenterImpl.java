/*
 * Drives the MineLia screen. recoverLastTeam asks MineLiaService for the last team, and the answer
 * returns on the bus as a recovered event or an empty event, and each one chooses which of the
 * view's panels shows. Events reach this presenter only between register and unregister, which
 * hook both it and the service to the bus. They also need attachView to have set the view they
 * draw on.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.MineLiaService;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.MineLiaVO;
import br.com.ralratro.cartolafc.model.event.MineLiaEmptyEvent;
import br.com.ralratro.cartolafc.model.event.MineLiaRecoveredEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.MineLiaView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineLiaPresenterImpl extends BasePresenterImpl implements MineLiaPresenter {

    MineLiaService mineLiaService;

    private MineLiaView view;

    @Override
    public void attachView(MineLiaView view) {
        this.view = view;
        this.view.setupToolbar();
        tracking.sendScreen("#!/pos-rodada");
    }

    @Override
    public void register() {
        bus.getService().register(this);
        mineLiaService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        mineLiaService.unregister();
    }

    @Override
    public void recoverLastTeam(MyTeamVO teamVO) {
        mineLiaService.recoverLastTeam(teamVO, 10240);
    }

    @Override
    public void retryLastTeam(MyTeamVO teamVO) {
        // Clears every other panel and shows progress before the new request, so an old error or
        // empty message is not left on screen while it runs.
        view.hideErrorView();
        view.hideEmptyView();
        view.hideContentData();
        view.showProgress();
        recoverLastTeam(teamVO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineLiaRecoveredEvent(MineLiaRecoveredEvent event) {
        view.hideErrorView();
        view.hideEmptyView();
        view.hideProgress();
        view.showContentData();

        // The pin, user and market setups take no arguments, so only the last two setups draw on
        // the recovered data.
        MineLiaVO mineLiaVO = event.getMineLiaVO();

        view.setupPin();
        view.setupUser();
        view.setupMarketOpen();
        view.setupHighlightScored(mineLiaVO);
        view.setupRoundSummary(mineLiaVO);
    }

    @Subscribe
    public void onMineLiaEmptyEvent(MineLiaEmptyEvent event) {
        view.showEmptyView();
        view.hideErrorView();
        view.hideProgress();
        view.hideContentData();
    }
}
