/*
 * Moshi adapter that hands CRDTState to kotlinx.serialization through CRDTStateSerializer. Reading
 * takes the next JSON value's raw UTF-8 text and decodes it. Writing encodes to a string and emits
 * it through writer.value as raw JSON rather than as a quoted string.
 */
package com.welredor.android.common.moshi

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.ByteArrayInputStream
import kotlinx.serialization.json.Json
import okio.buffer
import okio.source

public object CRDTStateAdapter {

    /**
     * nextSource consumes the whole next value. A decode failure propagates from
     * kotlinx.serialization to the caller.
     */
    @FromJson
    fun fromJson(reader: JsonReader): CRDTState =
        Json.decodeFromString(
            CRDTStateSerializer,
            reader.nextSource()
                .readUtf8()
        )

    @ToJson
    fun toJson(
        writer: JsonWriter,
        state: CRDTState?
    ) {
        // A null state is written as CRDTState.empty, so this adapter never emits JSON null.
        val serialized = Json.encodeToString(CRDTStateSerializer, state ?: CRDTState.empty)
        writer.value(ByteArrayInputStream(serialized.toByteArray()).source().buffer())
    }
}
