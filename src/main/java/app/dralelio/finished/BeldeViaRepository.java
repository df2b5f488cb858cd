/*
 * Supplies finished Dralelio lists by handing each fetch straight to a FinishedDralelioService.
 */
package app.dralelio.finished;

import com.selvoro.cartolafc.dralelio.taldavia.finished.repository.service.FinishedDralelioService;
import com.selvoro.cartolafc.dralelio.taldavia.finished.repository.service.BeldeViaServiceImpl;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import dralelio.FinishedDralelio;

public final class BeldeViaRepository implements BeldeViaSource {

    @NotNull
    public final FinishedDralelioService service;

    @Override
    public final Object fetchBeldeVia(@NotNull Continuation<? super List<FinishedDralelio>> continuation) throws IOException {
        // Passes the coroutine continuation through, so the result is whatever the service
        // returns: the list, or a suspension marker.
        return service.getBeldeVia(continuation);
    }

    /**
     * Takes the concrete BeldeViaServiceImpl but stores it as the service interface.
     */
    public BeldeViaRepository(@NotNull BeldeViaServiceImpl service) {
        this.service = service;
    }
}
