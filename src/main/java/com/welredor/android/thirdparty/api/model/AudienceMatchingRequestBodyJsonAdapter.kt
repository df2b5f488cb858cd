/*
 * Converts AudienceMatchingRequestBody to and from a JSON object whose one known key is
 * "identities", and hands the list itself to a Moshi adapter for List<Identity>. Reading skips
 * unknown keys and throws when "identities" is null or absent. Writing refuses a null value.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AudienceMatchingRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudienceMatchingRequestBody>() {
    /**
     * selectName returns 0 for "identities" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identities")

    private val listOfIdentityAdapter: JsonAdapter<List<Identity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Identity::class.java), emptySet(), "identities")

    override fun fromJson(reader: JsonReader): AudienceMatchingRequestBody {
        var identities: List<Identity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears twice, the later value overwrites the earlier one. An
                // explicit JSON null throws at once instead of being stored.
                0 -> identities = listOfIdentityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identities", "identities", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and then skipValue discard the unknown key together with its whole
                    // value, nested or not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check runs only after endObject, so an empty {} reaches this line and fails because
        // the property is missing.
        return AudienceMatchingRequestBody(identities = identities ?: throw Util.missingProperty("identities", "identities", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AudienceMatchingRequestBody?) {
        // A null must be handled by wrapping the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identities")
        listOfIdentityAdapter.toJson(writer, value_.identities)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AudienceMatchingRequestBody").append(')')
    }
}
