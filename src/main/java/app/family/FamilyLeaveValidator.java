/*
 * Kotlin suspend function seen from Java: fetchKidsList completes its continuation with a
 * FamilyLeaveMemberValidation, returning either the value or the suspension marker.
 */
package app.family;

import com.selvoro.obderix.connect.accountManagement.family.response.FamilyLeaveMemberValidation;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FamilyLeaveValidator {

   Object fetchKidsList(@NotNull Continuation<? super FamilyLeaveMemberValidation> continuation);
}
