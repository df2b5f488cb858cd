/*
 * Starts or resumes Kotlin coroutines from Java. Each method takes the intercepted form of a
 * continuation, so resumption goes through the context's interceptor if one is present, and
 * resumes it with Unit. startCoroutine first builds that continuation from a two-argument suspend
 * function, its receiver and the completion. If resuming throws, the completion is resumed with a
 * failure Result wrapping the throwable, and the throwable is then rethrown to the caller.
 */
package coroutine;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class CoroutineStarter {
    public static final void resumeWithUnit(@NotNull Continuation<? super Unit> continuation, @NotNull Continuation<?> completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            Object result = Unit.INSTANCE;
            // Unit is passed bare because a successful Result is represented by its plain value.
            intercepted.resumeWith(result);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            Throwable failure = throwable;
            completion.resumeWith((ResultKt.createFailure(failure)));
            throw throwable;
        }
    }

    public static void startCoroutine(Function2 function, Object o, Continuation continuation) {
        try {
            Continuation continuation1 = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function, o, continuation));
            Result.Companion companion = Result.Companion;
            continuation1.resumeWith(Unit.INSTANCE);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            Throwable throwable2 = throwable;
            continuation.resumeWith((ResultKt.createFailure(throwable2)));
            throw throwable;
        }
    }
}
