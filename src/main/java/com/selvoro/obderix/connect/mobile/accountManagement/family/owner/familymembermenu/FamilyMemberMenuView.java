package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymembermenu;

/**
 * Menu screen that switches between active-member and pending-invite actions.
 */
public interface FamilyMemberMenuView {
    /**
     * Show actions for an active member.
     */
    void showActiveMemberActions();

    /**
     * Show actions for a member with pending invite.
     */
    void showPendingInviteActions();

    /**
     * Set menu title.
     *
     * @param memberName The member name.
     */
    void setMemberName(String memberName);
}
