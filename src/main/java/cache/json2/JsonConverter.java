/*
 * Converts a MarketStatus to and from JSON with the shared Gson instance held in
 * JsonCache.Companion. fromJson reads using the type supplied by ModelTypeToken. toJson casts its
 * argument first, so any other object fails with ClassCastException.
 */
package cache.json2;

import app.competitions.model.MarketStatus;

import com.selvoro.cartolafc.cache.JsonCache;

import org.jetbrains.annotations.NotNull;

public final class JsonConverter implements JsonCache {
    @NotNull
    public static final JsonConverter instance = new JsonConverter();


    @Override
    public MarketStatus fromJson(String json) {
        return (MarketStatus) JsonCache.Companion.gson.fromJson(json, new ModelTypeToken().getType());
    }

    @Override
    public String toJson(Object moshiJson) {
        MarketStatus marketStatus = (MarketStatus) moshiJson;
        return JsonCache.Companion.gson.toJson(marketStatus);
    }
}
