/*
 * Converts a list to and from JSON through the shared Gson instance on JsonCache.Companion,
 * reading elements back as the type ChallengeListToken gives.
 */
package app.cache.json8;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListJsonSerializer implements JsonCache {
    @NotNull
    public static final ListJsonSerializer instance = new ListJsonSerializer();

    @Override // com.selvoro.cartolafc.cache.JsonCache
    public String toJson(Object obj) {
        List list = (List) obj;
        String json = JsonCache.Companion.gson.toJson(list);
        return json;
    }

    @Override // com.selvoro.cartolafc.cache.JsonCache
    public Object fromJson(String json) {
        // The token carries the generic list type that erasure would lose; JSON null returns null.
        Object fromJson = JsonCache.Companion.gson.fromJson(json, new ChallengeListToken().getType());
        return (List) fromJson;
    }
}
