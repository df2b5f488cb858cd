/*
 * Converts lists to and from JSON for a cache through the shared Gson in JsonCache.Companion.
 * fromJson reads using the generic type from ItemListTypeToken.
 */
package app.cache3;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListCacheSerializer implements JsonCache {


    @NotNull
    public static final ListCacheSerializer INSTANCE = new ListCacheSerializer();

    @Override
    public final Object fromJson(String s) {
        return (List) JsonCache.Companion.gson.fromJson(s, new ItemListTypeToken().getType());
    }

    @Override
    public final String toJson(Object object) {
        // Any argument that is not a List throws ClassCastException here.
        List value = (List) object;
        return JsonCache.Companion.gson.toJson(value);
    }
}
