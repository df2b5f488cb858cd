/*
 * Converts a LineUpResponse to and from JSON with the shared Gson in JsonCache.Companion, parsing
 * through the Type from LineUpTypeOne. One instance is built in the static block.
 */
package app.cache2;

import athlete.LineUpResponse;

import com.selvoro.cartolafc.cache.JsonCache;

import org.jetbrains.annotations.NotNull;

public final class CacheEntryAdapterOne implements JsonCache {
  @NotNull
  public static final CacheEntryAdapterOne INSTANCE;

  @Override
  public final Object fromJson(String json) {
    return (LineUpResponse) JsonCache.Companion.gson.fromJson(json, new LineUpTypeOne().getType());
  }

  @Override
  public final String toJson(Object data) {
    // Any data of another type throws a ClassCastException here before serialization.
    LineUpResponse response = (LineUpResponse)data;
    return JsonCache.Companion.gson.toJson(response);
  }

  static {
    INSTANCE = new CacheEntryAdapterOne();
  }
}
