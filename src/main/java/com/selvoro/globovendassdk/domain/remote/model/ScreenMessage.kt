/*
 * Defines a serializable screen message that Gson maps from snake_case JSON keys, with a fallback
 * error message built from private constants. The type is an enum, the secondary button is
 * optional, and there are extra optional fields for steps, values and debug text. The factory
 * fills in the fields that have no default; stepByStep, value and secondaryValue stay null, and
 * debugInformation is an empty string.
 */
package com.selvoro.globovendassdk.domain.remote.model

import com.selvoro.globovendassdk.domain.remote.enuns.MessageTypeEnum
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScreenMessage(
    val code: String?,
    val title: String?,
    val description: String?,
    @SerializedName("button_url")
    val buttonUrl: String?,
    @SerializedName("attendance_message")
    val attendanceMessage: String?,
    @SerializedName("button_label")
    val buttonLabel: String?,
    @SerializedName("secondary_button_label")
    val secondaryButtonLabel: String?,
    @SerializedName("secondary_button_url")
    val secondaryButtonUrl: String?,
    @SerializedName("message_type")
    val messageType: MessageTypeEnum?,
    val stepByStep: String? = null,
    val debugInformation: String = "",
    val value: String? = null,
    val secondaryValue: String? = null
) : Serializable {
    companion object {
        /**
         * This constant is public, unlike the other defaults, so code outside this class can reuse
         * the label.
         */
        const val DEFAULT_BUTTON_LABEL = "ATENDIMENTO ONLINE"
        private const val DEFAULT_SECONDARY_BUTTON_LABEL = ""
        private const val DEFAULT_CODE = "100"
        private const val CHATBOT_URL = "https://help.example/ajuda/"
        private const val DEFAULT_TITLE = "Ops! Algo deu errado."
        private const val DEFAULT_DESCRIPTION = "Por favor, tente efetuar a compra de " +
                "novo. Se o problema persistir, entre em contato com nosso atendimento."
        private const val DEFAULT_SECONDARY_BUTTON_URL = ""
        private const val DEFAULT_ATTENDANCE_MESSAGE = ""
        @JvmStatic
        fun defaultInAppMessage() =
            ScreenMessage(
                code = DEFAULT_CODE,
                title = DEFAULT_TITLE,
                description = DEFAULT_DESCRIPTION,
                buttonUrl = CHATBOT_URL,
                attendanceMessage = DEFAULT_ATTENDANCE_MESSAGE,
                buttonLabel = DEFAULT_BUTTON_LABEL,
                secondaryButtonLabel = DEFAULT_SECONDARY_BUTTON_LABEL,
                secondaryButtonUrl = DEFAULT_SECONDARY_BUTTON_URL,
                messageType = MessageTypeEnum.ERROR
            )
    }
}
