/*
 * Converts between JSON text and a Map using the shared Gson in JsonCache.Companion, decoding with
 * the Type from IntegerDoubleMapType, and offers one shared INSTANCE.
 */
package app.cache.map;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class MapSerializer implements JsonCache {

	@NotNull
	public static final MapSerializer INSTANCE = new MapSerializer();

	@Override
	public final Object fromJson(String json) {
		return (Map) JsonCache.Companion.gson.fromJson(json, new IntegerDoubleMapType().getType());
	}

	@Override
	public final String toJson(Object object) {
		// A non-Map argument fails the cast with ClassCastException before Gson runs.
		return JsonCache.Companion.gson.toJson((Map) object);
	}
}
