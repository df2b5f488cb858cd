/*
 * Declares a suspending fetch of FinishedDralelio lists; the returned Object follows the Kotlin
 * continuation convention.
 */
package app.dralelio.finished;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import dralelio.FinishedDralelio;

public interface BeldeViaSource {

    Object fetchBeldeVia(@NotNull Continuation<? super List<FinishedDralelio>> continuation) throws IOException;

    /**
     * Holder with one mutable Auth field.
     */
    public static final class AuthHolder {
        public Auth auth;
    }
}
