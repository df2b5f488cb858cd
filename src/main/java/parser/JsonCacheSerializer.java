package parser;

import com.selvoro.cartolafc.cache.JsonCache;

import missiondetail.MissionDetail;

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
		JsonCache.helper.getClass();
		// The type token supplies the target type, the same MissionDetail that the cast names.
		return (MissionDetail) JsonCache.Companion.gson.fromJson(json, new EntityTypeToken().getType());
	}

	@Override
	public final String toJson(Object item) {
		MissionDetail obj = (MissionDetail) item;
		JsonCache.helper.getClass();
		return JsonCache.Companion.gson.toJson(obj);
	}
}
