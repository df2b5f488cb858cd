/*
 * Looks up a Tactic by its id in a given list.
 */
package app.finder;

import tactics.Tactic;

import java.util.List;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class CollectionFinder {
    @NotNull
    public static final CollectionFinder INSTANCE = new CollectionFinder();

    /**
     * Scans in list order and returns the first tactic whose id equals i; an empty list or no
     * match throws NoSuchElementException, so it never returns null.
     */
    @NotNull
    public static Tactic findById(final int i, @NotNull List list) {
        for (Tactic tactic : (List<Tactic>) list) {
            if (tactic.getId() == i) {
                return tactic;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
