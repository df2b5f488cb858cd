/*
 * Dispatches a click by action number to open the knockout know-more page, randomize the shirt,
 * run a confirm dialog's secondary callback and close it, or forward to a message item's selection
 * listener.
 */
package ui.listeners;

import android.view.KeyEvent;
import android.view.View;

import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity;
import br.com.ralratro.cartolafc.NavigatorImpl;

import com.selvoro.cartolafc.customization.shirt.ShirtActivity;

import app.dialog5.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchClickListener implements View.OnClickListener {
  /**
   * Typed as KeyEvent.Callback, which activities, dialogs and views all implement, so one field
   * can hold any of the four targets.
   */
  public final KeyEvent.Callback target;
  public final int action;

  public DispatchClickListener(KeyEvent.Callback target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void onClick(View clickedView) {
    switch (action) {
      case 0:
        // Unlike the info dialog's confirm action, this path navigates without logging an
        // analytics event.
        openKnockoutInfo((NewLeagueKnockoutStepOneActivity) target);
        break;

      case 1:
        ((ShirtActivity) target).getController().randomize();
        break;

      case 2: {
        ConfirmDialog dialog2 = (ConfirmDialog) target;
        // The callback runs before dismiss and is skipped when null.
        Function0<Unit> action_ = dialog2.onSecondaryClick;
        if (action_ != null) {
          action_.invoke();
        }
        dialog2.dismiss();

        break;
      }

      // Forwards to the selection listener, passing the target itself rather than the clicked view;
      // nothing happens when it is null.
      default: {
        com.urbanairship.messagecenter.MessageItemView messageView = (com.urbanairship.messagecenter.MessageItemView) target;
        View.OnClickListener action2 = messageView.selectionListener;

        if (action2 != null) {
          action2.onClick(messageView);
        }
      }
    }
  }

  private static void openKnockoutInfo(NewLeagueKnockoutStepOneActivity activity) {
    NavigatorImpl.navigateKnowMoreLeagues(activity);
  }

}
