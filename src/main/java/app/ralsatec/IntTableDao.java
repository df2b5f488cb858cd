/*
 * Stores IntDTO rows: clear them all, insert one, or fetch one by string id.
 */
package app.ralsatec;

import org.jetbrains.annotations.NotNull;

public interface IntTableDao {
    void clear();

    void insert(@NotNull IntDTO intTable);

    IntDTO get(@NotNull String id);
}
