package work.constraints;

import androidx.work.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * Log tag used by {@link WorkConstraintsTracker}.
 */
public final class ConstraintsTrackerLog {

    /**
     * Prefixed tag shared by every log call in WorkConstraintsTracker.
     */
    @NotNull
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
}
