/*
 * Dispatches a click by action number: submitting step one of the knockout form, closing a tooltip
 * popup, running a confirm dialog's primary callback and closing it, or leaving an image-list
 * screen.
 */
package ui.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity;

import com.facebook.login.widget.ToolTipPopup;

import app.roundview.ImageListFragment;
import dialogs2.ConfirmDialog;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToolTipClickListener implements View.OnClickListener {
  public final Object target;
  public final int action;

  public ToolTipClickListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0:
        submit((NewLeagueKnockoutStepOneActivity) target);
        break;

      case 1:
        ((ToolTipPopup) target).dismiss();
        break;

      case 2:
        ConfirmDialog dialog = (ConfirmDialog) target;
        Function0<Unit> action = dialog.onPrimaryClick;
        if (action != null) {

          action.invoke();

        }
        dialog.dismiss();
        break;

      default:
        goBack((ImageListFragment) target);
    }
  }

  private static void submit(NewLeagueKnockoutStepOneActivity activity) {
    activity.validateName();
    activity.validateDescription();
    activity.validatePrivacy();
    // Unlike SubmitClickListener, no captain check runs here; the buttons are refreshed after the
    // three validators.
    activity.manageButtonNextAndSave();

    if (activity.nameValid) {

      if (activity.descriptionValid) {

        if (activity.privacyValid) {

          Choice:
          {
            // Objects.equals tolerates a null stored name. If the typed name differs, its
            // existence is checked; otherwise updateLorveMex runs. For example, a stored and typed
            // name of Cup goes to updateLorveMex, while a typed Cup 2 goes to the existence check.
            String name = activity.leagueVO.getName();
            String text = activity.editTextName.getEditableText().toString();

            if (!Objects.equals(name, text)) {
              activity.checkNameExistenceAndConclude();

              // Leaving the labelled block skips updateLorveMex, so exactly one of the two calls
              // happens.
              break Choice;
            }

            activity.updateLorveMex();

          }

        }

      }

    }

  }

  private static void goBack(ImageListFragment activity) {
    ComponentActivity componentActivity = activity.getActivity();

    if (componentActivity != null) {

      componentActivity.onBackPressed();

    }
  }

}
