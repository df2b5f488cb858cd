/*
 * Converts between JSON text and lists through the shared Gson instance on JsonCache, so cached
 * lists can be stored as strings and read back.
 */
package app.cache.json3;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListJsonConverter implements JsonCache {
    @NotNull
    public static final ListJsonConverter INSTANCE = new ListJsonConverter();

    @Override
    public Object fromJson(String value) {
        // Gson needs the type token from TransactionHistoryListType to know the list's element
        // type; the result is returned as a raw List.
        return (List) JsonCache.Companion.gson.fromJson(value, new TransactionHistoryListType().getType());
    }

    @Override
    public String toJson(Object obj) {
        // Anything that is not a List fails here with a ClassCastException.
        List list = (List) obj;
        return JsonCache.Companion.gson.toJson(list);
    }
}
