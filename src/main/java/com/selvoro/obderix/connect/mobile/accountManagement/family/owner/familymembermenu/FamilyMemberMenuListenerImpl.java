package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymembermenu;

import com.selvoro.obderix.connect.analytics.events.types.HitEventType;
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem;

import analytics.AnalyticsTracker;

import org.jetbrains.annotations.NotNull;

/**
 * Chooses the menu variant for the selected member and records analytics for each menu action.
 */
public final class FamilyMemberMenuListenerImpl implements FamilyMemberMenuListener {

    @NotNull
    public final FamilyMemberMenuView view;

    public FamilyMemberMenuListenerImpl(@NotNull FamilyMemberMenuView view) {
        this.view = view;
    }

    @Override // com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymembermenu.FamilyMemberMenuListener
    public final void onMemberSelected(@NotNull FamilyMemberItem member) {
        // The expiration date alone decides the member's state; no other field is read.
        String expirationDate = member.expirationDate;
        boolean noExpirationDate = true;
        // Null and empty are treated alike: both count as having no expiration date.
        if (!(expirationDate == null || expirationDate.length() == 0)) {
            noExpirationDate = false;
        }
        // With no expiration date (a member), the title uses the name and the active-member
        // actions are shown, then the method returns.
        if (noExpirationDate) {
            this.view.setMemberName(member.name);
            this.view.showActiveMemberActions();
            return;
        }
        // Any non-empty expiration date (an invite), even a blank-looking one such as " ", leads
        // here: the e-mail is used as the title and the pending-invite actions are shown.
        this.view.setMemberName(member.email);
        this.view.showPendingInviteActions();
    }

    @Override // com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymembermenu.FamilyMemberMenuListener
    public final void onResendInvite() {
        // Only records the analytics hit; no resend is performed here.
        AnalyticsTracker.INSTANCE.trackHit(HitEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_RESEND_INVITE);
    }

    @Override // com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymembermenu.FamilyMemberMenuListener
    public final void onCancelInvite() {
        AnalyticsTracker.INSTANCE.trackHit(HitEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_CANCEL_INVITE);
    }

    @Override // com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymembermenu.FamilyMemberMenuListener
    public final void onRemoveMember() {
        AnalyticsTracker.INSTANCE.trackHit(HitEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER);
    }
}
