/*
 * Singleton JsonCache adapter that reads a JSON string into a List using the shared Gson instance
 * and the element type from IntegerListTypeToken, and writes a list back to JSON.
 */
package app.cache.json2;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListJsonConverter implements JsonCache {
    @NotNull
    public static final ListJsonConverter INSTANCE = new ListJsonConverter();

    @Override
    public Object fromJson(String input) {
        return (List) JsonCache.Companion.gson.fromJson(input, new IntegerListTypeToken().getType());
    }

    @Override
    public String toJson(Object any) {
        // The cast throws ClassCastException when the value is not a List.
        List integers = (List) any;
        return JsonCache.Companion.gson.toJson(integers);
    }
}
