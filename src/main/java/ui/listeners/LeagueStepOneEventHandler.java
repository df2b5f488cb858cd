/*
 * Bus subscriber for the step-one knockout league screen held in inverse, with every handler
 * running on the main thread. A valid name either updates the league being edited or builds a
 * LeagueVO from the form and opens step two. An offensive-text error shows a snackbar, recovered
 * rounds reveal the form and fill its round list, and an updated league returns its slug and
 * closes the screen.
 */
package ui.listeners;

import app.league.events2.LeagueResponseState;
import app.league.events2.RoundIndexState;
import app.league.events2.RoundsState;
import app.league.events2.StringHolder;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import mvp.BasePresenter;

import br.com.ralratro.cartolafc.league.creation.knockout.NewLeagueKnockoutStepOneActivity;
import br.com.ralratro.cartolafc.league.creation.knockout.NewLeagueKnockoutStepTwoActivity;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.RoundVO;

import br.com.ralratro.cartolafc.common.Bus;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;


import helpers.InviteService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LeagueStepOneEventHandler extends BasePresenter implements Bus.Bind {
    /**
     * Every handler casts this to NewLeagueKnockoutStepOneActivity, so it must hold that activity
     * before any event is delivered.
     */
    public data inverse;
    public InviteService setValueAnimator;

    @Override
    public final void register() {
        // Registers with both the shared bus and the invite service; unregister undoes both, keeping
        // them paired.
        busProvider.bus.register(this);
        setValueAnimator.register();
    }

    /**
     * The loading dialog is hidden for every RoundIndexState, but only code 100614 moves the flow
     * on; any other code leaves the screen unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueNameValidEvent(RoundIndexState event) {
        ((NewLeagueKnockoutStepOneActivity) this.inverse).hideLoadingDialog();
        // Name accepted: update the league when editing, else continue to step two
        if (event.code == 100614) {
            NewLeagueKnockoutStepOneActivity activity = (NewLeagueKnockoutStepOneActivity) this.inverse;
            if (activity.isEditing) {
                activity.updateLeague();
            } else {
                int checkedRadioButtonId;
                LeagueVO vo;
                // The checked gender radio id maps to M or F for its two known ids; any other id,
                // including -1 for no selection, gives A.
                vo = new LeagueVO(activity.nameInput.getText().toString(), activity.descriptionInput.getText().toString(),
                        (checkedRadioButtonId = activity.genderGroup.getCheckedRadioButtonId()) == 2131363884 ? "M"
                        : checkedRadioButtonId == 2131363885 ? "F" : "A", activity.selectedRound(), true,
                        activity.modeGroup.getCheckedRadioButtonId() == 2131362356);
                Intent intent = new Intent(activity, NewLeagueKnockoutStepTwoActivity.class);
                intent.putExtra("EXTRA_LEAGUE", vo);
                // The activity is started for a result with request code 4040, so the result that
                // step two sets comes back to this activity.
                activity.startActivityForResult(intent, 4040);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOffensiveTextErrorEvent(StringHolder event) {
        ((NewLeagueKnockoutStepOneActivity) this.inverse).hideLoadingDialog();
        data view = this.inverse;
        String message = event.value;
        NewLeagueKnockoutStepOneActivity activity = (NewLeagueKnockoutStepOneActivity) view;
        // Duration 0 is Snackbar.LENGTH_LONG, and allowing the text up to five lines lets a longer
        // message wrap instead of being truncated.
        Snackbar snackbar = Snackbar.make(activity.rootLayout, message, 0);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setMaxLines(5);
        snackbar.setBackgroundTint(ContextCompat.getColor(activity, 2131099870)).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredRounds(RoundsState event) {
        ((NewLeagueKnockoutStepOneActivity) this.inverse).progressView.setVisibility(8);
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the progress view gives way to the
        // content and footer once the rounds arrive.
        NewLeagueKnockoutStepOneActivity screen = (NewLeagueKnockoutStepOneActivity) this.inverse;
        screen.contentView.setVisibility(0);
        screen.footerView.setVisibility(0);
        data view = this.inverse;
        List<RoundVO> rounds = event.rounds;
        NewLeagueKnockoutStepOneActivity activity = (NewLeagueKnockoutStepOneActivity) view;
        // The rounds are stored on the activity before setupRounds runs, and the cast requires the
        // event's list to be an ArrayList at runtime.
        activity.rounds = (ArrayList) rounds;
        ((NewLeagueKnockoutStepOneActivity) this.inverse).setupRounds();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatedLeagueEvent(LeagueResponseState event) {
        ((NewLeagueKnockoutStepOneActivity) this.inverse).hideLoadingDialog();
        data view = this.inverse;
        String slug = event.response.getSlug();
        NewLeagueKnockoutStepOneActivity activity = (NewLeagueKnockoutStepOneActivity) view;
        // Result code 3123 carries the updated slug in EXTRA_SLUG back to the activity that
        // started this screen, before this screen closes.
        activity.setResult(3123, new Intent().putExtra("EXTRA_SLUG", slug));
        activity.onBackPressed();
    }

    @Override
    public final void unregister() {
        busProvider.bus.unregister(this);
        setValueAnimator.unregister();
    }
}
