/*
 * Runs as the dismiss action of the knockout info dialog and logs one analytics event for that
 * choice, then returns null.
 */
package ui.listeners;

import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity;

import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import app.analytics.Event2;
import com.selvoro.cartolafc.tracker.Tracker;

import kotlin.jvm.functions.Function0;

public final class KnockoutCancelAction implements Function0 {
  public final NewLeagueKnockoutStepOneActivity activity;

  public KnockoutCancelAction(NewLeagueKnockoutStepOneActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    Tracker knockoutTracker = Tracker.Factory.INSTANCE.getTracker();

    Category category = Category.LEAGUE;
    Action action = Action.KNOCKOUT_DIALOG_KNOW_MORE;
    // Category and action match KnockoutKnowMoreAction; only this cancel label tells the two
    // dialog outcomes apart.
    Label label = Label.KNOCKOUT_DIALOG_KNOW_MORE_CANCEL;
    Event2.Builder builder = new Event2.Builder();
    builder.category = category.getValue();
    builder.action = action.getValue();
    builder.label = label.getValue();
    Event2 event2 = builder.build();

    // Logging is the only effect here; unlike the confirm action, no navigation follows.
    knockoutTracker.trackAction(event2);
    return null;
  }

}
