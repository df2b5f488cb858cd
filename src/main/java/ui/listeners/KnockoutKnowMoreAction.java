/*
 * Runs as the confirm action of the knockout info dialog: it opens the know-more page for the
 * step-one activity, then logs an analytics event and returns null.
 */
package ui.listeners;

import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity;
import br.com.ralratro.cartolafc.NavigatorImpl;

import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import app.analytics.Event2;
import com.selvoro.cartolafc.tracker.Tracker;

import kotlin.jvm.functions.Function0;

public final class KnockoutKnowMoreAction implements Function0 {
  public final NewLeagueKnockoutStepOneActivity activity;

  public KnockoutKnowMoreAction(NewLeagueKnockoutStepOneActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    NewLeagueKnockoutStepOneActivity activity = this.activity;
    // Navigation is requested before the event is tracked.
    NavigatorImpl.navigateKnowMoreLeagues(activity);

    Tracker knockoutTracker = Tracker.Factory.INSTANCE.getTracker();
    Category category = Category.LEAGUE;
    Action action = Action.KNOCKOUT_DIALOG_KNOW_MORE;
    // Category and action are shared with KnockoutCancelAction; the KNOW_MORE label marks this as
    // the confirm choice.
    Label label = Label.KNOW_MORE;
    Event2.Builder builder = new Event2.Builder();
    builder.category = category.getValue();
    builder.action = action.getValue();
    builder.label = label.getValue();
    Event2 event2 = builder.build();

    knockoutTracker.trackAction(event2);
    return null;
  }

}
