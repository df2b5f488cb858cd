package util;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Listener sets for SettableTask. A listener may add or remove listeners while the set is being
 * walked, so each walk reads a snapshot.
 */
public final class SetUtils {
    private SetUtils() {}

    public static <T> Set<T> newSet() {
        return new CopyOnWriteArraySet<>();
    }
}
