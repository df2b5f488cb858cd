/*
 * Keeps a Tracker and a HorizonEventTracker for invite screens. The constructor stores the second
 * in a SessionManager field, so HorizonEventTracker must be a SessionManager type for this to
 * compile.
 */
package app.invite.tracking;

import app.horizon.HorizonEventTracker;
import app.horizon.SessionManager;

import android.content.Context;

import com.selvoro.cartolafc.tracker.Tracker;

import org.jetbrains.annotations.NotNull;

public final class InviteTracker {

    public final @NotNull Tracker tracker;
    public final @NotNull SessionManager repository;

    public static final class ContextHolder {
        /**
         * Mutable and unset by default. It holds whatever Context a caller puts in it.
         */
        public Context context;
    }

    public InviteTracker(
            @NotNull Tracker tracker,
            @NotNull HorizonEventTracker repository
    ) {
        this.tracker = tracker;
        this.repository = repository;
    }
}
