/*
 * Wraps the step-two activity's saveLeague in a Kotlin Function0, so it can be passed wherever a
 * no-argument callback is expected; invoke always returns null.
 */
package ui.listeners;

import br.com.ralratro.cartolafc.league.creation.knockout.NewLeagueKnockoutStepTwoActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityInvokeAction implements Function0 {
    public final NewLeagueKnockoutStepTwoActivity activity;

    public ActivityInvokeAction(NewLeagueKnockoutStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.saveLeague();
        return null;
    }
}
