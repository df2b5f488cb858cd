/*
 * Routes one click to one of four screen actions, chosen by the action number given at
 * construction. The actions are saving a knockout league after logging an analytics event,
 * applying or checking a shirt choice, closing a two-button dialog and running its callback, or
 * leaving the password screen. The target is cast to the type that action expects, so the pair
 * passed to the constructor must match.
 */
package ui.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.league.creation.knockout.NewLeagueKnockoutStepTwoActivity;

import com.selvoro.cartolafc.customization.shirt.ShirtActivity;
import com.selvoro.cartolafc.customization.shirt.shirt.presenter.ShirtViewModel;
import com.selvoro.cartolafc.customization.type.Type;
import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;
import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.ChangePasswordFragment;

import app.analytics.Event2;
import twobuttons.TwoButtonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Declared as a context-menu listener so it can hold an activity, a dialog or a fragment, which
   * all implement that interface.
   */
  public final View.OnCreateContextMenuListener target;
  public final int action;

  public ActionClickListener(View.OnCreateContextMenuListener target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    // Actions 0, 1 and 2 pick their own branch; every other value falls to the password fragment,
    // and a target of the wrong type throws ClassCastException at the cast.
    switch (action) {
      case 0:

        trackAndCreateLeague((NewLeagueKnockoutStepTwoActivity) target);
        break;

      case 1:

        applyShirt((ShirtActivity) target);
        break;
      case 2:

        dismissAndNotify((TwoButtonDialog) target);
        break;

      default:
        goBack((ChangePasswordFragment) target);

    }
  }

  private static void trackAndCreateLeague(NewLeagueKnockoutStepTwoActivity activity) {
    Tracker tracker = Tracker.Factory.INSTANCE.getTracker();
    Category category = Category.COMPETITIONS;
    Action createAction = Action.CREATE_KNOCKOUT_LEAGUE;
    String labelFormat = Label.KNOCKOUT_LEAGUE_TEAM_TOTAL.getValue();
    // The label's format string gets the league's team total as its one argument, so a 16-team
    // league fills the placeholder with 16.
    String format = String.format(labelFormat, Integer.valueOf(activity.league.getTotalTeams()));
    Event2.Builder builder = new Event2.Builder();
    builder.category = category.getValue();
    builder.action = createAction.getValue();
    builder.label = format;

    Event2 event = builder.build();
    // The event is tracked before saveLeague runs.
    tracker.trackAction(event);

    activity.saveLeague();
  }

  private static void applyShirt(ShirtActivity activity) {
    Type activityType = activity.getActivityType();

    // In edition mode the chosen shirt is saved at once; otherwise the shirt centred in the list
    // is checked for availability by its format and pattern ids.
    if (activityType == Type.EDITION) {

      activity.saveSelectedShirt();

    } else {

      Number item = activity.getScrollListener().lastCenterPosition;
      // When the scroll listener has no last centre position, the click does nothing.
      if (item != null) {
        int index = item.intValue();

        ShirtViewModel shirt = (ShirtViewModel) activity.getAdapter().items.get(index);

        int formatId = shirt.getFormat().getId();
        int patternId = shirt.getPattern().getId();
        activity.getController().checkAvailabilityToProceed(formatId, patternId);

      }

    }
  }

  private static void dismissAndNotify(TwoButtonDialog dialog) {
    // The dialog is dismissed before its optional callback runs.
    dialog.dismiss();
    Function0<Unit> callback = dialog.onAction;

    if (callback != null) {
      callback.invoke();
    }
  }

  private static void goBack(ChangePasswordFragment changePasswordFragment) {
    Fragment fragment = changePasswordFragment;

    ComponentActivity activity = fragment.getActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
  }

}
