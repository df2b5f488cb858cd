/*
 * Models a parsed query expression tree made of scalar primitives, arrays, function calls carrying
 * a command name and argument list, and references to a command by name. Trees are built by
 * QJsonSerializer when it reads JSON.
 */
package com.welredor.queryengine.interpreter

import kotlin.jvm.JvmInline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = QJsonSerializer::class)
sealed interface QJson {

    sealed interface QPrimitive : QJson {
        @JvmInline
        value class QBoolean(val value: Boolean) : QPrimitive

        @JvmInline
        value class QDouble(val value: Double) : QPrimitive

        @JvmInline
        value class QLong(val value: Long) : QPrimitive

        @JvmInline
        value class QString(val value: String) : QPrimitive

        object QNull : QPrimitive
    }

    @JvmInline
    value class QArray(val value: List<QJson>) : QJson

    /**
     * Its generated serializer reads the short keys c and i, while each element of params still
     * decodes through QJsonSerializer.
     */
    @Serializable
    data class FunctionCall(
        @SerialName("c")
        val command: String,
        @SerialName("i")
        val params: List<QJson>
    ) : QJson

    data class FunctionRef(val command: String) : QJson
}
