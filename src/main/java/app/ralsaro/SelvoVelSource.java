/*
 * Declares a coroutine-style tip source whose fetchTips takes a Kotlin Continuation, plus a holder
 * with a mutable Auth field.
 */
package app.ralsaro;

import tips.MasterCatTip;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SelvoVelSource {

    Object fetchTips(@NotNull Continuation<? super List<MasterCatTip>> continuation) throws IOException;

    final class AuthHolder {
        public Auth authService;
    }
}
