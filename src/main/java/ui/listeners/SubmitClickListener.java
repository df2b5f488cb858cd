/*
 * Dispatches a click by action number: validating step one of the knockout form and proceeding, or
 * running a green-button dialog's confirm callback and closing it.
 */
package ui.listeners;

import android.view.View;

import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity;

import dialogs2.GreenButtonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitClickListener implements View.OnClickListener {
  public final Object target;
  public final int action;

  public SubmitClickListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void onClick(View view) {

    switch (action) {
      case 0:
        handleData((NewLeagueKnockoutStepOneActivity) target);
        break;

      default:
        GreenButtonDialog buttons = (GreenButtonDialog) target;
        Function0<Unit> action = buttons.onConfirm;
        if (action != null) {
          action.invoke();
        }
        buttons.dismiss();
    }
  }

  private static void handleData(NewLeagueKnockoutStepOneActivity activity) {
    // All four checks run before any result is read, so none is skipped when an earlier one fails.
    activity.validateName();
    activity.validateDescription();
    activity.validatePrivacy();

    int checkedButtonId;
    boolean isSelected;
    boolean isSelected2;

    checkedButtonId = activity.captainRadioGroup.getCheckedRadioButtonId();
    // This is the same captain check as in KnockoutRadioListener: -1 means nothing is chosen,
    // which makes captainValid false and shows the error text.
    isSelected = checkedButtonId != -1;

    activity.captainValid = isSelected;
    int visibility = isSelected ?
        View.GONE :
        View.VISIBLE;

    activity.textViewErrorCaptain.setVisibility(visibility);
    activity.manageButtonNextAndSave();

    // The name-existence check runs only when name, description, privacy and captain are all
    // valid.
    if (activity.nameValid) {
      if (activity.descriptionValid) {
        isSelected2 = activity.privacyValid;

        if (isSelected2) {
          if (activity.captainValid) {
            activity.checkNameExistenceAndConclude();
          }
        }
      }
    }
  }

}
