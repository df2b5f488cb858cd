/*
 * Singleton JsonCache adapter that parses JSON into a List, with the type taken from
 * ListTypeTokenAlt, and serializes a list back through the shared Gson instance.
 */
package app.cache.models;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListJsonParser implements JsonCache {
    @NotNull
    public static final ListJsonParser INSTANCE = new ListJsonParser();

    @Override
    public Object fromJson(String input) {
        return (List) JsonCache.Companion.gson.fromJson(input, new ListTypeTokenAlt().getType());
    }

    @Override
    public String toJson(Object any) {
        // The cast throws ClassCastException when the value is not a List.
        List list = (List) any;
        return JsonCache.Companion.gson.toJson(list);
    }
}
