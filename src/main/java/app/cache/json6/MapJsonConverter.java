/*
 * Converts between JSON text and maps through the shared Gson of JsonCache, exposed as one shared
 * instance.
 */
package app.cache.json6;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class MapJsonConverter implements JsonCache {

    @NotNull
    public static final MapJsonConverter instance = new MapJsonConverter();

    @Override
    public final String toJson(Object entity) {
        return JsonCache.Companion.gson.toJson((Map) entity);
    }

    @Override
    public final Object fromJson(String data) {
        // Passes the IntegerKeyedMapTypeToken type so Gson builds that map type; the result is
        // cast to Map.
        return (Map) JsonCache.Companion.gson.fromJson(data, new IntegerKeyedMapTypeToken().getType());
    }
}
