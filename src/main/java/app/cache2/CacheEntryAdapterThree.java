/*
 * Serializes and parses LineUpResponse through the shared Gson in JsonCache.Companion, using the
 * Type that LineUpTypeThree supplies. The static block creates the single INSTANCE.
 */
package app.cache2;

import athlete.LineUpResponse;

import com.selvoro.cartolafc.cache.JsonCache;

import org.jetbrains.annotations.NotNull;

public final class CacheEntryAdapterThree implements JsonCache {
  @NotNull
  public static final CacheEntryAdapterThree INSTANCE;

  @Override
  public final Object fromJson(String json) {
    return (LineUpResponse) JsonCache.Companion.gson.fromJson(json, new LineUpTypeThree().getType());
  }

  @Override
  public final String toJson(Object data) {
    // The cast makes any argument that is not a LineUpResponse fail before Gson is reached.
    LineUpResponse response = (LineUpResponse)data;
    return JsonCache.Companion.gson.toJson(response);
  }

  static {
    INSTANCE = new CacheEntryAdapterThree();
  }
}
