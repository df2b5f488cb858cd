/*
 * Converts between JSON text and a RoundRobinLeagueDetail through the shared Gson in
 * JsonCache.Companion, offering one shared INSTANCE. Decoding uses the class itself rather than a
 * Type token.
 */
package app.cache.roundrobin;

import com.selvoro.cartolafc.cache.JsonCache;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail;

import org.jetbrains.annotations.NotNull;

public final class RoundRobinLeagueSerializer implements JsonCache {

  @NotNull
  public static final RoundRobinLeagueSerializer INSTANCE = new RoundRobinLeagueSerializer();

  @Override
  public final Object fromJson(String json) {
    return JsonCache.Companion.gson.fromJson(json, RoundRobinLeagueDetail.class);
  }

  @Override
  public final String toJson(Object object) {
    // The cast makes any other kind of object fail with ClassCastException instead of being
    // written.
    return JsonCache.Companion.gson.toJson((RoundRobinLeagueDetail) object);
  }
}
