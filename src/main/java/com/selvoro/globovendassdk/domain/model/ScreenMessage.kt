/*
 * Holds the content of an on-screen message, such as texts, button labels, links and a message
 * type. Gson maps its multi-word fields from snake_case keys. It is Serializable so it can be
 * passed as a single object. defaultInAppMessage builds a generic error message from the companion
 * constants.
 */
package com.selvoro.globovendassdk.domain.model

import com.selvoro.globovendassdk.domain.enuns.MessageTypeEnum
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
    val secondaryValue: String? = null,
) : Serializable {

    companion object {
        private const val DEFAULT_TITLE = "Ops! Algo deu errado."
        private const val DEFAULT_DESCRIPTION = "Por favor, tente efetuar a compra de novo. " +
                "Se o problema persistir, entre em contato com nosso atendimento."
        /**
         * Public, unlike the other defaults, so code outside this class can reuse this label.
         */
        const val DEFAULT_BUTTON_LABEL = "ATENDIMENTO ONLINE"
        private const val DEFAULT_CODE = "100"
        private const val CHATBOT_URL = "https://help.example/ajuda/"
        /**
         * The default attendance message and secondary button fields are empty strings, not null,
         * so the fallback message never leaves them null.
         */
        private const val DEFAULT_ATTENDANCE_MESSAGE = ""
        private const val DEFAULT_SECONDARY_BUTTON_LABEL = ""
        private const val DEFAULT_SECONDARY_BUTTON_URL = ""

        /**
         * Lets Java callers write ScreenMessage.defaultInAppMessage() without going through
         * Companion.
         */
        @JvmStatic
        fun defaultInAppMessage(): ScreenMessage {
            // The fields not named here keep their constructor defaults: stepByStep, value and
            // secondaryValue stay null, and debugInformation stays empty.
            return ScreenMessage(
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
}
