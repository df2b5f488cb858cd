/*
 * Declares access to the cache table: clear all rows, look up one row by id, and insert a row.
 */
package app.cache;

import org.jetbrains.annotations.NotNull;

public interface CacheDao {
    void deleteAll();

    CacheDTO get(@NotNull String id);

    void insert(@NotNull CacheDTO cacheDTO);
}
