/*
 * Adds a family member by email and name as a Kotlin suspend call that completes with Unit.
 */
package family2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FamilyMemberAdder {

  Object addMember(@NotNull String email, @NotNull String name, @NotNull Continuation<? super Unit> continuation);

}
