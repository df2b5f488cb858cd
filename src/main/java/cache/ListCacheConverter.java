/*
 * Converts list entities to JSON and back through the shared Gson held by JsonCache, and exposes
 * one shared instance; fromJson takes its target type from ReportListToken's getType instead of a
 * raw List.
 */
package cache;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListCacheConverter implements JsonCache {
    @NotNull
    public static final ListCacheConverter instance = new ListCacheConverter();

    @Override
    public String toJson(final Object entity) {
        // A non-list entity fails this cast with ClassCastException.
        return JsonCache.Companion.gson.toJson((List) entity);
    }

    @Override
    public Object fromJson(final String json) {
        return (List) JsonCache.Companion.gson.fromJson(json, new ReportListToken().getType());
    }
}
