/*
 * Runs one of four actions on a stored object when a view is clicked, chosen by an int code fixed
 * at construction. The object is cast to the type that code expects. Codes 0 to 2 forward a
 * confrontation view's second profile to its listener, or run a dialog's or sheet's callback
 * before closing it. Every other code, negatives included, reaches the default branch, which
 * treats the target as a fragment and asks its host activity to go back.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import bottomsheet.ActionBottomSheet;
import bottomsheet.SheetStateCallback;
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyaddmember.FamilyAddMemberFragment;
import dialogs3.BottomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click listener shared by several screens; {@code type} selects the action run on {@code target}.
 */
public final class CallbackClickListener implements View.OnClickListener {
    /**
     * Any value other than 0, 1 or 2 takes the default branch, so the target must then be a
     * FamilyAddMemberFragment or the cast throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public CallbackClickListener(Object target, int type) {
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
                    // Passes profileB, the view bind tags with the visiting team, so the listener
                    // reads that team's TeamVO; MultiActionClickListener passes profileA instead.
                    listener.onClick(confrontationView.profileB);
                }
                return;
            }
            case 1: {
                BottomDialog dialog = (BottomDialog) this.target;
                Function0<Unit> callback = dialog.onDismiss;
                if (callback != null) {
                    // The dismiss callback runs before dismiss() is called; a null callback just
                    // skips to closing.
                    callback.invoke();
                }
                dialog.dismiss();
                return;
            }
            case 2: {
                ActionBottomSheet actionSheet = (ActionBottomSheet) this.target;
                SheetStateCallback callback = actionSheet.getHandler();
                if (callback != null) {
                    callback.onLoadFinished();
                }
                actionSheet.dismiss();
                return;
            }
            default: {
                Fragment fragment = (FamilyAddMemberFragment) this.target;
                ComponentActivity activity = fragment.getActivity();
                // getActivity() is null while the fragment is detached, and the click then does
                // nothing.
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        }
    }
}
