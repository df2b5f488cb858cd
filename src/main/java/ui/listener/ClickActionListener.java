package ui.listener;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView;
import com.selvoro.obderix.connect.mobile.accountManagement.associatedAccounts.AssociatedAccountsFragment;

/**
 * kind picks how target is read: 0 means a CompetitionActivesView, any other value an
 * AssociatedAccountsFragment. A target of the wrong type throws ClassCastException on click.
 */
public final class ClickActionListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CompetitionActivesView activesView = (CompetitionActivesView) this.target;
                if (activesView != null) {
                    activesView.onClickInviteAccept();
                }
                break;
            default:
                // Only the activity is null-checked here; it is null when the fragment is not
                // attached.
                Fragment fragment = (AssociatedAccountsFragment) this.target;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
        }
    }
}
