/*
 * Converts ClmSegmentationResponse to and from a JSON object with three string-list keys: cohorts,
 * gam and xandrSsp. toJson writes them in that order. fromJson reads them in any order into
 * nullable locals and skips unknown keys. It builds the response only when all three keys were
 * present and non-null.
 */
package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonExceptions

internal class ClmSegmentationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClmSegmentationResponse>() {
    /**
     * Positions 0, 1 and 2 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cohorts", "gam", "xandrSsp")

    /**
     * One adapter, built once, serves all three fields because each is a List<String>.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "cohorts"
    )

    override fun toJson(writer: JsonWriter, value: ClmSegmentationResponse?): kotlin.Unit {
        // A null response throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cohorts")
        listOfStringAdapter.toJson(writer, value.cohorts)
        writer.name("gam")
        listOfStringAdapter.toJson(writer, value.gam)
        writer.name("xandrSsp")
        listOfStringAdapter.toJson(writer, value.xandrSsp)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ClmSegmentationResponse {
        reader.beginObject()
        var cohorts: List<String>? = null
        var gam: List<String>? = null
        var xandrSsp: List<String>? = null

        while (reader.hasNext()) {
            // For example, in {"gam":["a"],"extra":1} the key gam selects index 1 and extra
            // selects -1. A key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> cohorts =
                    listOfStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "cohorts",
                        "cohorts",
                        reader
                    )
                1 -> gam =
                    listOfStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "gam",
                        "gam",
                        reader
                    )
                2 -> xandrSsp =
                    listOfStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "xandrSsp",
                        "xandrSsp",
                        reader
                    )
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object lacking any of the three keys fails here with a missing-property error, while
        // an explicit null already failed inside the loop.
        return ClmSegmentationResponse(
            cohorts = cohorts ?: throw JsonExceptions.missingProperty("cohorts", "cohorts", reader),
            gam = gam ?: throw JsonExceptions.missingProperty("gam", "gam", reader),
            xandrSsp = xandrSsp ?: throw JsonExceptions.missingProperty("xandrSsp", "xandrSsp", reader)
        )
    }

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(ClmSegmentationResponse)"
    }
}
