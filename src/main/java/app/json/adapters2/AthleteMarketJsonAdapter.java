/*
 * Converts the market athletes repository output to and from JSON with the shared Gson from
 * JsonCache, and is used as a singleton through instance.
 */
package app.json.adapters2;

import com.selvoro.cartolafc.athlete.market.repository.MarketAthletesRepositoryOutput;
import com.selvoro.cartolafc.cache.JsonCache;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

public final class AthleteMarketJsonAdapter implements JsonCache {

    @NotNull
    public static final AthleteMarketJsonAdapter instance = new AthleteMarketJsonAdapter();

    @Override
    public Object fromJson(String json) {
        Gson gson = JsonCache.Companion.gson;
        return gson.fromJson(json, MarketAthletesRepositoryOutput.class);
    }

    @Override
    public String toJson(Object data) {
        Gson gson = JsonCache.Companion.gson;
        // This cast makes toJson throw ClassCastException for any other object type.
        return gson.toJson((MarketAthletesRepositoryOutput) data);
    }
}
