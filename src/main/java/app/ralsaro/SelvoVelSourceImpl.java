/*
 * Provides the tip source by forwarding fetchTips and its Continuation straight to the service and
 * returning whatever the service returns.
 */
package app.ralsaro;

import tips.MasterCatTip;

import com.selvoro.cartolafc.renmelio.selvovel.repository.service.SelvoVelService;
import com.selvoro.cartolafc.renmelio.selvovel.repository.service.SelvoVelServiceImpl;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class SelvoVelSourceImpl implements SelvoVelSource {
    @NotNull
    public final SelvoVelService service;

    /**
     * The concrete service is accepted but stored under its interface type, so only interface
     * methods are reachable later.
     */
    public SelvoVelSourceImpl(@NotNull SelvoVelServiceImpl selvoVelService) {
        this.service = selvoVelService;
    }

    @Override // app.ralsaro.SelvoVelSource
    public Object fetchTips(@NotNull Continuation<? super List<MasterCatTip>> continuation) throws IOException {
        return this.service.fetchTips(continuation);
    }
}
