/*
 * Converts a cached Regulation between JSON text and object form through the shared Gson instance
 * on JsonCache, exposed as one singleton.
 */
package cache2;

import com.selvoro.cartolafc.cache.JsonCache;

import app.regulation.Regulation;

import org.jetbrains.annotations.NotNull;

public final class CacheJsonSerializer implements JsonCache {
   @NotNull
   public static final CacheJsonSerializer INSTANCE = new CacheJsonSerializer();

   @Override
   public final Object fromJson(String text) {
      // The type token supplies the target type. A parse result that is not a Regulation fails the
      // cast with ClassCastException.
      return (Regulation) JsonCache.Companion.gson.fromJson(text, new ModelTypeToken().getType());
   }

   @Override
   public final String toJson(Object obj) {
      // An argument that is not a Regulation throws ClassCastException before any serialization
      // happens.
      Regulation regulation = (Regulation) obj;
      return JsonCache.Companion.gson.toJson(regulation);
   }
}
