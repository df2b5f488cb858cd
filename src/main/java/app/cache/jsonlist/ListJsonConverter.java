/*
 * Converts a cached JSON string to and from a list using the shared Gson instance; decoding takes
 * the generic list type from LeagueModelListTypeToken.
 */
package app.cache.jsonlist;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListJsonConverter implements JsonCache {
   @NotNull
   public static final ListJsonConverter INSTANCE = new ListJsonConverter();

   @Override
   public final Object fromJson(String json) {
      return JsonCache.Companion.gson.fromJson(json, new LeagueModelListTypeToken().getType());
   }

   @Override
   public final String toJson(Object obj) {
      // A non-List argument fails here with ClassCastException before Gson runs.
      List list = (List) obj;
      return JsonCache.Companion.gson.toJson(list);
   }
}
