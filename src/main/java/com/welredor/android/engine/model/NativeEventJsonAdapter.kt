/*
 * Converts NativeEvent to and from a JSON object whose keys are name, properties, time, session_id
 * and view_id. fromJson reads keys in any order into nullable locals and skips unknown ones. It
 * then builds the event, throwing when name, properties or time is absent or null. toJson writes
 * all five keys in one fixed order, with each field going through the adapter for its type.
 */
package com.welredor.android.engine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NativeEventJsonAdapter(moshi: Moshi) : JsonAdapter<NativeEvent>() {

  /**
   * Each index in this list is the branch number that selectName returns in fromJson, so
   * reordering the names would route values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "properties", "time", "session_id", "view_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "properties")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "time")

  /**
   * Both session_id and view_id use this adapter, because either may be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sessionId")

  override fun toString(): String = "GeneratedJsonAdapter(${"NativeEvent"})"

  override fun fromJson(reader: JsonReader): NativeEvent {
    var name: String? = null
    var properties: Map<String, Any?>? = null
    var time: Long? = null
    var sessionId: String? = null
    var viewId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails right away. A key that never appears
          // is caught only after the object ends.
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        1 -> {
          properties = mapOfStringAnyAdapter.fromJson(reader)
          if (properties == null) {
            throw Util.unexpectedNull("properties", "properties", reader)
          }
        }
        2 -> {
          time = longAdapter.fromJson(reader)
          if (time == null) {
            throw Util.unexpectedNull("time", "time", reader)
          }
        }
        // Nullable fields accept null or absence without error.
        3 -> sessionId = nullableStringAdapter.fromJson(reader)
        4 -> viewId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared, and missingProperty
    // reports it. The optional ids simply stay null.
    return NativeEvent(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        properties = properties ?: throw Util.missingProperty("properties", "properties", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        sessionId = sessionId,
        viewId = viewId
    )
  }

  override fun toJson(writer: JsonWriter, value: NativeEvent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The nullable ids are written with their names even when they are null.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("properties")
    mapOfStringAnyAdapter.toJson(writer, value.properties)
    writer.name("time")
    longAdapter.toJson(writer, value.time)
    writer.name("session_id")
    nullableStringAdapter.toJson(writer, value.sessionId)
    writer.name("view_id")
    nullableStringAdapter.toJson(writer, value.viewId)
    writer.endObject()
  }
}
