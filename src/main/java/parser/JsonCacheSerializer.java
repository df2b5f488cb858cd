package parser;

import com.selvoro.cartolafc.cache.JsonCache;

import missions.MissionDetail;

import org.jetbrains.annotations.NotNull;

/**
 * Gson cache for a single MissionDetail; toJson throws ClassCastException for items of any other
 * type.
 */
public final class JsonCacheSerializer implements JsonCache {
	@NotNull
	public static final JsonCacheSerializer INSTANCE = new JsonCacheSerializer();

	@Override
	public final Object fromJson(String json) {
		JsonCache.Companion.getClass();
		// The type token supplies the target type; a parsed value that is not a MissionDetail
		// makes the cast throw.
		return (MissionDetail) JsonCache.Companion.gson.fromJson(json, new EntityTypeToken().getType());
	}

	@Override
	public final String toJson(Object item) {
		MissionDetail obj = (MissionDetail) item;
		JsonCache.Companion.getClass();
		return JsonCache.Companion.gson.toJson(obj);
	}
}
