package util;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * SetUtils - Listener sets that keep their order and can be changed while they are iterated.
 */
public final class SetUtils {
    private SetUtils() {
    }

    public static <T> Set<T> newSet() {
        return new CopyOnWriteArraySet<>();
    }
}
