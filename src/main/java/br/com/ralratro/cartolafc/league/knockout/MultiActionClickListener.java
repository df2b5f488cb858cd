/*
 * Runs one of four actions on a stored object when a view is clicked, casting it to the type its
 * int code expects. Code 0 forwards a confrontation view's first profile to its listener, 1 closes
 * a dialog, 2 runs an options sheet's close callback and then dismisses the sheet, and 3 asks a
 * fragment's host activity to go back.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.app.Dialog;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyaddmember.FamilyAddMemberFragment;

import dialogs3.BottomDialog;
import app.sheet.listeners.OptionsBottomSheet;
import app.sheet.listeners.SheetCallbacks;

/**
 * Click listener shared by several screens; {@code type} selects the action run on {@code target}.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. target must have the type that branch casts to, or a
     * ClassCastException is thrown. Any other type does nothing.
     */
    public final int type;
    public final Object target;

    public MultiActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CustomConfrontationView confrontationView = (CustomConfrontationView) this.target;
                View.OnClickListener listener = confrontationView.clickListener;
                if (listener != null) {
                    // Passes profileA, the view bind tags with the house team, so the listener
                    // reads that team's TeamVO; CallbackClickListener passes profileB.
                    listener.onClick(confrontationView.profileA);
                }
                return;
            }
            case 1: {
                Dialog dialog = (BottomDialog) this.target;
                // No dismiss callback runs here, unlike code 1 in CallbackClickListener; the
                // dialog just closes.
                dialog.dismiss();
                return;
            }
            case 2: {
                OptionsBottomSheet optionsSheet = (OptionsBottomSheet) this.target;
                SheetCallbacks callback = optionsSheet.getPresenter();
                if (callback != null) {
                    // onClosed runs before dismiss, and a null presenter skips straight to
                    // dismissing.
                    callback.onClosed();
                }
                optionsSheet.dismiss();
                return;
            }
            case 3: {
                Fragment fragment = (FamilyAddMemberFragment) this.target;
                ComponentActivity activity = fragment.getActivity();
                // getActivity() is null while the fragment is detached, and the click then does
                // nothing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
        }
    }
}
