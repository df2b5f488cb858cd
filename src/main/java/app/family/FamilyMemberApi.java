/*
 * Suspendable call taking a member email and completing with Unit, in Kotlin continuation-passing
 * form.
 */
package app.family;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FamilyMemberApi {

   Object leaveMember(@NotNull String email, @NotNull Continuation<? super Unit> continuation);

}
