/*
 * Turns JSON into QJson trees. deserialize first decodes a generic JsonElement, then
 * parseJsonElement walks it recursively: primitives map by their raw text, arrays element by
 * element, and objects become function refs or calls depending on their keys. Writing QJson back
 * out is rejected.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.interpreter.QJson.FunctionCall
import com.welredor.queryengine.interpreter.QJson.FunctionRef
import com.welredor.queryengine.interpreter.QJson.QArray
import com.welredor.queryengine.interpreter.QJson.QPrimitive
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

object QJsonSerializer : KSerializer<QJson> {
    private val elementSerializer = serializer<JsonElement>()

    /**
     * Reuses the JsonElement descriptor because input is decoded as a plain JsonElement before
     * conversion.
     */
    override val descriptor: SerialDescriptor = elementSerializer.descriptor

    fun parseJsonElement(element: JsonElement): QJson = when (element) {
        is JsonPrimitive -> when {
            // Quoted text is checked first, so the JSON string "true" stays a QString and never
            // becomes a QBoolean.
            element.isString -> QPrimitive.QString(element.content)
            element == JsonNull -> QPrimitive.QNull
            else -> when (element.content) {
                "true", "false" -> QPrimitive.QBoolean(element.content.toBooleanStrict())
                else -> when (element.content.contains('.')) {
                    // The type is chosen from the raw text: 1.5 contains a dot and becomes
                    // QDouble(1.5), while 42 becomes QLong(42). An unquoted token with no dot that
                    // toLong cannot read throws NumberFormatException.
                    true -> QPrimitive.QDouble(element.content.toDouble())
                    else -> QPrimitive.QLong(element.content.toLong())
                }
            }
        }
        is JsonArray -> QArray(element.map { parseJsonElement(it) })
        is JsonObject -> when {
            // The r key is checked first, so an object holding r alongside c and i becomes a
            // FunctionRef.
            element.contains("r") -> FunctionRef(element.getValue("r").jsonPrimitive.content)
            element.contains("c") && element.contains("i") -> FunctionCall(
                command = element.getValue("c").jsonPrimitive.content,
                params = element["i"]!!.jsonArray.map { parseJsonElement(it) }
            )
            else -> throw IllegalArgumentException("Cannot deserialize: $element")
        }
        else -> throw IllegalArgumentException("Cannot deserialize: $element")
    }

    override fun deserialize(decoder: Decoder): QJson = parseJsonElement(
        decoder.decodeSerializableValue(elementSerializer),
    )

    /**
     * Always throws IllegalStateException through error.
     */
    override fun serialize(encoder: Encoder, value: QJson): Unit =
        error("Attempt to serialize QJson to JSON")
}
