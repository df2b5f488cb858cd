/*
 * Converts between Boolean values and their JSON text using the Gson instance shared by JsonCache.
 * It is reached through its single static instance.
 */
package app.json3;

import com.selvoro.cartolafc.cache.JsonCache;

import org.jetbrains.annotations.NotNull;

public final class BooleanJsonConverter implements JsonCache {
    @NotNull public static final BooleanJsonConverter instance = new BooleanJsonConverter();

    @Override
    public final Object fromJson(String value) {
        // BooleanTypeToken supplies the target type. The result is cast to Boolean and then
        // returned as an Object.
        return (Boolean) JsonCache.Companion.gson.fromJson(value, new BooleanTypeToken().getType());
    }

    @Override
    public final String toJson(Object value) {
        // The cast throws ClassCastException for any non-null value that is not a Boolean.
        Boolean flag = (Boolean) value;
        return JsonCache.Companion.gson.toJson(flag);
    }
}
