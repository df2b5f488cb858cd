/*
 * Holds the invitee name and e-mail given at creation and passes them to the fragment's
 * submitInviteResend when the view is tapped.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinviteresend;

import android.view.View;



public final class ResendInviteClickListener implements View.OnClickListener {
    public final FamilyInviteResendFragment fragment;
    public final String name;
    public final String email;

    public ResendInviteClickListener(FamilyInviteResendFragment fragment, String name, String email) {
        this.fragment = fragment;
        this.name = name;
        this.email = email;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FamilyInviteResendFragment fragment = this.fragment;
        String name = this.name;
        // Both values must be non-null; if either is null the tap is ignored and nothing is
        // submitted.
        if (name != null) {
            String email = this.email;
            if (email != null) {
                fragment.submitInviteResend(name, email);
            }
        }
    }
}
