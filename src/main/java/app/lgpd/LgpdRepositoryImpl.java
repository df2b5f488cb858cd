/*
 * Fulfils the LGPD fetch by passing the caller's continuation straight to the inherited apiClient,
 * so suspension, result and errors all come from that client unchanged.
 */
package app.lgpd;

import com.selvoro.nativesdk.core.base.BaseViewModel2;
import com.selvoro.nativesdk.data.entity.LGPDResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class LgpdRepositoryImpl extends BaseViewModel2 implements LgpdRepository {
    @Override
    public final Object fetchLgpd(@NotNull Continuation<? super LGPDResponse> continuation) {
        return this.apiClient.callLgpd(continuation);
    }
}
