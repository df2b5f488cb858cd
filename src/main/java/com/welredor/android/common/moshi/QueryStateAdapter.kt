/*
 * Moshi adapter for QueryState. Reading first tries a full kotlinx.serialization decode, and falls
 * back to a field-by-field Moshi parse if that decode throws SerializationException. Writing
 * always uses the kotlinx serializer and emits the result as raw JSON.
 */
package com.welredor.android.common.moshi

import com.welredor.queryengine.queries.QueryResult
import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.state.CRDTState
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.ByteArrayInputStream
import com.squareup.moshi.internal.Util as JsonErrors
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okio.buffer
import okio.source

public object QueryStateAdapter {
    /**
     * The positions here map to the 0–3 branches in fromJson, so reordering the names would read
     * fields into the wrong variables.
     */
    private val FIELD_OPTIONS = JsonReader.Options.of("checksum", "state", "result", "activations")

    @FromJson
    fun fromJson(
        reader: JsonReader,
        stringAdapter: JsonAdapter<String>,
        mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>>,
        mapOfStringSetOfStringAdapter: JsonAdapter<Map<String, Set<String>>>,
        stateAdapter: JsonAdapter<CRDTState>
    ): QueryState =
        try {
            // peekJson reads a copy, which leaves the real reader at the start of the object so
            // the fallback can parse it from there.
            Json.decodeFromString(
                QueryState.serializer(),
                reader.peekJson()
                    .nextSource()
                    .readUtf8()
            ).also {
                // After a successful decode, this consumes the same value so the reader moves past
                // it.
                reader.nextSource()
            }
        } catch (e: SerializationException) {
            var checksum: String? = null
            var crdtState: CRDTState? = null
            var result: Map<String, Any>? = null
            var activations: Map<String, Set<String>>? = null

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(FIELD_OPTIONS)) {
                    // Null for checksum, result or activations raises unexpectedNull, while an
                    // absent field raises missingProperty below. If a name appears twice, the
                    // later value wins.
                    0 -> checksum = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "checksum",
                        "checksum",
                        reader
                    )
                    // Unlike the other fields, a null state is accepted and becomes
                    // CRDTState.empty, just as an absent state does.
                    1 -> crdtState = stateAdapter.fromJson(reader) ?: CRDTState.empty
                    2 -> result = mapOfStringAnyAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "result",
                        "result",
                        reader
                    )
                    3 -> activations = mapOfStringSetOfStringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "activations",
                        "activations",
                        reader
                    )
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

            // Only the map's "result" key is used. A missing or non-Boolean value gives false, so
            // {"result": "yes"} becomes QueryResult(false).
            QueryState(
                checksum = checksum ?: throw JsonErrors.missingProperty(
                    "checksum",
                    "checksum",
                    reader
                ),
                state = crdtState ?: CRDTState.empty,
                result = QueryResult(
                    (result ?: throw JsonErrors.missingProperty(
                        "result",
                        "result",
                        reader
                    ))["result"] as? Boolean
                        ?: false
                ),
                activations = activations ?: throw JsonErrors.missingProperty(
                    "activations",
                    "activations",
                    reader
                )
            )
        }

    @ToJson
    fun toJson(
        writer: JsonWriter,
        value: QueryState?
    ) {
        // Null is rejected. Callers wanting null support must wrap this adapter with nullSafe, as
        // the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val serialized = Json.encodeToString(QueryState.serializer(), value)
        writer.value(ByteArrayInputStream(serialized.toByteArray()).source().buffer())
    }
}
