/*
 * Suspend-style fetch of the LGPD response; the Object return carries either the result or
 * Kotlin's suspension marker.
 */
package app.lgpd;

import com.selvoro.nativesdk.data.entity.LGPDResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface LgpdRepository {
    Object fetchLgpd(@NotNull Continuation<? super LGPDResponse> continuation);
}
