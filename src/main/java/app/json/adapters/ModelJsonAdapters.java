/*
 * Builds, from the shared Moshi instance, typed JSON adapters for lists of integers, participants,
 * confrontations, clubs and matches, and for an integer-to-string map. Each adapter is created
 * once in the constructor and kept in a public final field for callers to reuse. parsePlayers
 * wraps the participant-list adapter so that it never returns null.
 */
package app.json.adapters;

import app.headtohead.db.HeadToHeadConfrontationDTO;
import app.headtohead.db.HeadToHeadParticipantDTO;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import dto.ClubDTO;
import dto.MatchDTO;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ModelJsonAdapters {
    public final JsonAdapter<List<Integer>> intListAdapter;
    public final JsonAdapter<List<HeadToHeadParticipantDTO>> playerListAdapter;
    public final JsonAdapter<List<HeadToHeadConfrontationDTO>> itemListAdapter;
    public final JsonAdapter<List<ClubDTO>> entryListAdapter;
    public final JsonAdapter<List<MatchDTO>> detailListAdapter;
    public final JsonAdapter<Map<Integer, String>> intStringMapAdapter;

    @NotNull
    public final List<HeadToHeadParticipantDTO> parsePlayers(@NotNull String json) throws IOException {

        // For a JSON document that is just null, fromJson returns null. Malformed JSON throws an
        // IOException subtype instead.
        List<HeadToHeadParticipantDTO> players = this.playerListAdapter.fromJson(json);
        if(players == null) {
            // A null result becomes an empty list, so callers never receive null.
            return CollectionsKt.emptyList();
        }
        return players;
    }

    public ModelJsonAdapters() {
        // All six adapters come from the one Moshi in MoshiHolder, so they share its registered
        // factories.
        Moshi moshi = MoshiHolder.moshi;
        this.intListAdapter = moshi.adapter(Types.newParameterizedType(List.class, Integer.class));
        this.playerListAdapter = moshi.adapter(Types.newParameterizedType(List.class, HeadToHeadParticipantDTO.class));
        this.itemListAdapter = moshi.adapter(Types.newParameterizedType(List.class, HeadToHeadConfrontationDTO.class));
        this.entryListAdapter = moshi.adapter(Types.newParameterizedType(List.class, ClubDTO.class));
        this.detailListAdapter = moshi.adapter(Types.newParameterizedType(List.class, MatchDTO.class));
        // A map adapter needs both the key type and the value type, given here in that order.
        this.intStringMapAdapter = moshi.adapter(Types.newParameterizedType(Map.class, Integer.class, String.class));
    }
}
