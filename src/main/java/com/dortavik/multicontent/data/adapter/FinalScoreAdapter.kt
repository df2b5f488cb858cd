/*
 * Lets Moshi read and write FinalScore: a JSON number maps to DoubleValue, and an object with
 * label and value maps to EmojiValue, each written back in the shape it was read from.
 */
package com.dortavik.multicontent.data.adapter

import com.dortavik.multicontent.v2.data.entity.FinalScore
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class FinalScoreAdapter{
    @FromJson
    fun fromJson(reader: JsonReader) = if(reader.peek() == JsonReader.Token.NUMBER){
        FinalScore.DoubleValue(reader.nextDouble())
    }else{
        (reader.readJsonValue() as Map<*, *>).run {
            FinalScore.EmojiValue(
                label = get("label") as String,
                value = get("value") as String
            )
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: FinalScore) {
        when(value) {
            is FinalScore.DoubleValue -> writer.value(value.value)
            is FinalScore.EmojiValue -> {
                writer.beginObject()
                writer.name("label").value(value.label)
                writer.name("value").value(value.value)
                writer.endObject()
            }
        }
    }
}
