package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymanagement;

import app.family.owner.FamilyOwnerInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Suspend call that yields the owner's family data as one FamilyOwnerInfo.
 */
public interface FamilyManagementRepository {
    /**
     * Fetch family members.
     */
    Object fetchFamilyMembers(@NotNull Continuation<? super FamilyOwnerInfo> continuation);
}
