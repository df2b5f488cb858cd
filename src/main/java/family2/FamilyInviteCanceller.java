/*
 * Cancels the invite with the given id as a Kotlin suspend call that completes with Unit.
 */
package family2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FamilyInviteCanceller {

  Object cancelInvite(@NotNull String inviteId, @NotNull Continuation<? super Unit> continuation);

}
