/*
 * Converts between JSON text and lists through the shared Gson instance on JsonCache.Companion;
 * reading uses the type from AthleteListTypeToken, so Gson builds a typed list.
 */
package app.json.types2;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class JsonListConverter implements JsonCache {
    @NotNull
    public static final JsonListConverter instance = new JsonListConverter();

    @Override
    public Object fromJson(final String input) {
        return JsonCache.Companion.gson.fromJson(input, new AthleteListTypeToken().getType());
    }

    @Override
    public String toJson(final Object value) {
        // A value that is not a List fails the cast with ClassCastException.
        return JsonCache.Companion.gson.toJson((List) value);
    }
}
