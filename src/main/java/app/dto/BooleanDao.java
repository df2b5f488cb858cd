/*
 * Declares storage of boolean rows keyed by id: insert one, look one up, or delete all.
 */
package app.dto;

import org.jetbrains.annotations.NotNull;

public interface BooleanDao {
    void insert(@NotNull BooleanDTO booleanRow);

    BooleanDTO get(@NotNull String id);

    void clear();
}
