/*
 * Contract for tracking labelled entity events and for reading and saving a token. getToken takes
 * a Kotlin Continuation, so it is a suspend function seen from Java.
 */
package app.horizon;

import android.content.Context;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SessionManager {
    final class SessionManagerBuilder {
        /**
         * build passes whatever context is set here, and that is null if it was never assigned.
         */
        public Context context;

        @NotNull
        public final HorizonEventTracker build() {
            return new HorizonEventTracker(context);
        }
    }

    void trackEvent(@NotNull String eventKey, @NotNull String entityName, Integer entityId, @NotNull String eventLabel);

    Object getToken(@NotNull Continuation<? super String> continuation);

    void saveToken(@NotNull String token);
}
