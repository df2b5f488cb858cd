/*
 * Converts ClmSegmentationRequest to and from a JSON object with the keys userId and userCohorts.
 * Writing always puts the keys in that order. Reading accepts them in any order, skips unknown
 * keys, and fails on a null or absent value.
 */
package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonExceptions

internal class ClmSegmentationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ClmSegmentationRequest>() {
    /**
     * Indexes 0 and 1 are the branches matched in fromJson, so reordering these names breaks that
     * mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "userCohorts")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "userId"
    )

    /**
     * Int::class.javaObjectType gives the boxed Integer type, which a generic List argument needs.
     */
    private val listOfIntAdapter = moshi.adapter<List<Int>>(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "userCohorts"
    )

    override fun toJson(writer: JsonWriter, value: ClmSegmentationRequest?): kotlin.Unit {
        // Null is rejected rather than written, so callers that need JSON null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("userCohorts")
        listOfIntAdapter.toJson(writer, value.userCohorts)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ClmSegmentationRequest {
        reader.beginObject()
        var userId: String? = null
        var userCohorts: List<Int>? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> userId =
                    stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "userId",
                        "userId",
                        reader
                    )
                1 -> userCohorts =
                    listOfIntAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "userCohorts",
                        "userCohorts",
                        reader
                    )
                -1 -> {
                    // On -1 the name is still unread, so it is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object is reported here, after endObject, as a missing-property
        // error.
        return ClmSegmentationRequest(
            userId = userId ?: throw JsonExceptions.missingProperty("userId", "userId", reader),
            userCohorts = userCohorts
                ?: throw JsonExceptions.missingProperty("userCohorts", "userCohorts", reader)
        )
    }

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(ClmSegmentationRequest)"
    }
}
