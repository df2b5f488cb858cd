/*
 * Internal Gson model for a screen message: a code, title, description, attendance text, primary
 * and secondary button labels and URLs, two value strings, and a message type. Gson parses
 * message_type into MessageTypeEnum.
 */
package com.selvoro.globovendassdk.data.remote.model

import com.selvoro.globovendassdk.domain.remote.enuns.MessageTypeEnum
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so absent JSON keys leave null. Serializable works because each field
 * is a String or an enum.
 */
internal data class ScreenMessageDTO(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("button_url") val buttonUrl: String?,
    @SerializedName("attendance_message") val attendanceMessage: String?,
    @SerializedName("button_label") val buttonLabel: String?,
    @SerializedName("secondary_button_label") val secondaryButtonLabel: String?,
    @SerializedName("secondary_button_url") val secondaryButtonUrl: String?,
    @SerializedName("message_type") val messageType: MessageTypeEnum?,
    @SerializedName("value") val value: String?,
    @SerializedName("secondary_value") val secondaryValue: String?
) : Serializable
