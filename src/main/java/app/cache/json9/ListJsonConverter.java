package app.cache.json9;

import com.selvoro.cartolafc.cache.JsonCache;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Converter com suporte a listas
 */
public final class ListJsonConverter implements JsonCache {

    @NotNull
    public static final ListJsonConverter INSTANCE = new ListJsonConverter();

    @Override
    public final Object fromJson(String json) {
        // Every JSON is read with the type from LastCreatedLeagueListToken, whatever list was
        // stored.
        Type type = (new LastCreatedLeagueListToken()).getType();
        Object result = JsonCache.Companion.gson.fromJson(json, type);
        return (List) result;
    }

    @Override
    public final String toJson(Object dataToConvert) {
        // Throws ClassCastException when given anything other than a List.
        List data = (List) dataToConvert;
        String json = JsonCache.Companion.gson.toJson(data);
        return json;
    }
}
