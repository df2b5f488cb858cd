/*
 * A Kotlin Function0 callback that saves the step-two activity's league. It reads the activity's
 * handler and league, shows the progress card through the handler's view, and passes the league to
 * the repository held by the handler's presenter.
 */
package ui.listeners;

import br.com.ralratro.cartolafc.league.creation.knockout.NewLeagueKnockoutStepTwoActivity;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;

import kotlin.jvm.functions.Function0;

public final class ActivityLeagueSaveAction implements Function0 {
    public final NewLeagueKnockoutStepTwoActivity activity;

    public ActivityLeagueSaveAction(NewLeagueKnockoutStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        NewLeagueKnockoutStepTwoActivity activity = this.activity;
        // The handler's view is cast back to the step-two activity, so the handler must be bound
        // to that activity or the call throws ClassCastException.
        LeagueStepTwoEventHandler eventHandler = activity.handler;
        LeagueVO league = activity.league;
        // Show the loading dialog, then save the league under its slug
        ((NewLeagueKnockoutStepTwoActivity) eventHandler.view).progressCardHolder.show();
        eventHandler.presenter.repository.updateLeague(league.getSlug(), league);
        return null;
    }
}
