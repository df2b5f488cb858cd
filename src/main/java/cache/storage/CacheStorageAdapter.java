package cache.storage;

import app.cache.CacheDTO;
import app.cache.CacheDao;

import android.database.sqlite.SQLiteFullException;

import com.selvoro.cartolafc.cache.CacheEntry;
import com.selvoro.cartolafc.cache.KeyValueCache;

import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class CacheStorageAdapter implements KeyValueCache {

    @NotNull
    public final CacheDao storage;

    public CacheStorageAdapter(@NotNull CacheDao dao) {
        this.storage = dao;
    }

    @Override
    public final void remove(@NotNull String cacheId) {
        // Does nothing when cacheId has no entry.
        CacheDTO cache = this.storage.get(cacheId);
        if (cache != null) {
            // Keeps the data but resets its timestamp to 0.
            CacheDTO newCache = new CacheDTO(cacheId, cache.getData(), 0L);
            // get then reports the epoch as the creation time, so the entry looks as old as
            // possible.
            this.storage.insert(newCache);
        }

    }

    @Override
    public final void put(@NotNull String cacheId, @NotNull String data) {
        try {
            // The current time in milliseconds becomes createdAt.
            Date time = Calendar.getInstance().getTime();
            CacheDTO cache = new CacheDTO(cacheId, data, time.getTime());
            this.storage.insert(cache);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final CacheEntry get(@NotNull String cacheId) {
        CacheDTO cache = this.storage.get(cacheId);
        // Returns null for an unknown id.
        return cache != null ? new CacheEntry(cache.getId(), cache.getData(), new Date(cache.getCreatedAt())) : null;
    }
}
