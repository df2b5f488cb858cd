/*
 * Dispatches a click by action number: picking the sixteen-team knockout size, saving or checking
 * a crest, or running a white-button view's primary callback and closing it. Any value above 1
 * takes the last path.
 */
package ui.listeners;

import android.view.View;

import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity;

import com.selvoro.cartolafc.customization.crest.CrestActivity;
import com.selvoro.cartolafc.customization.type.Type;

import app.ui.buttons.WhiteButtonsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CrestClickListener implements View.OnClickListener {
  public final Object target;
  public final int action;

  public CrestClickListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0:
        selectSixteenTeams((NewLeagueKnockoutStepOneActivity) target);
        break;

      case 1:
        applyCrest((CrestActivity) target);
        break;

      default:
        invokePrimaryAndDismiss((WhiteButtonsView) target);
    }
  }

  private static void selectSixteenTeams(NewLeagueKnockoutStepOneActivity activity) {
    activity.toggleFour.setChecked(false);
    activity.toggleEight.setChecked(false);
    activity.toggleSixteen.setChecked(true);
    activity.toggleThirtyTwo.setChecked(false);
    // Follows the same pattern as the other size buttons: one toggle is checked, rounds are read
    // from integer resource number_four, and the duration text is refreshed.
    int count = activity.getResources().getInteger(R.integer.number_four);
    activity.rounds = count;
    activity.formatLeagueDuration(count);
  }

  private static void applyCrest(CrestActivity activity) {
    // Edition mode saves the crest directly; any other type first checks whether the crest is
    // available.
    if (activity.customizationType() == Type.EDITION) {
      activity.saveCrest();
    } else {
      activity.checkCrestAvailability();
    }
  }

  private static void invokePrimaryAndDismiss(WhiteButtonsView buttons) {
    // The callback runs first, then dismiss; a null callback only closes the view.
    Function0<Unit> action_ = buttons.onPrimaryClick;
    if(action_ != null) {

      action_.invoke();

    }
    buttons.dismiss();
  }

}
