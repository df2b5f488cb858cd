/*
 * Forwards a tap to the host activity's back handling, and does nothing when the fragment reports
 * no activity.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinviteresend;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class BackClickListener implements View.OnClickListener {
    public final FamilyInviteResendFragment fragment;

    public BackClickListener(FamilyInviteResendFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComponentActivity activity = fragment.getActivity();
        // With no activity the tap is dropped, so the call below never runs on null.
        if (activity == null) {
            return;
        }
        activity.onBackPressed();
    }
}
