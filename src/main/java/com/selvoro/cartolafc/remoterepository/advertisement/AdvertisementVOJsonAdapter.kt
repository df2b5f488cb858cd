/*
 * Turns a JSON object with the keys adSize, tvgPos and position into an AdvertisementVO and back.
 * fromJson reads every key, keeps the last value seen when a key repeats and skips unknown keys.
 * Only after endObject does it check that both strings were present; position may be missing or
 * null. toJson writes the three keys in a fixed order.
 */
package com.selvoro.cartolafc.remoterepository.advertisement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The adapter that Moshi's code generation writes for AdvertisementVO (@JsonClass(generateAdapter = true)), which
 * Moshi looks up by this name; the build runs no annotation processor.
 */
class AdvertisementVOJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertisementVO>() {

    /**
     * The key order here sets the indexes that selectName returns: 0 adSize, 1 tvgPos, 2 position,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adSize", "tvgPos", "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)

    /**
     * Built from the boxed Integer class, so this adapter reads and writes JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(AdvertisementVO)"

    override fun fromJson(reader: JsonReader): AdvertisementVO {
        var adSize: String? = null
        var tvgPos: String? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a string key fails at once; a missing key fails only after
                // the whole object has been read.
                0 -> adSize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adSize", "adSize", reader)
                1 -> tvgPos = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tvgPos", "tvgPos", reader)
                2 -> position = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // answer do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdvertisementVO(
            adSize ?: throw Util.missingProperty("adSize", "adSize", reader),
            tvgPos ?: throw Util.missingProperty("tvgPos", "tvgPos", reader),
            position
        )
    }

    override fun toJson(writer: JsonWriter, value: AdvertisementVO?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("adSize")
        stringAdapter.toJson(writer, value.adSize)
        writer.name("tvgPos")
        stringAdapter.toJson(writer, value.tvgPos)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)
        writer.endObject()
    }
}
