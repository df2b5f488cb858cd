/*
 * Routes a click by kind: 0 dismisses a CarouselView, and any other value makes a
 * FamilyMemberManagementFragment's activity go back.
 */
package app.ui2;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.selvoro.obderix.connect.mobile.accountManagement.family.member.membermanagement.FamilyMemberManagementFragment;

public final class DialogClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as OnCreateContextMenuListener because both Dialog and Fragment implement it; the kind
     * must match the real target type or the cast in onClick throws.
     */
    public final View.OnCreateContextMenuListener target;

    public DialogClickDispatcher(View.OnCreateContextMenuListener onCreateContextMenuListener, int kind) {
        this.kind = kind;
        this.target = onCreateContextMenuListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        switch (this.kind) {
            case 0:
                ((CarouselView) onCreateContextMenuListener).dismiss();
                return;
            default:
                Fragment fragment = (FamilyMemberManagementFragment) onCreateContextMenuListener;
                // getActivity is null when the fragment is detached, in which case the click is
                // ignored.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
        }
    }
}
