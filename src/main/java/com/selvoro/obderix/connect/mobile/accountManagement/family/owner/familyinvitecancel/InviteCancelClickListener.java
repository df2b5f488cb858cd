/*
 * Click listener that holds a fragment, an invite email and a family id. On click it asks the
 * fragment to cancel that invite.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinvitecancel;

import android.view.View;

public final class InviteCancelClickListener implements View.OnClickListener {
    public final String familyId;
    public final FamilyInviteCancelFragment fragment;
    public final String inviteEmail;

    public InviteCancelClickListener(
            FamilyInviteCancelFragment fragment,
            String inviteEmail,
            String familyId
    ) {
        this.fragment = fragment;
        this.inviteEmail = inviteEmail;
        this.familyId = familyId;
    }

    @Override
    public final void onClick(View view) {
        FamilyInviteCancelFragment fragment = this.fragment;
        // Calling getClass() on a null fragment throws NullPointerException, so a missing fragment
        // fails here before any further checks.
        fragment.getClass();
        // The fragment is called only when both the email and the family id are non-null. If
        // either is null, the click does nothing.
        if (this.inviteEmail != null) {
            if (this.familyId != null) {
                fragment.submitInviteCancel(this.inviteEmail, this.familyId);
            }
        }
    }
}
