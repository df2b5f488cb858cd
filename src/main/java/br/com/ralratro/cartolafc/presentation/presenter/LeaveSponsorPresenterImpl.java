/*
 * Loads and changes a team's arm and chest sponsors for a LeaveSponsorView, working through
 * TeamService and handling its bus events on the main thread. recoverSponsors puts the view into a
 * progress state. Then either the current-sponsors event fills the view with both editorials, or
 * the empty event shows a generic error. updateSponsors holds a loading dialog until the update
 * event arrives.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.domain.TeamService;
import br.com.ralratro.cartolafc.domain.TeamServiceImpl_;
import br.com.ralratro.cartolafc.model.event.RecoverAllSponsorsEmptyEvent;
import br.com.ralratro.cartolafc.model.event.RecoverCurrentSponsorsEvent;
import br.com.ralratro.cartolafc.model.event.UpdateSponsorsEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.LeaveSponsorView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaveSponsorPresenterImpl extends BasePresenterImpl implements Bus.Bind {

    private LeaveSponsorView view;
    private TeamService teamService;

    /**
     * Unlike the other presenters here, this one gets its view through the constructor and takes
     * the team service from the application instance instead of from a passed context.
     */
    public LeaveSponsorPresenterImpl(LeaveSponsorView view) {
        this.view = view;
        teamService = TeamServiceImpl_.getInstance_(ElravexApplication_.getInstance());
    }

    @Override
    public void register() {
        bus.getService().register(this);
        teamService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        teamService.unregister();
    }

    public void recoverSponsors() {
        view.hideContentData();
        view.hideErrorView();
        view.showProgress();
        teamService.recoverSponsors(10260);
    }

    /**
     * Only onUpdateTeamEvent hides this dialog, after which the view handles the finished update.
     */
    public void updateSponsors(int armSponsorId, int chestSponsorId) {
        view.showLoadingDialog();
        teamService.updateSponsors(armSponsorId, chestSponsorId, 10261);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverAllSponsorsEvent(RecoverCurrentSponsorsEvent recoverCurrentSponsorsEvent) {
        view.hideProgress();
        view.hideErrorView();
        view.showContentData();
        view.setupSponsors(recoverCurrentSponsorsEvent.getArmEditorialVO(),
                recoverCurrentSponsorsEvent.getChestEditorialVO());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverAllSponsorsEmptyEvent(RecoverAllSponsorsEmptyEvent recoverAllSponsorsEmptyEvent) {
        view.hideProgress();
        view.hideContentData();
        view.showErrorView();
        view.setupGenericError();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTeamEvent(UpdateSponsorsEvent updateSponsorsRecoveredEvent) {
        view.hideLoadingDialog();
        view.manageSponsorshipUpdate();
    }
}
