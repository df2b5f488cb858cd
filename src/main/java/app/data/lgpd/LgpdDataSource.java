/*
 * Declares one suspending fetch; seen from Java it takes a Kotlin Continuation and returns either
 * the response or the coroutine suspension marker.
 */
package app.data.lgpd;

import com.selvoro.nativesdk.data.entity.LGPDResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LgpdDataSource {
    public Object fetchLgpdResponse(@NotNull Continuation<? super LGPDResponse> $completion);
}
