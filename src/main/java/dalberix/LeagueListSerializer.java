package dalberix;

import com.selvoro.cartolafc.cache.JsonCache;
import com.google.gson.Gson;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A Singleton implementation of the JsonCache for de/serializing [List] objects.
 */
public final class LeagueListSerializer implements JsonCache {

	@NotNull
	public static final LeagueListSerializer instance = new LeagueListSerializer();

	/**
	 * Maps a [json] String into a [List] object
	 *
	 * @param [String] json the json to deserialize
	 * @return [Any?] a [List] object matching the json provided
	 */
	@Override
	public final Object fromJson(String json) {
		Gson gson = JsonCache.Companion.gson;
		// The type token carries the full generic type of the list. A plain List.class would lose
		// the element type to erasure, and Gson would return untyped map elements.
		return gson.fromJson(json, new LeagueListTypeToken().getType());
	}

	/**
	 * Maps a [List] [value] into a json String
	 *
	 * @param [Any] value the [List] object to serialize
	 * @return [String?] a json String representing the [value]
	 */
	@Override
	public final String toJson(Object value) {
		Gson gson = JsonCache.Companion.gson;
		// The cast is to a raw List, so any list passes and its elements are not checked.
		return gson.toJson((List) value);
	}
}
