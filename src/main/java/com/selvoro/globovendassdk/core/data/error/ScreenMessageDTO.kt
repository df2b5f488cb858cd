/*
 * Describes the JSON shape of a screen message that Gson reads, mapping snake_case keys onto
 * camelCase properties; the converter beside it then builds the domain ScreenMessage.
 */
package com.selvoro.globovendassdk.core.data.error

import com.selvoro.globovendassdk.domain.enuns.MessageTypeEnum
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable, so a key absent from the JSON leaves null; being Serializable
 * requires each property type, MessageTypeEnum included, to stay serializable.
 */
internal data class ScreenMessageDTO(
    @SerializedName(value = "code")
    val code: String?,
    @SerializedName(value = "title")
    val title: String?,
    @SerializedName(value = "description")
    val description: String?,
    @SerializedName(value = "button_url")
    val buttonUrl: String?,
    @SerializedName(value = "attendance_message")
    val attendanceMessage: String?,
    @SerializedName(value = "button_label")
    val buttonLabel: String?,
    @SerializedName(value = "secondary_button_label")
    val secondaryButtonLabel: String?,
    @SerializedName(value = "secondary_button_url")
    val secondaryButtonUrl: String?,
    @SerializedName(value = "message_type")
    val messageType: MessageTypeEnum?,
    @SerializedName(value = "value")
    val value: String?,
    @SerializedName(value = "secondary_value")
    val secondaryValue: String?
) : Serializable
