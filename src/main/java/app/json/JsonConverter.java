/*
 * A singleton JsonCache converter between JSON text and AllLeagueInvites. It uses the shared gson
 * from JsonCache.Companion and reads with the type from ClubTypeToken.
 */
package app.json;

import com.selvoro.cartolafc.cache.JsonCache;

import league.invite.AllLeagueInvites;

import org.jetbrains.annotations.NotNull;

public final class JsonConverter implements JsonCache {
    @NotNull
    public static final JsonConverter INSTANCE = new JsonConverter();

    @Override // com.selvoro.cartolafc.cache.JsonCache
    public Object fromJson(String str) {
        return (AllLeagueInvites) JsonCache.Companion.gson.fromJson(str, new ClubTypeToken().getType());
    }

    @Override // com.selvoro.cartolafc.cache.JsonCache
    public String toJson(Object obj) {
        // The cast means only AllLeagueInvites values may be passed here.
        return JsonCache.Companion.gson.toJson((AllLeagueInvites) obj);
    }
}
