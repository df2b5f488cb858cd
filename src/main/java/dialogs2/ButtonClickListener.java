/*
 * Routes a button click by kind. With 0, the target is treated as a ListDialog: its
 * onSecondaryClick callback runs and the dialog is dismissed. Any other value sends a back press
 * to an AssociatedProvidersFragment's activity.
 */
package dialogs2;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.selvoro.obderix.connect.mobile.accountManagement.associatedProviders.AssociatedProvidersFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a ListDialog when kind is 0 and an AssociatedProvidersFragment otherwise, or onClick
     * throws ClassCastException.
     */
    public final View.OnCreateContextMenuListener target;

    public ButtonClickListener(View.OnCreateContextMenuListener frag, int kind) {
        this.kind = kind;
        this.target = frag;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                ListDialog ListDialog = (ListDialog)target;
                Function0<Unit> onSecondaryClick = ListDialog.onSecondaryClick;
                if (onSecondaryClick != null) {
                    onSecondaryClick.invoke();
                }

                ListDialog.dismiss();
                return;
            default:
                // A detached fragment has no activity, so in that case the click does nothing.
                ComponentActivity activity = ((AssociatedProvidersFragment)target).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

        }
    }
}
