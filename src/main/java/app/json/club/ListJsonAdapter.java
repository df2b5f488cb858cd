/*
 * Does the same JSON list round trip as the athlete list adapter but is typed by
 * ClubListTypeToken, and is exposed as a singleton instance.
 */
package app.json.club;

import com.selvoro.cartolafc.cache.JsonCache;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListJsonAdapter implements JsonCache {

    @NotNull
    public static final ListJsonAdapter instance = new ListJsonAdapter();

    @Override
    public Object fromJson(String json) {
        Gson gson = JsonCache.Companion.gson;
        // Reading needs the full generic type because Java erases it from List; writing needs no
        // type.
        Type type = new ClubListTypeToken().getType();
        return gson.fromJson(json, type);
    }

    @Override
    public String toJson(Object data) {
        Gson gson = JsonCache.Companion.gson;
        List list = (List) data;
        return gson.toJson(list);
    }
}
