/*
 * Bridges CRDTState into kotlinx.serialization through a JsonElement tree. Decoding reads any JSON
 * value and hands it to parseState, while encoding builds JSON with
 * CrdtJsonSerializer.serializeState and simplifies it before writing.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

object CRDTStateSerializer : KSerializer<CRDTState> {
    /**
     * The descriptor wraps JsonElement's descriptor under the name CRDTState, so formats treat
     * this type as arbitrary JSON.
     */
    override val descriptor: SerialDescriptor = SerialDescriptor("CRDTState", JsonElement.serializer().descriptor)

    override fun deserialize(decoder: Decoder): CRDTState {
        return parseState(decoder.decodeSerializableValue(JsonElement.serializer()))
    }

    override fun serialize(encoder: Encoder, value: CRDTState) {
        encoder.encodeSerializableValue(JsonElement.serializer(), CrdtJsonSerializer.simplifyJson(CrdtJsonSerializer.serializeState(value)))
    }
}
