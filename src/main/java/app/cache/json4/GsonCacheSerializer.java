/*
 * Converts PatrimonyReset values to and from JSON through the Gson instance held on
 * JsonCache.Companion, and offers one shared INSTANCE to the cache.
 */
package app.cache.json4;

import com.selvoro.cartolafc.cache.JsonCache;

import lineup.dto.PatrimonyReset;

import org.jetbrains.annotations.NotNull;

public final class GsonCacheSerializer implements JsonCache<PatrimonyReset> {

    @NotNull
    public static final GsonCacheSerializer INSTANCE = new GsonCacheSerializer();

    @Override
    public final PatrimonyReset fromJson(String json) {
        // Gson builds the object from the Type given by ViewModelTypeToken, and the result is cast
        // to PatrimonyReset.
        return (PatrimonyReset) JsonCache.Companion.gson.fromJson(json, new ViewModelTypeToken().getType());
    }

    @Override
    public final String toJson(PatrimonyReset value) {
        return JsonCache.Companion.gson.toJson(value);
    }
}
