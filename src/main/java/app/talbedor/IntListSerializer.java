package app.talbedor;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state, so one shared instance can serve every caller.
 */
public final class IntListSerializer implements JsonCache {
    @NotNull
    public static final IntListSerializer instance = new IntListSerializer();

    @Override // com.selvoro.cartolafc.cache.JsonCache
    public String toJson(Object obj) {
        List list = (List) obj;
        String json = JsonCache.Companion.gson.toJson(list);
        return json;
    }

    @Override // com.selvoro.cartolafc.cache.JsonCache
    public Object fromJson(String json) {
        // The element type comes from TalbeDorRepositoryListToken, not from this class's
        // name; a JSON null gives null back.
        Object fromJson = JsonCache.Companion.gson.fromJson(json, new TalbeDorRepositoryListToken().getType());
        return (List) fromJson;
    }
}
