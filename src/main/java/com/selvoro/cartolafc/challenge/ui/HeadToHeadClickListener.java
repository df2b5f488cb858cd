/*
 * Routes a click by kind to one of several unrelated screens held in target, and casts target to
 * the type each kind expects. One branch hides the keyboard on the head-to-head creation screen.
 * Another opens the competition results parent and logs an analytics event. A third reports an
 * error on the downgrade home screen and disables its orange button.
 */
package com.selvoro.cartolafc.challenge.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.analytics.Event2;

import com.selvoro.cartolafc.competition.results.view.CompetitionResultsFragment;
import com.selvoro.cartolafc.downgrade.view.DowngradeNavigator;
import com.selvoro.cartolafc.downgrade.view.home.DowngradeHomeFragment;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 to 2 run screen-specific actions. Any other kind treats target as a Function0 and
 * invokes it.
 */
public final class HeadToHeadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public HeadToHeadClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                CreateHeadToHeadActivity createHeadToHeadActivity = (CreateHeadToHeadActivity) obj;
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                InputMethodManager inputMethodManager = (InputMethodManager) createHeadToHeadActivity.getSystemService("input_method");
                View currentFocus = createHeadToHeadActivity.getCurrentFocus();
                // With nothing focused, a null token is passed. The flag value 0 asks for no extra
                // behavior.
                inputMethodManager.hideSoftInputFromWindow(currentFocus != null ? currentFocus.getWindowToken() : null, 0);
                return;
            case 1:
                CompetitionResultsFragment competitionResultsFragment = (CompetitionResultsFragment) obj;
                // Navigation happens first, so the event is tracked only after the parent fragment
                // has been opened.
                competitionResultsFragment.getNavigator().openFragment(competitionResultsFragment.getParentFragment());
                Event2.Builder builder = new Event2.Builder();
                builder.category = Category.COMPETITIONS.getValue();
                builder.action = Action.FIND_LEAGUES.getValue();
                // The event carries the string values of category COMPETITIONS, action
                // FIND_LEAGUES and label COMPETITION_RESULTS_EMPTY_STATE.
                builder.label = Label.COMPETITION_RESULTS_EMPTY_STATE.getValue();
                competitionResultsFragment.getAnalyticsController().getTracker().trackAction(builder.build());
                return;
            case 2:
                DowngradeHomeFragment downgradeHomeFragment = (DowngradeHomeFragment) obj;
                DowngradeNavigator downgradeNavigator = downgradeHomeFragment.host;
                // A missing host skips the error, but the button below is still disabled.
                if (downgradeNavigator != null) {
                    downgradeNavigator.showError();
                }
                View view2 = downgradeHomeFragment.getOrangeButton();
                if (view2 != null) {
                    // The button is disabled, not hidden, so it ignores further clicks until
                    // something enables it again.
                    view2.setEnabled(false);
                    return;
                }
                return;
            default:
                ((Function0) obj).invoke();
                return;
        }
    }
}
