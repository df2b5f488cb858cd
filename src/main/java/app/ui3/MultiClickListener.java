/*
 * Routes a click by kind to a ConfirmDialog, a family invite cancel fragment or a product details
 * fragment. All three are held as View.OnCreateContextMenuListener, a type that dialogs and
 * fragments share. Kind 0 dismisses the dialog, kind 1 forwards a back press to the fragment's
 * activity, and any other kind lets the product fragment handle the back press with the clicked
 * view.
 */
package app.ui3;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinvitecancel.FamilyInviteCancelFragment;
import com.selvoro.globovendassdk.presenter.ProductDetailsFragment;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public MultiClickListener(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        View.OnCreateContextMenuListener target = this.target;
        switch (kind) {
            case 0:
                ((ConfirmDialog) target).dismiss();
                return;
            case 1:
                FamilyInviteCancelFragment familyInviteCancelFragment = (FamilyInviteCancelFragment) target;
                ComponentActivity activity = familyInviteCancelFragment.getActivity();
                // When the fragment has no activity, the click does nothing.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                ((ProductDetailsFragment) target).handleBackPress(view);
                return;
        }
    }
}
