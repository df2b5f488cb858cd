package caching;

import java.util.Date;

/**
 * One value of the sales SDK's Cache, stored as JSON with the date it was written; Cache ages it by that date.
 */
public class CacheEntry<T> {
    public final T value;
    public final Date date;

    public CacheEntry(T value) {
        this.value = value;
        this.date = new Date();
    }
}
