/*
 * Checks whether the member with the given gId can be removed, as a Kotlin suspend call that
 * returns a FamilyRemoveMemberValidation through the continuation.
 */
package family2;

import com.selvoro.obderix.connect.accountManagement.family.response.FamilyRemoveMemberValidation;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FamilyRemovalValidator {

  Object validateRemoval(@NotNull String gId, @NotNull Continuation<? super FamilyRemoveMemberValidation> continuation);

}
