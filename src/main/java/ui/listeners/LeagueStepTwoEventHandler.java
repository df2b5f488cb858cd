/*
 * Bus subscriber that closes out the step-two knockout league screen, with every handler running
 * on the main thread. Each handler first hides the loading dialog. A created league returns its
 * slug under result code 7622, an updated league returns RESULT_OK with no data, and an
 * offensive-text error shows a snackbar without closing the screen.
 */
package ui.listeners;

import app.league.events2.CreatedLeagueState;
import app.league.events2.LeagueResponseState;
import app.league.events2.StringHolder;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import mvp.BasePresenter;

import br.com.ralratro.cartolafc.league.creation.knockout.NewLeagueKnockoutStepTwoActivity;

import br.com.ralratro.cartolafc.common.Bus;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;


import helpers.InviteService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bus subscriber for step two. view must be the NewLeagueKnockoutStepTwoActivity, and presenter
 * holds the repository that ActivityLeagueSaveAction saves through.
 */
public final class LeagueStepTwoEventHandler extends BasePresenter implements Bus.Bind {
    public LeagueStepPageChangeListener view;
    public InviteService presenter;

    @Override
    public final void register() {
        // register and unregister pair the bus subscription with the presenter's own registration,
        // so both must be called for neither to keep delivering events.
        busProvider.bus.register(this);
        presenter.register();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreatedLeagueEvent(CreatedLeagueState event) {
        ((NewLeagueKnockoutStepTwoActivity) this.view).hideLoadingDialog();
        LeagueStepPageChangeListener view = this.view;
        String slug = event.response.getSlug();
        NewLeagueKnockoutStepTwoActivity activity = (NewLeagueKnockoutStepTwoActivity) view;
        Intent intent = new Intent();
        intent.putExtra("CREATION_RESULT_SLUG_EXTRA", slug);
        // 7622 is the result code the caller receives, with the new slug stored in
        // CREATION_RESULT_SLUG_EXTRA.
        activity.setResult(7622, intent);
        activity.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOffensiveTextErrorEvent(StringHolder event) {
        ((NewLeagueKnockoutStepTwoActivity) this.view).hideLoadingDialog();
        LeagueStepPageChangeListener view = this.view;
        String message = event.value;
        NewLeagueKnockoutStepTwoActivity activity = (NewLeagueKnockoutStepTwoActivity) view;
        // android.R.id.content is the activity's content root, so the snackbar needs no layout
        // field to anchor it; duration 0 is LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, 0);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setMaxLines(5);
        snackbar.setBackgroundTint(ContextCompat.getColor(activity, br.com.ralratro.cartolafc.R.color.gray_03_100)).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatedLeagueEvent(LeagueResponseState event) {
        ((NewLeagueKnockoutStepTwoActivity) this.view).hideLoadingDialog();
        LeagueStepPageChangeListener view = this.view;
        event.response.getSlug();
        NewLeagueKnockoutStepTwoActivity activity = (NewLeagueKnockoutStepTwoActivity) view;
        // -1 is Activity.RESULT_OK; unlike the creation case, no slug is attached to the result.
        activity.setResult(-1);
        activity.onBackPressed();
    }

    @Override
    public final void unregister() {
        busProvider.bus.unregister(this);
        presenter.unregister();
    }
}
