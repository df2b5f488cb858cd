/*
 * Dispatches a click by action number: opening the knockout info dialog, running a confirm
 * dialog's secondary callback and closing it, or calling a fragment's onStart.
 */
package ui.listeners;

import android.view.View;

import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity;

import androidx.fragment.app.Fragment;

import dialogs.KnockoutStepOneDialog;
import dialogs2.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextMenuClickListener implements View.OnClickListener {
  public final View.OnCreateContextMenuListener target;
  public final int action;

  public ContextMenuClickListener(View.OnCreateContextMenuListener target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void onClick(View clickedView) {
    switch (action) {
      case 0:
        NewLeagueKnockoutStepOneActivity activity = (NewLeagueKnockoutStepOneActivity) target;
        // A fresh dialog is built on every click; confirming navigates to the know-more page and
        // logs it, while dismissing only logs a cancel event.
        KnockoutStepOneDialog dialog = new KnockoutStepOneDialog(activity);

        dialog.confirmAction = new KnockoutKnowMoreAction(activity);
        dialog.dismissAction = new KnockoutCancelAction(activity);

        dialog.show();
        break;

      case 1:
        ConfirmDialog dialog2 = (ConfirmDialog) target;
        // The secondary callback may be null and is then skipped; the dialog is closed in both
        // cases.
        Function0<Unit> cancelAction = dialog2.onSecondaryClick;

        if (cancelAction != null) {
          cancelAction.invoke();
        }

        dialog2.dismiss();
        break;

      default:
        Fragment fragment = (Fragment) target;

        fragment.onStart();

    }
  }

}
