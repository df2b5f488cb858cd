/*
 * Dispatches a click by action number: choosing the thirty-two-team knockout size, running a
 * white-button view's secondary callback and closing it, or leaving the friends search screen.
 */
package ui.listeners;

import android.view.View;

import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity;

import com.selvoro.cartolafc.friends.search.view.SearchFriendsTeamsActivity;

import app.ui.buttons.WhiteButtonsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchClickListener implements View.OnClickListener {
  public final Object target;
  public final int action;

  public SearchClickListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0:
        selectThirtyTwoTeams((NewLeagueKnockoutStepOneActivity) target);
        break;

      case 1:
        invokeSecondaryAndDismiss((WhiteButtonsView) target);
        break;

      default:
        goBack((SearchFriendsTeamsActivity) target);
    }
  }

  private static void selectThirtyTwoTeams(NewLeagueKnockoutStepOneActivity activity) {
    activity.toggleFour.setChecked(false);
    activity.toggleEight.setChecked(false);
    activity.toggleSixteen.setChecked(false);
    activity.toggleThirtyTwo.setChecked(true);
    // Only the thirty-two toggle stays checked; rounds come from integer resource number_five and
    // feed both the stored count and the duration text.
    int count = activity.getResources().getInteger(R.integer.number_five);
    activity.rounds = count;
    activity.formatLeagueDuration(count);
  }

  private static void invokeSecondaryAndDismiss(WhiteButtonsView buttons) {
    Function0<Unit> action = buttons.onSecondaryClick;
    if (action != null) {
      // The callback runs first and is skipped when null; dismiss always follows.
      action.invoke();
    }
    buttons.dismiss();
  }

  private static void goBack(SearchFriendsTeamsActivity activity) {
    // The target is the activity itself, so no host lookup or null check is needed.
    activity.onBackPressed();
  }

}
