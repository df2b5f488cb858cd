/*
 * Reads and writes a LineUpResponse as JSON through JsonCache.Companion's Gson, using the Type
 * from LineUpTypeTwo. A single INSTANCE comes from the static block.
 */
package app.cache2;

import athlete.LineUpResponse;

import com.selvoro.cartolafc.cache.JsonCache;

import org.jetbrains.annotations.NotNull;

public final class CacheEntryAdapterTwo implements JsonCache {
  @NotNull
  public static final CacheEntryAdapterTwo INSTANCE;

  @Override
  public final Object fromJson(String json) {
    return (LineUpResponse) JsonCache.Companion.gson.fromJson(json, new LineUpTypeTwo().getType());
  }

  @Override
  public final String toJson(Object data) {
    // Passing anything but a LineUpResponse throws a ClassCastException at this cast.
    LineUpResponse response = (LineUpResponse)data;
    return JsonCache.Companion.gson.toJson(response);
  }

  static {
    INSTANCE = new CacheEntryAdapterTwo();
  }
}
