/*
 * Dispatches a click to one of three screen actions: submitting the step-two league update,
 * closing a two-button dialog without any callback, or leaving the password screen through its
 * host activity.
 */
package ui.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.league.creation.knockout.NewLeagueKnockoutStepTwoActivity;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;

import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.ChangePasswordFragment;

import twobuttons.TwoButtonDialog;

/**
 * action picks the target's type: 0 the step-two activity, 1 the two-button dialog, 2 the password
 * fragment; any other value does nothing.
 */
public final class ContractClickListener implements View.OnClickListener {
  public final View.OnCreateContextMenuListener target;
  public final int action;

  public ContractClickListener(View.OnCreateContextMenuListener target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public void onClick(View clickedView) {
    switch (action) {
      case 0: {
        NewLeagueKnockoutStepTwoActivity activity = (NewLeagueKnockoutStepTwoActivity) target;

        // The handler's view is cast back to the step-two activity so its progress card shows
        // before the repository update is requested.
        LeagueStepTwoEventHandler handler = activity.handler;
        LeagueVO league = activity.league;
        NewLeagueKnockoutStepTwoActivity view = (NewLeagueKnockoutStepTwoActivity) handler.view;
        view.progressCardHolder.show();

        String slug = league.getSlug();

        // The whole league goes to the repository under its slug; the branch returns here, which
        // ends onClick just as break would.
        handler.presenter.repository.updateLeague(slug, league);
        return;
      }

      case 1:
        closeDialog((TwoButtonDialog) target);
        break;

      case 2:
        goBack((ChangePasswordFragment) target);
        break;

    }
  }

  private static void closeDialog(TwoButtonDialog twoButtonDialog) {
    Dialog dialog = twoButtonDialog;

    dialog.dismiss();

  }

  private static void goBack(ChangePasswordFragment changePasswordFragment) {
    Fragment fragment = changePasswordFragment;

    // getActivity is null once the fragment is detached, and the click then does nothing.
    ComponentActivity activity = fragment.getActivity();
    if(activity != null) {
      activity.onBackPressed();

    }
  }

}
