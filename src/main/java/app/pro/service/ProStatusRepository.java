/*
 * Fetches the pro status by delegating to the injected pro service, so callers depend only on the
 * ProStatusFetcher interface.
 */
package app.pro.service;

import pro.ProStatus;

import com.selvoro.cartolafc.pro.repository.service.ProService;
import com.selvoro.cartolafc.pro.repository.service.ProServiceImpl;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class ProStatusRepository implements ProStatusFetcher {

    @NotNull
    public final ProService proService;

    public ProStatusRepository(@NotNull ProServiceImpl proService) {
        this.proService = proService;
    }

    @Override
    public Object fetch(@NotNull Continuation<? super ProStatus> continuation) throws IOException {
        // The caller's continuation is passed straight through, so this returns exactly what
        // fetchPro returns.
        return proService.fetchPro(continuation);
    }
}
