package com.selvoro.cartolafc.downgrade.view.friends;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selvoro.cartolafc.downgrade.view.DowngradeFragment;
import com.selvoro.cartolafc.downgrade.view.DowngradeNavigator;
import com.selvoro.obderix.connect.mobile.accountchooser.deletekidprofileconfirmation.DeleteCymeVioConfirmationFragment;

/** Click listener shared by two screens; {@code kind} selects which one it serves. */
public final class DowngradeFriendsClickListener2 implements View.OnClickListener {
    /**
     * kind 0 expects a DowngradeFriendsFragment as owner; any other value expects a
     * DeleteCymeVioConfirmationFragment. A mismatched pair throws ClassCastException only when
     * clicked.
     */
    public final int kind;
    public final Fragment owner;

    public DowngradeFriendsClickListener2(Fragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DowngradeFragment downgradeFragment = (DowngradeFriendsFragment) this.owner;
                DowngradeNavigator navigator = downgradeFragment.host;
                // When no navigator is set, the click is ignored.
                if (navigator != null) {
                    navigator.showError();
                }
                return;
            }
            default: {
                Fragment fragment = (DeleteCymeVioConfirmationFragment) this.owner;
                // Navigates to the next destination, forwarding this fragment's arguments.
                androidx.navigation.fragment.b_2.a(fragment).k(2131361873, fragment.getArguments(), null);
                return;
            }
        }
    }
}
