/*
 * Stores lists and maps that Room cannot hold in a column as JSON text, and reads them back. Each
 * element type gets one Moshi adapter, built once per Converters instance. Each pair of
 * @TypeConverter methods shares that adapter: the to-string method serializes with toJson, and its
 * partner parses with fromJson. Parsing swaps a null result, such as the text "null", for an empty
 * list or map, so readers never get null collections. Malformed JSON still throws from fromJson.
 */
package com.selvoro.cartolafc.room.converters

import androidx.room.TypeConverter
import com.selvoro.cartolafc.room.competition.HeadToHeadConfrontationDTO
import com.selvoro.cartolafc.room.competition.HeadToHeadParticipantDTO
import com.selvoro.cartolafc.room.matches.ClubDTO
import com.selvoro.cartolafc.room.matches.MatchDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Shared by every adapter in this file; the Kotlin factory reads the DTOs, which are Kotlin classes.
 */
internal val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

@Suppress("TooManyFunctions")
class Converters {
    // The type argument is the boxed Integer class, because a generic List holds objects.
    // Int::class.java would give the primitive int.
    private val intListAdapter: JsonAdapter<List<Int>> = moshi.adapter<List<Int>>(
        Types.newParameterizedType(
            List::class.java,
            Integer::class.java
        )
    )

    private val headToHeadParticipantListAdapter: JsonAdapter<List<HeadToHeadParticipantDTO>> = moshi.adapter<List<HeadToHeadParticipantDTO>>(
        Types.newParameterizedType(
            List::class.java,
            HeadToHeadParticipantDTO::class.java
        )
    )

    private val headToHeadConfrontationListAdapter: JsonAdapter<List<HeadToHeadConfrontationDTO>> = moshi.adapter<List<HeadToHeadConfrontationDTO>>(
        Types.newParameterizedType(
            List::class.java,
            HeadToHeadConfrontationDTO::class.java
        )
    )

    private val clubsAdapter: JsonAdapter<List<ClubDTO>> = moshi.adapter<List<ClubDTO>>(
        Types.newParameterizedType(List::class.java, ClubDTO::class.java)
    )

    private val matchesAdapter: JsonAdapter<List<MatchDTO>> = moshi.adapter<List<MatchDTO>>(
        Types.newParameterizedType(List::class.java, MatchDTO::class.java)
    )

    // JSON object keys are always strings. Moshi writes the Int keys as names and parses them
    // back, so mapOf(3 to "a") becomes {"3":"a"} and then returns to key 3.
    private val intStringMapAdapter: JsonAdapter<Map<Int, String>> = moshi.adapter<Map<Int, String>>(
        Types.newParameterizedType(
            Map::class.java,
            Integer::class.java,
            String::class.java
        )
    )

    @TypeConverter
    fun headToHeadParticipantListFromString(value: String): List<HeadToHeadParticipantDTO> {
        // orEmpty only covers a null parse result, for example a stored "null", which yields
        // emptyList(). A bad or mismatched JSON shape still throws from fromJson.
        return headToHeadParticipantListAdapter.fromJson(value).orEmpty()
    }

    @TypeConverter
    fun stringFromHeadToHeadParticipantList(list: List<HeadToHeadParticipantDTO>): String {
        return headToHeadParticipantListAdapter.toJson(list)
    }

    @TypeConverter
    fun headToHeadConfrontationListFromString(value: String): List<HeadToHeadConfrontationDTO> {
        return headToHeadConfrontationListAdapter.fromJson(value).orEmpty()
    }

    @TypeConverter
    fun stringFromHeadToHeadConfrontationList(list: List<HeadToHeadConfrontationDTO>): String {
        return headToHeadConfrontationListAdapter.toJson(list)
    }

    @TypeConverter
    fun clubsFromString(value: String): List<ClubDTO> {
        return clubsAdapter.fromJson(value).orEmpty()
    }

    @TypeConverter
    fun stringFromClubsList(list: List<ClubDTO>): String {
        return clubsAdapter.toJson(list)
    }

    @TypeConverter
    fun matchesFromString(value: String): List<MatchDTO> {
        return matchesAdapter.fromJson(value).orEmpty()
    }

    @TypeConverter
    fun stringFromMatchesList(list: List<MatchDTO>): String {
        return matchesAdapter.toJson(list)
    }

    @TypeConverter
    fun fromString(value: String): List<Int> {
        return intListAdapter.fromJson(value).orEmpty()
    }

    @TypeConverter
    fun fromArrayList(list: List<Int>): String {
        return intListAdapter.toJson(list)
    }

    @TypeConverter
    fun mapFromString(value: String): Map<Int, String> {
        return intStringMapAdapter.fromJson(value).orEmpty()
    }

    @TypeConverter
    fun fromIntStringMap(map: Map<Int, String>): String {
        return intStringMapAdapter.toJson(map)
    }
}
