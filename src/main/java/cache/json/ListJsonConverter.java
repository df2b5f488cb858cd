/*
 * Converts a List to and from JSON with the shared gson instance held by JsonCache.Companion;
 * reading uses the type from ListTypeToken, so the result is a List.
 */
package cache.json;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListJsonConverter implements JsonCache {
  @NotNull
  public static final ListJsonConverter instance = new ListJsonConverter();

  @Override
  public final String toJson(Object obj) {
    List list = (List) obj;
    return JsonCache.Companion.gson.toJson(list);
  }

  @Override
  public final Object fromJson(String json) {
    return (List) JsonCache.Companion.gson.fromJson(json, (new ListTypeToken()).getType());
  }
}
