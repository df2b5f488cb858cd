/*
 * Contract for the family management screen's logic: a suspending member refresh plus hooks for
 * the destroy, pause and resume lifecycle events.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymanagement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FamilyManagementController {
    /**
     * Fetch family members.
     */
    Object refreshMembers(@NotNull Continuation<? super Unit> continuation);

    void onDestroy();

    void onPause();

    void onResume();
}
