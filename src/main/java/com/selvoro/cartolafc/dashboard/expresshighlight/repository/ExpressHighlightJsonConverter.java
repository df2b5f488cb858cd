/*
 * Converts the cached highlight list to and from JSON using the Gson shared through
 * JsonCache.Companion. Its one stateless instance serves both directions, so a list written by
 * toJson comes back from fromJson as a List.
 */
package com.selvoro.cartolafc.dashboard.expresshighlight.repository;

import com.selvoro.cartolafc.cache.JsonCache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ExpressHighlightJsonConverter implements JsonCache {
    @NotNull
    public static final ExpressHighlightJsonConverter instance = new ExpressHighlightJsonConverter();

    @Override
    public Object fromJson(String str) {
        // The type token keeps the generic element type for Gson
        List list = (List) JsonCache.Companion.gson.fromJson(str, new ExpressHighlightListTypeToken().getType());
        return list;
    }

    @Override
    public String toJson(Object obj) {
        // Casting fails with ClassCastException if obj is not a List, so only values shaped like
        // fromJson results belong here.
        List list = (List) obj;
        String json = JsonCache.Companion.gson.toJson((Object) list);
        return json;
    }
}
