/*
 * Connects the leave screen to the team service. register and unregister attach this presenter and
 * the service to the event bus, in step with the activity's onStart and onStop, and each bus
 * handler runs on the main thread and updates the activity. retrySponsors shows the progress state
 * and starts the sponsor request tagged 10260. A sponsor pair then fills the screen, an empty
 * result shows the error view with errorType 6000, and a RangeState closes the screen with
 * RESULT_OK. The view is always cast to LeaveSponsorActivity, so only that activity works as the
 * view.
 */
package br.com.ralratro.cartolafc.sponsor.leave;


import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.error.CustomErrorView;
import br.com.ralratro.cartolafc.team.repository.service.TeamServiceImpl;

import br.com.ralratro.cartolafc.common.Bus;

import app.league.events2.EditorialPair;
import app.league.events2.RangeState;
import app.league.events2.SponsorsNotFoundEvent;

import mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of {@link LeaveSponsorActivity}.
 */
public final class LeaveSponsorPresenter extends BasePresenter implements Bus.Bind {

    public final TeamServiceImpl teamService;
    public final LeaveSponsorView view;

    public LeaveSponsorPresenter(@NonNull LeaveSponsorView view) {
        this.view = view;
        this.teamService = new TeamServiceImpl();
    }

    @Override
    public final void register() {
        busProvider.bus.register(this);
        this.teamService.register();
    }

    /**
     * The pair's current sponsor becomes the arm sponsor and previous becomes the chest sponsor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverAllSponsorsEvent(EditorialPair message) {
        LeaveSponsorActivity activity = ((LeaveSponsorActivity) this.view);
        activity.hideProgress();
        activity.hideErrorView();
        activity.contentGroup.setVisibility(View.VISIBLE);
        activity.showSponsors(message.current, message.previous);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverAllSponsorsEmptyEvent(SponsorsNotFoundEvent messageEvent) {
        LeaveSponsorActivity activity = ((LeaveSponsorActivity) this.view);
        activity.hideProgress();
        activity.hideContent();
        activity.errorView.setVisibility(View.VISIBLE);
        activity.errorType = 6000;
        CustomErrorView errorView = activity.errorView;
        // The error view's button reaches the activity's onClick, which calls retrySponsors again.
        errorView.actionButton.setOnClickListener(activity);
        errorView.errorCode = activity.errorType;
        errorView.updateErrorState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTeamEvent(RangeState message) {
        LeaveSponsorView leaveView = this.view;
        Activity activity = (LeaveSponsorActivity) leaveView;
        ((LeaveSponsorActivity) leaveView).hideLoadingDialog();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public final void retrySponsors() {
        LeaveSponsorActivity activity = ((LeaveSponsorActivity) this.view);
        activity.hideContent();
        activity.hideErrorView();
        activity.showProgress();
        // handleBaseError matches this 10260 tag to show the error view when the load fails.
        this.teamService.removeTeamById(10260);
    }

    @Override
    public final void unregister() {
        busProvider.bus.unregister(this);
        this.teamService.unregister();
    }
}
