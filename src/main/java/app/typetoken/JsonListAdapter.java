/*
 * Converts between JSON text and List values using the shared Gson instance reached through
 * JsonCache.Companion, with ListTypeToken supplying the type used for reading.
 */
package app.typetoken;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class JsonListAdapter implements JsonCache {
	@NotNull
	public static final JsonListAdapter INSTANCE = new JsonListAdapter();

	@Override
	public final Object fromJson(String s) {
		JsonCache.helper.getClass();
		return (List) JsonCache.Companion.gson.fromJson(s, new ListTypeToken().getType());
	}

	@Override
	public final String toJson(Object o) {
		// Input that is not a List fails this cast with a ClassCastException.
		List jsonList = (List) o;
		JsonCache.helper.getClass();
		return JsonCache.Companion.gson.toJson(jsonList);
	}
}
