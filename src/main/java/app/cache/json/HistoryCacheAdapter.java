/*
 * Converts cached JSON to a List and back through JsonCache.Companion's gson, with the single
 * INSTANCE built once in the static initializer.
 */
package app.cache.json;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class HistoryCacheAdapter implements JsonCache {
   @NotNull
   public static final HistoryCacheAdapter INSTANCE;

   @Override
   public final Object fromJson(String json) {
      // MatchListTypeToken supplies the generic list type, so Gson knows which type to build each
      // element as.
      return (List) JsonCache.Companion.gson.fromJson(json, new MatchListTypeToken().getType());
   }

   @Override
   public final String toJson(Object obj) {
      List list = (List) obj;
      return JsonCache.Companion.gson.toJson(list);
   }

   static {
      HistoryCacheAdapter instance = new HistoryCacheAdapter();
      INSTANCE = instance;
   }
}
