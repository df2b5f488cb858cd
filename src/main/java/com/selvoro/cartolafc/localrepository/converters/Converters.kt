/*
 * Room type converters that store lists and an Int-to-String map as JSON text. The adapters are
 * built once from the shared Moshi instance. Each pair writes a value to JSON and parses it back.
 * A read that parses to JSON null gives an empty collection instead of null.
 */
package com.selvoro.cartolafc.localrepository.converters

import android.arch.persistence.room.TypeConverter
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadConfrontationDTO
import com.selvoro.cartolafc.localrepository.competition.HeadToHeadParticipantDTO
import com.squareup.moshi.Types

class Converters {
    /**
     * Integer::class.java names the boxed element type, since list elements are objects;
     * Int::class.java would be the primitive int.
     */
    private val intListAdapter = moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java, Integer::class.java))
    private val headToHeadParticipantListAdapter = moshi.adapter<List<HeadToHeadParticipantDTO>>(Types.newParameterizedType(List::class.java, HeadToHeadParticipantDTO::class.java))
    private val headToHeadConfrontationListAdapter = moshi.adapter<List<HeadToHeadConfrontationDTO>>(Types.newParameterizedType(List::class.java, HeadToHeadConfrontationDTO::class.java))
    /**
     * Moshi writes map keys as JSON names, so {1: "a"} is stored as {"1":"a"} and parsed back to
     * Int keys.
     */
    private val intStringMapAdapter = moshi.adapter<Map<Int, String>>(Types.newParameterizedType(Map::class.java, Integer::class.java, String::class.java))

    /**
     * A null list saved by the next converter becomes the text null, and fromJson of that returns
     * null, so it reads back as an empty list.
     */
    @TypeConverter fun headToHeadParticipantListFromString(value: String) : List<HeadToHeadParticipantDTO>? = headToHeadParticipantListAdapter.fromJson(value) ?: emptyList()
    @TypeConverter fun stringFromHeadToHeadParticipantList(list: List<HeadToHeadParticipantDTO>?) = headToHeadParticipantListAdapter.toJson(list)

    @TypeConverter fun headToHeadConfrontationListFromString(value: String) : List<HeadToHeadConfrontationDTO>? = headToHeadConfrontationListAdapter.fromJson(value) ?: emptyList()
    @TypeConverter fun stringFromHeadToHeadConfrontationList(list: List<HeadToHeadConfrontationDTO>?) = headToHeadConfrontationListAdapter.toJson(list)

    @TypeConverter fun fromString(value: String) : List<Int>? = intListAdapter.fromJson(value) ?: emptyList()
    @TypeConverter fun fromArrayList(list: List<Int>?) = intListAdapter.toJson(list)

    /**
     * The return type is not nullable, unlike the list readers, so a stored null map always comes
     * back as emptyMap().
     */
    @TypeConverter fun mapFromString(value: String) : Map<Int, String> = intStringMapAdapter.fromJson(value) ?: emptyMap()
    @TypeConverter fun fromIntStringMap(map: Map<Int, String>?) = intStringMapAdapter.toJson(map)
}
