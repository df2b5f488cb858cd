package dalberix;

import com.selvoro.cartolafc.cache.JsonCache;
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

/**
 * A Singleton implementation of the JsonCache for de/serializing [LeagueDetail] objects.
 */
public final class LeagueDetailSerializer implements JsonCache {

	/**
	 * The class holds no state, so one shared instance serves every cache that uses it.
	 */
	@NotNull
	public static final LeagueDetailSerializer instance = new LeagueDetailSerializer();

	/**
	 * Maps a [json] String into a [LeagueDetail] object
	 *
	 * @param [String] json the json to deserialize
	 * @return [Any?] a LeagueDetail object matching the json provided
	 */
	@Override
	public final Object fromJson(String json) {
		// Uses the Gson shared through JsonCache.Companion, so reading and writing use the same
		// configuration.
		Gson gson = JsonCache.Companion.gson;
		return gson.fromJson(json, LeagueDetail.class);
	}

	/**
	 * Maps a [LeagueDetail] [value] into a json String
	 *
	 * @param [Any] value the [LeagueDetail] object to serialize
	 * @return [String?] a json String representing the [value]
	 */
	@Override
	public final String toJson(Object value) {
		Gson gson = JsonCache.Companion.gson;
		// The cast throws ClassCastException for anything that is not a LeagueDetail.
		return gson.toJson((LeagueDetail) value);
	}
}
