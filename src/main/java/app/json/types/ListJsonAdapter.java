/*
 * Converts between JSON text and a List through the shared Gson on JsonCache.Companion; one
 * stateless instance serves every caller.
 */
package app.json.types;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListJsonAdapter implements JsonCache {

    @NotNull
    public static final ListJsonAdapter instance = new ListJsonAdapter();

    @Override
    public final Object fromJson(String str) {
        return (List) JsonCache.Companion.gson.fromJson(str, new ListTypeToken().getType());
    }

    @Override
    public final String toJson(Object value) {
        // A value that is not a List fails here with ClassCastException.
        List list = (List) value;
        return JsonCache.Companion.gson.toJson(list);
    }
}
