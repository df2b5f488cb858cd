package app.cache.room;

import org.jetbrains.annotations.NotNull;

/**
 * Access to long_table rows keyed by id; get yields null when absent.
 */
public interface ClubDao {
    void insert(@NotNull LongDTO longRow);

    LongDTO get(@NotNull String id);
}
