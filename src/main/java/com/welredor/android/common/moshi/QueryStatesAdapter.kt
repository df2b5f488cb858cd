/*
 * Moshi adapter that stores QueryStates as a JSON object of names to QueryState, using the
 * injected map adapter. Reading wraps the map in QueryStatesImpl, and writing serializes
 * getStates().
 */
package com.welredor.android.common.moshi

import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.queries.QueryStates
import com.welredor.queryengine.queries.QueryStatesImpl
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util as JsonErrors

public object QueryStatesAdapter {

    /**
     * If the map adapter returns null, as for a JSON null, reading fails with a missingProperty
     * error named "queries".
     */
    @FromJson
    fun fromJson(
        reader: JsonReader,
        mapOfStringQueryStateAdapter: JsonAdapter<Map<String, QueryState>>
    ): QueryStates =
        QueryStatesImpl(
            mapOfStringQueryStateAdapter.fromJson(reader)
                ?: throw JsonErrors.missingProperty("queries", "queries", reader)
        )

    @ToJson
    fun toJson(
        writer: JsonWriter,
        value: QueryStates?,
        mapOfStringQueryStateAdapter: JsonAdapter<Map<String, QueryState>>
    ) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        mapOfStringQueryStateAdapter.toJson(writer, value.getStates())
    }
}
