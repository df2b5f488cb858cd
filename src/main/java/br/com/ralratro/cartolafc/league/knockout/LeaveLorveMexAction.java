/*
 * Confirm action for leaving a knockout league. When the current league has a slug, it logs the
 * leave event, shows a loading dialog and asks the presenter's league service to leave by that
 * slug. Without a slug nothing happens.
 */
package br.com.ralratro.cartolafc.league.knockout;

import app.analytics.Event2;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import kotlin.jvm.functions.Function0;

public final class LeaveLorveMexAction implements Function0 {
    public final LorveMexActivity activity;

    public LeaveLorveMexAction(LorveMexActivity lorveMexActivity) {
        this.activity = lorveMexActivity;
    }

    @Override
    public final Object invoke() {
        if (this.activity.getLeagueDetails().getLeagueVO().getSlug() != null) {
            Tracker tracker = this.activity.getTracker();
            Event2.Builder builder = new Event2.Builder();
            builder.category = Category.LEAGUE.getValue();
            builder.action = Action.LEAVE_KNOCKOUT_LEAGUE.getValue();
            builder.label = Label.LABEL_LEAVE_LEAGUE.getValue();
            // The event is recorded before the request is made, so it is logged even if leaving
            // fails.
            tracker.trackAction(builder.build());
            LorveMexPresenterImpl lorveMexPresenterImpl = this.activity.getPresenter();
            String slug = this.activity.getLeagueDetails().getLeagueVO().getSlug();
            ((LorveMexActivity) lorveMexPresenterImpl.getView()).showLoadingDialog();
            lorveMexPresenterImpl.getLeagueService().leaveLeague(slug, 10061);
        }
        return null;
    }
}
