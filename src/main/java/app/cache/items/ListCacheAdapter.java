/*
 * Converts cached JSON to a List and back through the shared gson instance in JsonCache.Companion,
 * exposed as the single INSTANCE created in the static block.
 */
package app.cache.items;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListCacheAdapter implements JsonCache {
   @NotNull
   public static final ListCacheAdapter INSTANCE;

   @Override
   public final Object fromJson(String json) {
      // The type token's getType gives Gson the full generic list type to build the elements from.
      return (List) JsonCache.Companion.gson.fromJson(json, new AthleteListTypeToken().getType());
   }

   @Override
   public final String toJson(Object obj) {
      List list = (List) obj;
      return JsonCache.Companion.gson.toJson(list);
   }

   static {
      ListCacheAdapter instance = new ListCacheAdapter();
      INSTANCE = instance;
   }
}
