/*
 * Converts between JSON text and a List using the shared Gson in JsonCache.Companion, decoding
 * with the Type from RoundRobinLeagueListType, and offers one shared INSTANCE.
 */
package app.cache.roundrobin;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListSerializer implements JsonCache {

  @NotNull
  public static final ListSerializer INSTANCE = new ListSerializer();

  @Override
  public final Object fromJson(String json) {
    return (List) JsonCache.Companion.gson.fromJson(json, new RoundRobinLeagueListType().getType());
  }

  @Override
  public final String toJson(Object object) {
    // A non-List argument fails the cast with ClassCastException before Gson runs.
    return JsonCache.Companion.gson.toJson((List) object);
  }
}
