/*
 * Holds the member id and name given at creation and passes them to the fragment's
 * submitMemberRemoval when the view is tapped.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymemberremoval;

import android.view.View;



public final class RemoveMemberClickListener implements View.OnClickListener {
    public final FamilyMemberRemovalFragment fragment;
    public final String memberId;
    public final String memberName;

    public RemoveMemberClickListener(FamilyMemberRemovalFragment fragment, String memberId, String memberName) {
        this.fragment = fragment;
        this.memberId = memberId;
        this.memberName = memberName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FamilyMemberRemovalFragment fragment = this.fragment;
        String memberId = this.memberId;
        // A null id ends the tap at once, and a null name below also skips the call, so both must
        // be non-null for anything to be submitted.
        if (memberId == null) {
            return;
        }
        final String memberName = this.memberName;
        if (memberName != null) {
            fragment.submitMemberRemoval(memberId, memberName);
        }
    }
}
