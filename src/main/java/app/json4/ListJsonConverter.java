/*
 * Converts a list to JSON and back for the JSON cache with the gson held by JsonCache.Companion,
 * and reads with the type from AthleteListTypeToken.
 */
package app.json4;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListJsonConverter implements JsonCache {

    @NotNull
    public static final ListJsonConverter INSTANCE = new ListJsonConverter();

    @Override
    public final Object fromJson(String s) {
        return (List) JsonCache.Companion.gson.fromJson(s, new AthleteListTypeToken().getType());
    }

    @Override
    public final String toJson(Object obj) {
        // An argument that is not a List throws ClassCastException.
        List list = (List) obj;
        return JsonCache.Companion.gson.toJson(list);
    }

}
