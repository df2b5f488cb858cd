/*
 * Serializes ScoredAthletes to JSON and reads it back through the shared gson instance on
 * JsonCache.Companion, exposed as one static instance that holds no state of its own.
 */
package app.cache.json10;

import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthletes;
import com.selvoro.cartolafc.cache.JsonCache;

import org.jetbrains.annotations.NotNull;

public final class ScoredAthleteJsonConverter implements JsonCache {
    @NotNull
    public static final ScoredAthleteJsonConverter instance = new ScoredAthleteJsonConverter();

    @Override
    public String toJson(Object data) {
        // The cast throws ClassCastException when data is anything other than a ScoredAthletes.
        return JsonCache.Companion.gson.toJson((ScoredAthletes) data);
    }

    @Override
    public Object fromJson(String json) {
        return JsonCache.Companion.gson.fromJson(json, ScoredAthletes.class);
    }
}
