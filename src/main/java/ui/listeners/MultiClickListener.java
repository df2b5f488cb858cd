/*
 * Dispatches a click by action number: choosing the four-team knockout size on step one, or, for
 * any other value, running an action-button view's primary callback and closing it.
 */
package ui.listeners;

import android.view.View;

import app.ui.buttons.ActionButtonsView;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiClickListener implements View.OnClickListener {
  public final Object target;
  public final int action;

  public MultiClickListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0:
        selectFourTeams((NewLeagueKnockoutStepOneActivity) target);
        break;

      default:
        invokePrimaryAndDismiss((ActionButtonsView) target);
    }
  }

  private void selectFourTeams(NewLeagueKnockoutStepOneActivity activity) {
    activity.toggleFour.setChecked(true);
    activity.toggleEight.setChecked(false);
    activity.toggleSixteen.setChecked(false);
    activity.toggleThirtyTwo.setChecked(false);
    // Rounds come from integer resource number_two; the value is stored on the activity and passed
    // on to refresh the duration text.
    int count = activity.getResources().getInteger(R.integer.number_two);
    activity.rounds = count;
    activity.formatLeagueDuration(count);
  }

  private static void invokePrimaryAndDismiss(ActionButtonsView buttons) {
    Function0<Unit> action;
    action = buttons.onPrimaryClick;
    // A null primary callback is skipped, but the view is still dismissed.
    if (action != null) {

      action.invoke();

    }
    buttons.dismiss();

  }

}
