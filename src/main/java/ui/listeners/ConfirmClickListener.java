/*
 * Handles a click in one of two ways set by the action number: choosing the eight-team knockout
 * size on step one, or running the secondary callback of an action-button view and closing it.
 */
package ui.listeners;

import android.view.View;

import app.ui.buttons.ActionButtonsView;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements View.OnClickListener {
  public final Object target;
  public final int action;

  public ConfirmClickListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0:
        NewLeagueKnockoutStepOneActivity activity = (NewLeagueKnockoutStepOneActivity) target;
        activity.toggleFour.setChecked(false);
        activity.toggleEight.setChecked(true);
        activity.toggleSixteen.setChecked(false);
        activity.toggleThirtyTwo.setChecked(false);
        // Only the eight toggle stays checked; the round count comes from integer resource
        // number_three and is both stored and used to refresh the duration text.
        int count = activity.getResources().getInteger(R.integer.number_three);
        activity.rounds = count;
        activity.formatLeagueDuration(count);
        break;

      default:
        ActionButtonsView buttons = (ActionButtonsView) target;
        // The callback, when set, runs before dismiss.
        Function0<Unit> action_ = buttons.onSecondaryClick;
        if (action_ != null) {
            action_.invoke();
        }
        buttons.dismiss();
    }
  }

}
