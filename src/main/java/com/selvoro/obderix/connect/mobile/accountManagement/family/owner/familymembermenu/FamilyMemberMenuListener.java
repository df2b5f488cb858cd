package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymembermenu;

import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem;

import org.jetbrains.annotations.NotNull;

/**
 * Menu events for one family member; the member is set through onMemberSelected before the other
 * actions apply.
 */
public interface FamilyMemberMenuListener {
    /**
     * Perform 'onMemberSelected' event.
     *
     * @param member member to set as selected
     */
    void onMemberSelected(@NotNull FamilyMemberItem member);

    /**
     * Perform 'onResendInvite' event.
     */
    void onResendInvite();

    /**
     * Perform 'onCancelInvite' event.
     */
    void onCancelInvite();

    /**
     * Perform 'onRemoveMember' event.
     */
    void onRemoveMember();
}
